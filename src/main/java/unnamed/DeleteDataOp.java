/*
 * Sends a DataDeleteRequest on a connected kj. A kj.b wrapping this operation is the callback, and
 * the calling app's package name, read from the client's Context, goes with the request.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.fitness.request.DataDeleteRequest;
import com.google.android.gms.internal.kj;
import com.google.android.gms.internal.ky;

public class DeleteDataOp extends kj.c {

    final ky client;

    final DataDeleteRequest request;

    public DeleteDataOp(ky client, DataDeleteRequest request) {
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
