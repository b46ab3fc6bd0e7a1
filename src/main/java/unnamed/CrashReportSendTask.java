/*
 * Wraps one file in an aaq built with adr.e and hands it to an aas built from the q() result of
 * the Crashlytics instance; nothing runs when that result is null.
 */
package unnamed;

import com.crashlytics.android.Crashlytics;

import java.io.File;

final class CrashReportSendTask extends com.crashlytics.android.internal.aa
{
    private File file;

    CrashReportSendTask(final adr controller, final File file) {
        super();
        this.file = file;
    }

    @Override
    public final void a() {
        final aam report = Crashlytics.getInstance().q();
        if (report != null) {
            new aas(report).a(new aaq(this.file, adr.e));
        }
    }
}
