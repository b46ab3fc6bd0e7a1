// Stand-in for a Google Play Services Fitness request (DataSourcesRequest): sent to the Fitness service as is.
package com.google.android.gms.fitness.request;

public final class DataSourcesRequest {
}
