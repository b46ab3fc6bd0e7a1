/*
 * Sends a listener-unregister request of type n, and its result is a plain Status. a(Api.a) casts
 * the client to kj and calls execute. execute sends the request with a kj.b around this operation
 * and the app's package name.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.n;
import com.google.android.gms.internal.kj;
import com.google.android.gms.internal.lb;

public class UnregisterListenerOp extends FitnessOperation {

    final lb client;

    final n request;

    public UnregisterListenerOp(lb client, n request) {
        this.client = client;
        this.request = request;
    }

    protected Status buildResult(Status status) {
        // The Status passes through unchanged, because Status is the result type here.
        return status;
    }

    @Override
    protected void a(Api.a apiClient) throws RemoteException {
        this.execute((kj) apiClient);
    }

    protected void execute(kj apiClient) throws RemoteException {
        kj.b callback = new kj.b(this);
        String packageName = apiClient.getContext().getPackageName();
        apiClient.iT().a(this.request, callback, packageName);
    }

    @Override
    protected Result c(Status status) {
        return this.buildResult(status);
    }
}
