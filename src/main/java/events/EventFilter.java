/*
 * Accepts every name starting with "event", including fatal files whose names end in an
 * underscore.
 */
package events;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFilter implements FilenameFilter {
    public static final EventFilter INSTANCE=new EventFilter ();

    @Override
    public final boolean accept(File dir, String name) {
        return name.startsWith("event");
    }
}
