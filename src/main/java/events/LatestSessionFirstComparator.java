/*
 * A shared stateless comparator that orders files by name, reversed.
 */
package events;

import java.io.File;
import java.util.Comparator;

/** File names in descending order, so the latest session id comes first. */
public final class LatestSessionFirstComparator implements Comparator<File> {
    public static final LatestSessionFirstComparator INSTANCE = new LatestSessionFirstComparator();

    @Override
    public int compare(File file1, File file2) {
        // Compares names as strings, not numbers: "s2" sorts before "s10" because '2' is greater
        // than '1'.
        return file2.getName().compareTo(file1.getName());
    }
}
