// Stand-in for Google Play Services' Fitness callback kl: the service calls a with the answer;
// callers extend kl.a.
package com.google.android.gms.internal;

import com.google.android.gms.fitness.result.DataReadResult;

public interface kl {
	void a(DataReadResult result);

	abstract class a implements kl {
	}
}
