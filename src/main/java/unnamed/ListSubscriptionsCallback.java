/*
 * Passes each ListSubscriptionsResult unchanged to the b(...) method of the object stored at
 * construction; ListSubscriptionsOp passes itself as that object.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation;
import com.google.android.gms.fitness.result.ListSubscriptionsResult;
import com.google.android.gms.internal.kp;

public class ListSubscriptionsCallback extends kp.a {

    private final BaseImplementation.b<ListSubscriptionsResult> callback;

    ListSubscriptionsCallback(BaseImplementation.b<ListSubscriptionsResult> callback) {
        this.callback = callback;
    }

    @Override
    public void a(ListSubscriptionsResult result) {
        this.callback.b(result);
    }
}
