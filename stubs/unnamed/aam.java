// Stand-in for a crash reporting library's report endpoint (aam): it keeps each report it receives,
// by report id.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class aam {
	/** The content of each report received, by report id, in order of arrival. */
	public final Map<String, byte[]> reports = new LinkedHashMap<String, byte[]>();
}
