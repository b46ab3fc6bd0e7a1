// Stand-in for a crash reporting library's report (aaq): a report file; its id is the file name
// without the report suffix.
package unnamed;

import java.io.File;

final class aaq {
	final File file;
	final String suffix;

	aaq(File file, String suffix) {
		this.file = file;
		this.suffix = suffix;
	}

	String id() {
		String name = file.getName();
		return name.endsWith(suffix) ? name.substring(0, name.length() - suffix.length()) : name;
	}
}
