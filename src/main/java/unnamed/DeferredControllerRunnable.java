/*
 * Calls the controller's a method with the value its access$2400 helper returns for abb.a, putting
 * that call off until the runnable runs.
 */
package unnamed;

final class DeferredControllerRunnable implements Runnable
{
    private adr controller;

    DeferredControllerRunnable(final adr controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.a(adr.access$2400(this.controller, abb.a));
    }
}
