// Stand-in for Google Play Services' LocationRequest: the terms of a location update request.
package com.google.android.gms.location;

public final class LocationRequest {
}
