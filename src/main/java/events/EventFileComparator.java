/*
 * Orders event files by the first FILE_PREFIX_LENGTH characters of their names only, so a trailing
 * fatal underscore never affects the order.
 */
package events;

import java.io.File;
import java.util.Comparator;

public final class EventFileComparator implements Comparator<File> {

    public static final EventFileComparator INSTANCE = new EventFileComparator();

    @Override
    public final int compare(File file1, File file2) {
        // For "event0000000003_" and "event0000000012" this compares "event0000000003" with
        // "event0000000012", giving a negative result.
        return file1
                .getName()
                .substring(0, EventStore.FILE_PREFIX_LENGTH)
                .compareTo(file2.getName().substring(0, EventStore.FILE_PREFIX_LENGTH));
    }
}
