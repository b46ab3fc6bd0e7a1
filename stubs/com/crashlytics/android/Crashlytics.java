// Stand-in for the Crashlytics entry point: one instance; q() is the endpoint that crash reports are
// sent to, or null while none is set.
package com.crashlytics.android;

import unnamed.aam;

public final class Crashlytics {
	private static final Crashlytics INSTANCE = new Crashlytics();

	private aam endpoint;

	public static Crashlytics getInstance() {
		return INSTANCE;
	}

	public aam q() {
		return endpoint;
	}

	public void setReportEndpoint(aam endpoint) {
		this.endpoint = endpoint;
	}
}
