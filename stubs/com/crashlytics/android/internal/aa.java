// Stand-in for a crash reporting library's background task (aa): a is the work it does.
package com.crashlytics.android.internal;

public abstract class aa {
	public abstract void a();
}
