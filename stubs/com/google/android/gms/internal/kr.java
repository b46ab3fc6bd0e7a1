// Stand-in for Google Play Services' Fitness callback kr: the service calls a with the answer;
// callers extend kr.a.
package com.google.android.gms.internal;

import com.google.android.gms.fitness.result.SessionStopResult;

public interface kr {
	void a(SessionStopResult result);

	abstract class a implements kr {
	}
}
