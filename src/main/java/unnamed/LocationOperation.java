package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;

/**
 * A location op run against the ly client. The Status itself is the result.
 */
public abstract class LocationOperation extends LocationServices.a {

    @Override
    protected Result c(Status status) {
        return status;
    }
}
