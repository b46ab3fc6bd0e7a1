// Stand-in for Google Play Services' Fitness client (kj): it holds the app's Context, and iT() is
// its Fitness service, which records each request with the package name it came with and answers at
// once through the callback it is handed. a is an op run against this client, c an op whose result
// is the Status alone, and b the status callback that delivers to such an op.
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.BaseImplementation;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.request.DataDeleteRequest;
import com.google.android.gms.fitness.request.DataInsertRequest;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.request.DataSourcesRequest;
import com.google.android.gms.fitness.request.DataTypeCreateRequest;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.request.ae;
import com.google.android.gms.fitness.request.ah;
import com.google.android.gms.fitness.request.i;
import com.google.android.gms.fitness.request.l;
import com.google.android.gms.fitness.request.n;
import com.google.android.gms.fitness.request.p;
import com.google.android.gms.fitness.request.t;
import com.google.android.gms.fitness.request.v;
import com.google.android.gms.fitness.request.x;
import com.google.android.gms.fitness.request.z;
import com.google.android.gms.fitness.result.DataReadResult;
import com.google.android.gms.fitness.result.DataSourcesResult;
import com.google.android.gms.fitness.result.DataTypeResult;
import com.google.android.gms.fitness.result.ListSubscriptionsResult;
import com.google.android.gms.fitness.result.SessionReadResult;
import com.google.android.gms.fitness.result.SessionStopResult;

import java.util.ArrayList;
import java.util.List;

public class kj implements Api.a {
	private final Context context;
	private final Service service = new Service();

	public kj(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public Service iT() {
		return service;
	}

	public abstract static class a<R extends Result> extends BaseImplementation.a<R, kj> {
		public a() {
			super(Fitness.CU);
		}
	}

	public static class b extends ks.a {
		private final BaseImplementation.b<Status> callback;

		public b(BaseImplementation.b<Status> callback) {
			this.callback = callback;
		}

		@Override
		public void k(Status status) {
			callback.b(status);
		}
	}

	public abstract static class c extends a<Status> {
		@Override
		protected Status c(Status status) {
			return status;
		}
	}

	public static final class Service {
		/** Each request received (null for a call without one), in order. */
		public final List<Object> requests = new ArrayList<Object>();
		/** The package name sent with each request, in the same order. */
		public final List<String> packageNames = new ArrayList<String>();

		private void record(Object request, String packageName) {
			requests.add(request);
			packageNames.add(packageName);
		}

		/**
		 * Unlike Play Services, which passes the request to the Google Play services process and
		 * answers later, this stub only records the request and at once reports Status.Jo to the
		 * callback.
		 */
		private void answer(Object request, ks callback, String packageName) {
			record(request, packageName);
			callback.k(Status.Jo);
		}

		public void a(DataInsertRequest request, ks callback, String packageName) {
			answer(request, callback, packageName);
		}

		public void a(DataDeleteRequest request, ks callback, String packageName) {
			answer(request, callback, packageName);
		}

		public void a(ks callback, String packageName) {
			answer(null, callback, packageName);
		}

		public void a(t request, ks callback, String packageName) {
			answer(request, callback, packageName);
		}

		public void a(z request, ks callback, String packageName) {
			answer(request, callback, packageName);
		}

		public void a(p request, ks callback, String packageName) {
			answer(request, callback, packageName);
		}

		public void a(v request, ks callback, String packageName) {
			answer(request, callback, packageName);
		}

		public void a(SessionInsertRequest request, ks callback, String packageName) {
			answer(request, callback, packageName);
		}

		public void a(ae request, ks callback, String packageName) {
			answer(request, callback, packageName);
		}

		public void a(ah request, ks callback, String packageName) {
			answer(request, callback, packageName);
		}

		public void a(n request, ks callback, String packageName) {
			answer(request, callback, packageName);
		}

		public void a(l request, kp callback, String packageName) {
			record(request, packageName);
			callback.a(ListSubscriptionsResult.G(Status.Jo));
		}

		public void a(DataTypeCreateRequest request, kn callback, String packageName) {
			record(request, packageName);
			callback.a(DataTypeResult.F(Status.Jo));
		}

		public void a(i request, kn callback, String packageName) {
			record(request, packageName);
			callback.a(DataTypeResult.F(Status.Jo));
		}

		public void a(DataSourcesRequest request, km callback, String packageName) {
			record(request, packageName);
			callback.a(DataSourcesResult.E(Status.Jo));
		}

		public void a(SessionReadRequest request, kq callback, String packageName) {
			record(request, packageName);
			callback.a(SessionReadResult.H(Status.Jo));
		}

		public void a(x request, kr callback, String packageName) {
			record(request, packageName);
			callback.a(SessionStopResult.I(Status.Jo));
		}

		/** Answers in one batch per requested data type (one empty batch when none is named). */
		public void a(DataReadRequest request, kl callback, String packageName) {
			record(request, packageName);
			if (request.dataTypes.length == 0) {
				callback.a(DataReadResult.a(Status.Jo, request));
			}
			for (String dataType : request.dataTypes) {
				callback.a(new DataReadResult(Status.Jo, request.dataTypes.length, dataType));
			}
		}
	}
}
