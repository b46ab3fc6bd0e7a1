/*
 * Passes each DataSourcesResult to the b(...) method of its stored target unchanged;
 * FindDataSourcesOp builds one with itself as that target.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation;
import com.google.android.gms.fitness.result.DataSourcesResult;
import com.google.android.gms.internal.km;

public class DataSourcesCallback extends km.a {

    private final BaseImplementation.b<DataSourcesResult> callback;

    DataSourcesCallback(BaseImplementation.b<DataSourcesResult> callback) {
        this.callback = callback;
    }

    @Override
    public void a(DataSourcesResult result) {
        this.callback.b(result);
    }
}
