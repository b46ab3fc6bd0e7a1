// Stand-in for Google Play Services' Fitness SessionReadResult: the status of the call.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class SessionReadResult implements Result {
	private final Status status;

	private SessionReadResult(Status status) {
		this.status = status;
	}

	public static SessionReadResult H(Status status) {
		return new SessionReadResult(status);
	}

	public Status getStatus() {
		return status;
	}
}
