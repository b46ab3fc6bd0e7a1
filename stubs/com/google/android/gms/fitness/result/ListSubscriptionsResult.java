// Stand-in for Google Play Services' Fitness ListSubscriptionsResult: the status of the call.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class ListSubscriptionsResult implements Result {
	private final Status status;

	private ListSubscriptionsResult(Status status) {
		this.status = status;
	}

	public static ListSubscriptionsResult G(Status status) {
		return new ListSubscriptionsResult(status);
	}

	public Status getStatus() {
		return status;
	}
}
