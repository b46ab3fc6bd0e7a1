// Stand-in for Google Play Services' LocationListener: a receiver of location updates.
package com.google.android.gms.location;

public interface LocationListener {
}
