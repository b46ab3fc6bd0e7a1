// Stand-in for a crash reporting library's report kinds (abb): each kind's files start with its prefix.
package unnamed;

enum abb {
	a("crash");

	final String prefix;

	abb(String prefix) {
		this.prefix = prefix;
	}
}
