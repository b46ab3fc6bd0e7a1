/*
 * Reads fitness data for a DataReadRequest and gives one DataReadResult. a(Api.a) casts the client
 * to kj and calls execute. execute uses a DataReadBatchCallback, so batched replies are merged
 * before they reach this operation.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;
import com.google.android.gms.internal.kj;
import com.google.android.gms.internal.ky;

/**
 * 读数据请求封装类
 */
public class ReadDataOp extends kj.a {

    final ky client;

    final DataReadRequest request;

    public ReadDataOp(ky client, DataReadRequest request) {
        this.client = client;
        this.request = request;
    }

    /**
     * 自定义返回值
     */
    protected DataReadResult buildResult(Status status) {
        // Unlike the other operations, the request is passed along with the status, so a
        // status-only result is still tied to what was asked for.
        return DataReadResult.a(status, this.request);
    }

    @Override
    protected void a(Api.a apiClient) throws RemoteException {
        this.execute((kj) apiClient);
    }

    /**
     * API 请求实际执行操作
     */
    protected void execute(kj apiClient) throws RemoteException {

        // The callback is handed this operation as its target; it calls back only when its batch
        // count equals jF() of the merged result.
        DataReadBatchCallback callback = new DataReadBatchCallback(this);
        String packageName = apiClient.getContext().getPackageName();
        apiClient.iT().a(this.request, callback, packageName);
    }

    @Override
    protected Result c(Status status) {
        return this.buildResult(status);
    }
}
