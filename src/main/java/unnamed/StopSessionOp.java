/*
 * Stops a session named by id and tag and gives a SessionStopResult. a(Api.a) casts the client to
 * kj and calls execute. execute builds the request on a new x.a, passing sessionId to br,
 * sessionTag to bs, then calling jy(). It sends that request with a StopSessionCallback wrapping
 * this operation.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.x;
import com.google.android.gms.fitness.result.SessionStopResult;
import com.google.android.gms.internal.kj;
import com.google.android.gms.internal.lc;

public class StopSessionOp extends kj.a {

    final lc client;

    final String sessionId;

    final String sessionTag;

    public StopSessionOp(lc client, String sessionId, String sessionTag) {
        this.client = client;
        this.sessionId = sessionId;
        this.sessionTag = sessionTag;
    }

    protected SessionStopResult buildResult(Status status) {
        // Status-only outcomes are mapped to a typed result by SessionStopResult.I through
        // c(Status).
        return SessionStopResult.I(status);
    }

    @Override
    protected void a(Api.a apiClient) throws RemoteException {
        this.execute((kj) apiClient);
    }

    protected void execute(kj apiClient) throws RemoteException {
        StopSessionCallback callback = new StopSessionCallback(this);
        String packageName = apiClient.getContext().getPackageName();
        // The request is built fresh on each run from the two stored strings; either may be null
        // here, since nothing checks them first.
        apiClient.iT().a((new x.a()).br(this.sessionId).bs(this.sessionTag).jy(), callback, packageName);
    }

    @Override
    protected Result c(Status status) {
        return this.buildResult(status);
    }
}
