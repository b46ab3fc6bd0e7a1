/*
 * Wraps the stored PendingIntent in a new z request when run. It sends that request with a kj.b
 * callback built on this operation and the calling app's package name.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.fitness.request.z;
import com.google.android.gms.internal.kj;
import com.google.android.gms.internal.lc;

public class PendingIntentUnregisterOp extends kj.c {

    final lc client;

    final PendingIntent intent;

    public PendingIntentUnregisterOp(lc client, PendingIntent intent) {
        this.client = client;
        this.intent = intent;
    }

    @Override
    protected void a(kj apiClient) throws RemoteException {
        kj.b callback = new kj.b(this);
        // A new z is made on each run from the intent kept since construction.
        z request = new z(this.intent);
        String packageName = apiClient.getContext().getPackageName();
        apiClient.iT().a(request, callback, packageName);
    }
}
