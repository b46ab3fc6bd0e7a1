// Stand-in for a crash reporting library's report sender (aas): a sends a report's file to the
// endpoint and then deletes the file.
package unnamed;

import java.io.IOException;
import java.nio.file.Files;

final class aas {
	private final aam endpoint;

	aas(aam endpoint) {
		this.endpoint = endpoint;
	}

	/** False, with the file left in place, when it cannot be read. */
	boolean a(aaq report) {
		try {
			endpoint.reports.put(report.id(), Files.readAllBytes(report.file.toPath()));
		} catch (IOException e) {
			return false;
		}
		return report.file.delete();
	}
}
