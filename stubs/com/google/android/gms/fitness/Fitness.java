// Stand-in for Google Play Services' Fitness: CU is the key of the Fitness API, whose ops run
// against the kj client.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.kj;

public final class Fitness {
	public static final Api.c<kj> CU = new Api.c<kj>();
}
