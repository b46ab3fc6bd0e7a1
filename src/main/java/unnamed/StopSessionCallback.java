/*
 * Passes each SessionStopResult unchanged to the b(...) method of the object stored at
 * construction; StopSessionOp passes itself.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation;
import com.google.android.gms.fitness.result.SessionStopResult;
import com.google.android.gms.internal.kr;

public class StopSessionCallback extends kr.a {

    private final BaseImplementation.b<SessionStopResult> callback;

    StopSessionCallback(BaseImplementation.b<SessionStopResult> callback) {
        this.callback = callback;
    }

    @Override
    public void a(SessionStopResult result) {
        this.callback.b(result);
    }
}
