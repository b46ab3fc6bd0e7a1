// Stand-in for Google Play Services' Fitness callback kp: the service calls a with the answer;
// callers extend kp.a.
package com.google.android.gms.internal;

import com.google.android.gms.fitness.result.ListSubscriptionsResult;

public interface kp {
	void a(ListSubscriptionsResult result);

	abstract class a implements kp {
	}
}
