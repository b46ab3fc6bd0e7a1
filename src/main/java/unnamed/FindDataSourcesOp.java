/*
 * Asks for data sources matching a DataSourcesRequest and gives a DataSourcesResult. a(Api.a)
 * casts the client to kj and hands off to execute. execute sends the request with a
 * DataSourcesCallback wrapping this operation and the app's package name, so the reply comes back
 * to this object.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.DataSourcesRequest;
import com.google.android.gms.fitness.result.DataSourcesResult;
import com.google.android.gms.internal.kj;
import com.google.android.gms.internal.lb;

/**
 * 检索数据源请求
 */
public class FindDataSourcesOp extends FitnessOperation {

    final lb client;

    final DataSourcesRequest request;

    public FindDataSourcesOp(lb client, DataSourcesRequest request) {
        this.client = client;
        this.request = request;
    }

    protected DataSourcesResult buildResult(Status status) {
        // A status-only outcome still yields a typed result, built by DataSourcesResult.E.
        return DataSourcesResult.E(status);
    }

    @Override
    protected void a(Api.a apiClient) throws RemoteException {
        this.execute((kj) apiClient);
    }

    protected void execute(kj apiClient) throws RemoteException {
        DataSourcesCallback callback = new DataSourcesCallback(this);
        String packageName = apiClient.getContext().getPackageName();
        apiClient.iT().a(this.request, callback, packageName);
    }

    @Override
    protected Result c(Status status) {
        // c(Status) is tied to buildResult so that the overridable method decides the result type.
        return this.buildResult(status);
    }
}
