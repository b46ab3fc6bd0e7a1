// Stand-in for a crash reporting library's report controller (adr): its report files lie in the
// folder l; access$2400 lists the reports of one kind, newest name first, and a sends each of them.
package unnamed;

import java.io.File;
import java.util.Arrays;

final class adr {
	/** The suffix of a report file's name. */
	static final String e = ".cls";

	final File l;

	adr(File l) {
		this.l = l;
	}

	static File[] access$2400(adr controller, abb kind) {
		File[] reports = controller.l.listFiles(new PrefixFilenameFilter(controller, kind.prefix));
		if (reports == null) {
			return new File[0];
		}
		Arrays.sort(reports, new FileNameReverseComparator());
		return reports;
	}

	void a(File[] reports) {
		for (File report : reports) {
			new CrashReportSendTask(this, report).a();
		}
	}
}
