/*
 * Orders files by name in reverse lexicographic order, so names that sort later come first; for
 * example "b" comes before "a".
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

final class FileNameReverseComparator implements Comparator<File>
{
    @Override
    public final int compare(final File file, final File file2) {
        return file2.getName().compareTo(file.getName());
    }
}
