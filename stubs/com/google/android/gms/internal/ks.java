// Stand-in for Google Play Services' Fitness callback ks: the service calls k with the status of a call;
// callers extend ks.a.
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;

public interface ks {
	void k(Status status);

	abstract class a implements ks {
	}
}
