/*
 * Reads sessions for a SessionReadRequest and gives a SessionReadResult. a(Api.a) casts the client
 * to kj and calls execute. execute sends the request with a ReadSessionCallback wrapping this
 * operation and the app's package name.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.result.SessionReadResult;
import com.google.android.gms.internal.kj;
import com.google.android.gms.internal.lc;

public class ReadSessionOp extends kj.a {

    final lc client;

    final SessionReadRequest request;

    public ReadSessionOp(lc client, SessionReadRequest request) {
        this.client = client;
        this.request = request;
    }

    protected SessionReadResult buildResult(Status status) {
        // A status-only outcome is turned into a typed result by SessionReadResult.H, which
        // c(Status) reaches through this method.
        return SessionReadResult.H(status);
    }

    @Override
    protected void a(Api.a apiClient) throws RemoteException {
        this.execute((kj) apiClient);
    }

    protected void execute(kj apiClient) throws RemoteException {
        ReadSessionCallback callback = new ReadSessionCallback(this);
        String packageName = apiClient.getContext().getPackageName();
        apiClient.iT().a(this.request, callback, packageName);
    }

    @Override
    protected Result c(Status status) {
        return this.buildResult(status);
    }
}
