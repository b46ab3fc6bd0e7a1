// Stand-in for a Google Play Services Fitness request (t): carries the PendingIntent of the call.
package com.google.android.gms.fitness.request;

import android.app.PendingIntent;

public final class t {
	public final PendingIntent intent;

	public t(PendingIntent intent) {
		this.intent = intent;
	}
}
