/*
 * Sends a subscription request of type ae on a connected kj. A kj.b built on this operation is the
 * callback, and the calling app's package name goes with the request.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.fitness.request.ae;
import com.google.android.gms.internal.kj;
import com.google.android.gms.internal.la;

public class SubscribeOp extends kj.c {

    final la client;

    final ae request;

    public SubscribeOp(la client, ae request) {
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
