/*
 * Base for activity-recognition operations: c(Status) goes through buildResult, which returns the
 * given Status unchanged unless a subclass overrides it.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.ActivityRecognition;

public abstract class ActivityOperation extends ActivityRecognition.a {
    ActivityOperation() {}

    public Status buildResult(Status status) {
        return status;
    }

    @Override
    public Result c(Status status) {
        return this.buildResult(status);
    }
}
