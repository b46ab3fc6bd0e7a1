/*
 * Registers a LocationListener for a LocationRequest on the ly client. Status.Jo is passed to
 * b(...) once the call returns, and a RemoteException skips that step.
 */
package unnamed;

import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.lt;
import com.google.android.gms.internal.ly;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

public class RequestLocationUpdatesOp extends LocationOperation {

    final lt client;

    final LocationRequest request;

    final LocationListener listener;

    public RequestLocationUpdatesOp(lt client, LocationRequest request, LocationListener listener) {
        this.client = client;
        this.request = request;
        this.listener = listener;
    }

    @Override
    protected void a(ly locationClient) throws RemoteException {
        // The cast on null picks the requestLocationUpdates overload whose third parameter is a
        // Looper; an uncast null could match more than one overload.
        locationClient.requestLocationUpdates(this.request, this.listener, (Looper)null);
        this.b(Status.Jo);
    }
}
