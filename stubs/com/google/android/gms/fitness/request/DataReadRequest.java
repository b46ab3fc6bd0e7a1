// Stand-in for Google Play Services' Fitness DataReadRequest: names the data types to read; the
// service answers with one batch per type.
package com.google.android.gms.fitness.request;

public final class DataReadRequest {
	public final String[] dataTypes;

	public DataReadRequest(String... dataTypes) {
		this.dataTypes = dataTypes;
	}
}
