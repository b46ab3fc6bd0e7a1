// Stand-in for Google Play Services' Fitness DataReadResult: one batch of a read (the data types it
// holds) and how many batches the whole answer has; b merges a later batch into this one.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.DataReadRequest;

import java.util.ArrayList;
import java.util.List;

public final class DataReadResult implements Result {
	private final Status status;
	private final int batchCount;
	private final List<String> dataTypes = new ArrayList<String>();

	public DataReadResult(Status status, int batchCount, String dataType) {
		this.status = status;
		this.batchCount = batchCount;
		dataTypes.add(dataType);
	}

	private DataReadResult(Status status) {
		this.status = status;
		this.batchCount = 1;
	}

	/** The answer to request with status alone: a single batch that holds no data. */
	public static DataReadResult a(Status status, DataReadRequest request) {
		return new DataReadResult(status);
	}

	public DataReadResult b(DataReadResult batch) {
		dataTypes.addAll(batch.dataTypes);
		return this;
	}

	public int jF() {
		return batchCount;
	}

	public Status getStatus() {
		return status;
	}

	public List<String> getDataTypes() {
		return dataTypes;
	}
}
