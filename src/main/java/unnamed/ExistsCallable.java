/*
 * Returns the boxed result of calling exists() on the controller's l field, so the check can run
 * wherever the callable is submitted.
 */
package unnamed;

import java.util.concurrent.Callable;

final class ExistsCallable implements Callable
{
    private adr controller;

    ExistsCallable(final adr controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final Object call() {
        return this.controller.l.exists();
    }
}
