/*
 * Passes each BleDevicesResult it receives, unchanged and unchecked, to the b(...) method of the
 * object given at construction; it keeps no other state.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation;
import com.google.android.gms.fitness.result.BleDevicesResult;
import com.google.android.gms.internal.le;

public class BleDevicesCallback extends le.a {

    private final BaseImplementation.b<BleDevicesResult> callback;

    BleDevicesCallback(BaseImplementation.b<BleDevicesResult> callback) {
        this.callback = callback;
    }

    @Override
    public void a(BleDevicesResult result) {
        this.callback.b(result);
    }
}
