// Stand-in for a Google Play Services Fitness request (z): carries the PendingIntent of the call.
package com.google.android.gms.fitness.request;

import android.app.PendingIntent;

public final class z {
	public final PendingIntent intent;

	public z(PendingIntent intent) {
		this.intent = intent;
	}
}
