// Stand-in for Google Play Services' Fitness DataSourcesResult: the status of the call.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class DataSourcesResult implements Result {
	private final Status status;

	private DataSourcesResult(Status status) {
		this.status = status;
	}

	public static DataSourcesResult E(Status status) {
		return new DataSourcesResult(status);
	}

	public Status getStatus() {
		return status;
	}
}
