// Stand-in for Google Play Services' Fitness callback kq: the service calls a with the answer;
// callers extend kq.a.
package com.google.android.gms.internal;

import com.google.android.gms.fitness.result.SessionReadResult;

public interface kq {
	void a(SessionReadResult result);

	abstract class a implements kq {
	}
}
