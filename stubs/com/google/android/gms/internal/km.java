// Stand-in for Google Play Services' Fitness callback km: the service calls a with the answer;
// callers extend km.a.
package com.google.android.gms.internal;

import com.google.android.gms.fitness.result.DataSourcesResult;

public interface km {
	void a(DataSourcesResult result);

	abstract class a implements km {
	}
}
