/*
 * Sends a subscription-listing request of type l and gives a ListSubscriptionsResult. a(Api.a)
 * casts the client to kj and calls execute. execute sends the request with a
 * ListSubscriptionsCallback wrapping this operation and the app's package name.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.l;
import com.google.android.gms.fitness.result.ListSubscriptionsResult;
import com.google.android.gms.internal.kj;
import com.google.android.gms.internal.la;

public class ListSubscriptionsOp extends kj.a {

    final la client;

    final l request;

    public ListSubscriptionsOp(la client, l request) {
        this.client = client;
        this.request = request;
    }

    protected ListSubscriptionsResult buildResult(Status status) {
        // Status-only outcomes are mapped to a typed result by ListSubscriptionsResult.G, reached
        // through c(Status).
        return ListSubscriptionsResult.G(status);
    }

    @Override
    protected void a(Api.a apiClient) throws RemoteException {
        this.execute((kj) apiClient);
    }

    protected void execute(kj apiClient) throws RemoteException {
        ListSubscriptionsCallback callback = new ListSubscriptionsCallback(this);
        String packageName = apiClient.getContext().getPackageName();
        apiClient.iT().a(this.request, callback, packageName);
    }

    @Override
    protected Result c(Status status) {
        return this.buildResult(status);
    }
}
