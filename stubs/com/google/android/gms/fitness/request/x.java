// Stand-in for a Google Play Services Fitness request (x, stop a session), built by x.a.
package com.google.android.gms.fitness.request;

public final class x {
	public final String sessionId;
	public final String sessionTag;

	private x(String sessionId, String sessionTag) {
		this.sessionId = sessionId;
		this.sessionTag = sessionTag;
	}

	public static final class a {
		private String sessionId;
		private String sessionTag;

		public a br(String sessionId) {
			this.sessionId = sessionId;
			return this;
		}

		public a bs(String sessionTag) {
			this.sessionTag = sessionTag;
			return this;
		}

		public x jy() {
			return new x(sessionId, sessionTag);
		}
	}
}
