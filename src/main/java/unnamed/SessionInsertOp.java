/*
 * Sends a SessionInsertRequest on a connected kj. The callback is a kj.b around this operation,
 * and the request carries the calling app's package name taken from the client's Context.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.internal.kj;
import com.google.android.gms.internal.lc;

public class SessionInsertOp extends kj.c {

    final lc client;

    final SessionInsertRequest request;

    public SessionInsertOp(lc client, SessionInsertRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    protected void a(kj apiClient) throws RemoteException {
        kj.b callback = new kj.b(this);
        String packageName = apiClient.getContext().getPackageName();
        apiClient.iT().a(this.request, callback, packageName);
    }
}
