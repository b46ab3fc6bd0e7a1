// Stand-in for Google Play Services' LocationServices: a is an op of the location API, run against the
// location client ly; its result is a Result.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.BaseImplementation;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.internal.ly;

public final class LocationServices {
	static final Api.c<ly> API = new Api.c<ly>();

	public abstract static class a extends BaseImplementation.a<Result, ly> {
		public a() {
			super(API);
		}
	}
}
