/*
 * Accepts directory entries whose names start with the stored prefix, for use as a filter in
 * File.list or listFiles; the directory argument is ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

final class PrefixFilenameFilter implements FilenameFilter
{
    private String prefix;

    PrefixFilenameFilter(final adr controller, final String prefix) {
        super();
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(final File file, final String name) {
        return name.startsWith(this.prefix);
    }
}
