/*
 * Sends a registration request of type p for a DataSourceListener, and its result is a plain
 * Status. a(Api.a) casts the client to kj and calls execute. execute builds a
 * RemoveListenerCallback with this operation and the listener. When the reply succeeds and the
 * listener is non-null, that callback calls l.a.iO().c(listener) before passing the status on.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.DataSourceListener;
import com.google.android.gms.fitness.request.p;
import com.google.android.gms.internal.kj;
import com.google.android.gms.internal.lb;

public class RegisterDataSourceListenerOp extends FitnessOperation {

    final lb client;

    final DataSourceListener listener;

    final p request;

    public RegisterDataSourceListenerOp(lb client, DataSourceListener listener, p request) {
        this.client = client;
        this.listener = listener;
        this.request = request;
    }

    protected Status buildResult(Status status) {
        // The Status is returned as is, because this operation's result type is Status itself.
        return status;
    }

    @Override
    protected void a(Api.a apiClient) throws RemoteException {
        this.execute((kj) apiClient);
    }

    protected void execute(kj apiClient) throws RemoteException {
        RemoveListenerCallback callback = new RemoveListenerCallback(this, this.listener);
        String packageName = apiClient.getContext().getPackageName();
        apiClient.iT().a(this.request, callback, packageName);
    }

    @Override
    protected Result c(Status status) {
        return this.buildResult(status);
    }
}
