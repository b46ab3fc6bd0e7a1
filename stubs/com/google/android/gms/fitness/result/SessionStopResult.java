// Stand-in for Google Play Services' Fitness SessionStopResult: the status of the call.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class SessionStopResult implements Result {
	private final Status status;

	private SessionStopResult(Status status) {
		this.status = status;
	}

	public static SessionStopResult I(Status status) {
		return new SessionStopResult(status);
	}

	public Status getStatus() {
		return status;
	}
}
