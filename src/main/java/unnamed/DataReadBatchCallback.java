/*
 * Gathers DataReadResult batches into one merged result and passes it on to the b(...) method of
 * the operation it was built with, such as ReadDataOp.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.common.api.BaseImplementation;
import com.google.android.gms.fitness.result.DataReadResult;
import com.google.android.gms.internal.kl;

/**
 * 读数据批量操作回调类
 */
public class DataReadBatchCallback extends kl.a {

    private int batchCount = 0;

    private DataReadResult mergedResult = null;

    private final BaseImplementation.b<DataReadResult> callback;

    DataReadBatchCallback(BaseImplementation.b<DataReadResult> callback) {
        this.callback = callback;
    }

    /**
     * 分批次加载结果
     * @param result 加载的结果
     */
    @Override
    public void a(DataReadResult result) {
        // The lock keeps the merge, the counter and the check together, so two batches arriving at
        // once cannot both find mergedResult null or skip a count.
        synchronized(this) {
            Log.v("Fitness", "Received batch result");

            // The first batch becomes the merge target, and later batches are folded into it with
            // b(...), so the delivered object is the first one received.
            if (this.mergedResult == null) {
                this.mergedResult = result;
            } else {
                this.mergedResult.b(result);
            }

            ++this.batchCount;
            // Example: if jF() gives 3, batches one and two are only merged, and the third brings
            // batchCount to 3 and triggers delivery; the test is for equality, so it fires at most
            // once.
            if (this.batchCount == this.mergedResult.jF()) {
                callback.b(this.mergedResult);
            }

        }
    }
}
