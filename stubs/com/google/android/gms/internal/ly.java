// Stand-in for Google Play Services' location client (ly): it keeps the activity and location update
// requests it is sent, until they are removed.
package com.google.android.gms.internal;

import android.app.PendingIntent;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

import java.util.HashMap;
import java.util.Map;

public class ly implements Api.a {
	/** Activity update requests: the PendingIntent to fire and the period in milliseconds. */
	public final Map<PendingIntent, Long> activityUpdates = new HashMap<PendingIntent, Long>();
	/** Location update requests: the listener and its request. */
	public final Map<LocationListener, LocationRequest> locationUpdates = new HashMap<LocationListener, LocationRequest>();

	public void requestActivityUpdates(long periodMillis, PendingIntent intent) {
		activityUpdates.put(intent, periodMillis);
	}

	public void removeActivityUpdates(PendingIntent intent) {
		activityUpdates.remove(intent);
	}

	public void requestLocationUpdates(LocationRequest request, LocationListener listener, Looper looper) {
		locationUpdates.put(listener, request);
	}
}
