// Stand-in for Google Play Services' Fitness callback kn: the service calls a with the answer;
// callers extend kn.a.
package com.google.android.gms.internal;

import com.google.android.gms.fitness.result.DataTypeResult;

public interface kn {
	void a(DataTypeResult result);

	abstract class a implements kn {
	}
}
