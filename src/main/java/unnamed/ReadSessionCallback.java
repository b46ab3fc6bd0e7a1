/*
 * Passes each SessionReadResult on unchanged to the stored target's b(...) method; ReadSessionOp
 * creates it with itself as target.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation;
import com.google.android.gms.fitness.result.SessionReadResult;
import com.google.android.gms.internal.kq;

public class ReadSessionCallback extends kq.a {

    private final BaseImplementation.b<SessionReadResult> callback;

    ReadSessionCallback(BaseImplementation.b<SessionReadResult> callback) {
        this.callback = callback;
    }

    @Override
    public void a(SessionReadResult result) {
        this.callback.b(result);
    }
}
