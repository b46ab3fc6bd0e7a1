// Stand-in for Google Play Services' BaseImplementation: a is an op that runs against a client and
// keeps the result delivered to it; b is a callback that receives a result.
package com.google.android.gms.common.api;

import android.os.RemoteException;

public final class BaseImplementation {
	public interface b<R> {
		void b(R result);
	}

	public abstract static class a<R extends Result, A extends Api.a> implements b<R> {
		/** Status code of a failed call to the client. */
		private static final int INTERNAL_ERROR = 8;

		private final Api.c<A> api;
		private R result;

		protected a(Api.c<A> api) {
			this.api = api;
		}

		protected abstract void a(A client) throws RemoteException;

		/** Builds the result that reports a failed status. */
		protected abstract R c(Status status);

		/** Sends this op to the client; a failed call delivers the failure result. */
		public final void run(A client) {
			try {
				a(client);
			} catch (RemoteException e) {
				b(c(new Status(INTERNAL_ERROR)));
			}
		}

		@Override
		public final void b(R result) {
			this.result = result;
		}

		/** The delivered result, or null while none has arrived. */
		public final R getResult() {
			return result;
		}
	}
}
