/*
 * Builds a v request from the stored Session when run. It calls b(session) on a new v.a and then
 * jx(), and sends the result with a kj.b callback and the app's package name.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.v;
import com.google.android.gms.internal.kj;
import com.google.android.gms.internal.lc;

public class SessionCreateOp extends kj.c {

    final lc client;

    final Session session;

    public SessionCreateOp(lc client, Session session) {
        this.client = client;
        this.session = session;
    }

    @Override
    protected void a(kj apiClient) throws RemoteException {
        kj.b callback = new kj.b(this);
        String packageName = apiClient.getContext().getPackageName();
        apiClient.iT().a((new v.a()).b(this.session).jx(), callback, packageName);
    }
}
