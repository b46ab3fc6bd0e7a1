/*
 * Stops activity updates for a PendingIntent. The call goes straight to the ly client, then
 * Status.Jo is passed to b(...).
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.lq;
import com.google.android.gms.internal.ly;

public class RemoveActivityUpdatesOp extends ActivityOperation {

    final lq client;

    final PendingIntent intent;

    public RemoveActivityUpdatesOp(lq client, PendingIntent intent) {
        this.client = client;
        this.intent = intent;
    }

    @Override
    protected void a(ly locationClient) throws RemoteException {
        locationClient.removeActivityUpdates(this.intent);
        // If removeActivityUpdates throws RemoteException, this line is never reached and the
        // exception goes to the caller.
        this.b(Status.Jo);
    }
}
