// Stand-in for Google Play Services' Fitness callback le: the service calls a with the answer;
// callers extend le.a.
package com.google.android.gms.internal;

import com.google.android.gms.fitness.result.BleDevicesResult;

public interface le {
	void a(BleDevicesResult result);

	abstract class a implements le {
	}
}
