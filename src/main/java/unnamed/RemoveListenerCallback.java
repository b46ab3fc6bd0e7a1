/*
 * Handles a Status reply for a listener call. It may call l.a.iO().c(listener) first, then always
 * passes the Status on to the stored target.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.l;
import com.google.android.gms.fitness.request.DataSourceListener;
import com.google.android.gms.internal.ks;

public class RemoveListenerCallback extends ks.a {

    private final BaseImplementation.b<Status> statusCallback;

    private final DataSourceListener listener;

    RemoveListenerCallback(BaseImplementation.b<Status> statusCallback,  DataSourceListener listener) {
        this.statusCallback = statusCallback;
        this.listener = listener;
    }

    @Override
    public void k(Status status) {
        // Both conditions must hold: a null listener or a failed status skips the call, but the
        // status is still forwarded below.
        if(this.listener != null && status.isSuccess()) {
            l.a.iO().c(this.listener);
        }

        // The status is forwarded after the listener step, whatever the outcome, so the waiting
        // operation always gets its reply.
        this.statusCallback.b(status);
    }
}
