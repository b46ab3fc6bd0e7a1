/*
 * Sends a DataTypeCreateRequest and gives a DataTypeResult even when only a Status is available.
 * a(Api.a) casts the client to kj and calls execute. execute wraps this operation in a
 * DataTypeCallback and passes the request, that callback and the app's package name to
 * iT().a(...). c(Status) goes through buildResult, so a status-only outcome is turned into a
 * DataTypeResult by DataTypeResult.F.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.DataTypeCreateRequest;
import com.google.android.gms.fitness.result.DataTypeResult;
import com.google.android.gms.internal.kj;
import com.google.android.gms.internal.kx;

public class CreateDataTypeOp extends kj.a {

    final kx client;

    final DataTypeCreateRequest request;

    public CreateDataTypeOp(kx client, DataTypeCreateRequest request) {
        this.client = client;
        this.request = request;
    }

    protected DataTypeResult buildResult(Status status) {
        return DataTypeResult.F(status);
    }

    @Override
    protected void a(Api.a apiClient) throws RemoteException {
        // The cast assumes the client handed in is a kj; any other Api.a type fails here with a
        // ClassCastException.
        this.execute((kj) apiClient);
    }

    protected void execute(kj apiClient) throws RemoteException {
        DataTypeCallback callback = new DataTypeCallback(this);
        String packageName = apiClient.getContext().getPackageName();
        apiClient.iT().a(this.request, callback, packageName);
    }

    @Override
    protected Result c(Status status) {
        return this.buildResult(status);
    }
}
