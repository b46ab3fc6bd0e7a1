// Stand-in for Google Play Services' Fitness listener registry: a.iO() is the one registry, and c
// registers a data source listener with it.
package com.google.android.gms.fitness.data;

import com.google.android.gms.fitness.request.DataSourceListener;

import java.util.ArrayList;
import java.util.List;

public final class l {
	public static final class a {
		private static final a INSTANCE = new a();

		/** The registered listeners, oldest first. */
		public final List<DataSourceListener> listeners = new ArrayList<DataSourceListener>();

		public static a iO() {
			return INSTANCE;
		}

		public synchronized void c(DataSourceListener listener) {
			listeners.add(listener);
		}
	}
}
