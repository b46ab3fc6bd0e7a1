// Stand-in for Google Play Services' Fitness DataTypeResult: the status of the call.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class DataTypeResult implements Result {
	private final Status status;

	private DataTypeResult(Status status) {
		this.status = status;
	}

	public static DataTypeResult F(Status status) {
		return new DataTypeResult(status);
	}

	public Status getStatus() {
		return status;
	}
}
