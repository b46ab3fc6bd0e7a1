// Stand-in for a Google Play Services Fitness request (v, start a session), built by v.a.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.Session;

public final class v {
	public final Session session;

	private v(Session session) {
		this.session = session;
	}

	public static final class a {
		private Session session;

		public a b(Session session) {
			this.session = session;
			return this;
		}

		public v jx() {
			return new v(session);
		}
	}
}
