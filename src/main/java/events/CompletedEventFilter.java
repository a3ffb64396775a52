/*
 * Accepts names that start with "event" and do not end in an underscore, so fatal event files are
 * left out.
 */
package events;

import java.io.File;
import java.io.FilenameFilter;

public final class CompletedEventFilter implements FilenameFilter{

    public static final CompletedEventFilter INSTANCE = new CompletedEventFilter();

    @Override
    public final boolean accept(File dir, String name) {
        return name.startsWith("event") && !name.endsWith("_");
    }
}
