/*
 * Base for the fitness operations: each subclass passes Fitness.CU to the BaseImplementation.a
 * constructor.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.internal.kj;

public abstract class FitnessOperation<R extends Result> extends BaseImplementation.a<R, kj> {
    public FitnessOperation() {
        super(Fitness.CU);
    }
}
