/*
 * Starts activity updates by passing the stored period in milliseconds and the PendingIntent to
 * the ly client. Status.Jo is passed to b(...) only after that call returns.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.lq;
import com.google.android.gms.internal.ly;

public class RequestActivityUpdatesOp extends ActivityOperation {

    final lq client;

    final long periodMillis;

    final PendingIntent intent;

    public RequestActivityUpdatesOp(lq client, long periodMillis, PendingIntent intent) {
        this.client = client;
        this.periodMillis = periodMillis;
        this.intent = intent;
    }

    @Override
    protected void a(ly locationClient) throws RemoteException {
        locationClient.requestActivityUpdates(this.periodMillis, this.intent);
        // A RemoteException from the request skips this line and propagates.
        this.b(Status.Jo);
    }
}
