// Stand-in for Google Play Services' Api: a is a connected client, c the key of an API whose ops
// run against clients of type C.
package com.google.android.gms.common.api;

public final class Api {
	public interface a {
	}

	public static final class c<C extends a> {
	}
}
