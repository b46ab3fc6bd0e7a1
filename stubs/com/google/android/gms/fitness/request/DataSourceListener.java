// Stand-in for Google Play Services' Fitness DataSourceListener: a listener registered for a data
// source.
package com.google.android.gms.fitness.request;

public interface DataSourceListener {
}
