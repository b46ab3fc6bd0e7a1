/*
 * Runs one call on a connected kj by wrapping this operation in a kj.b. It then passes that
 * callback and the calling app's package name to apiClient.iT().a(...).
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.kj;
import com.google.android.gms.internal.kx;

public class ClientCallbackOp extends kj.c {

    final kx client;

    public ClientCallbackOp(kx client) {
        this.client = client;
    }

    @Override
    protected void a(kj apiClient) throws RemoteException {
        kj.b callback = new kj.b(this);
        String packageName = apiClient.getContext().getPackageName();
        apiClient.iT().a(callback, packageName);
    }
}
