/*
 * Passes each DataTypeResult on unchanged to the stored target's b(...) method; CreateDataTypeOp
 * and GetDataTypeOp create it with themselves as target.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation;
import com.google.android.gms.fitness.result.DataTypeResult;
import com.google.android.gms.internal.kn;

public class DataTypeCallback extends kn.a {

    private final BaseImplementation.b<DataTypeResult> callback;

    DataTypeCallback(BaseImplementation.b<DataTypeResult> callback) {
        this.callback = callback;
    }

    @Override
    public void a(DataTypeResult result) {
        this.callback.b(result);
    }
}
