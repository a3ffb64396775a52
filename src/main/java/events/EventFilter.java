package events;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class EventFilter implements FilenameFilter {
    public static final EventFilter INSTANCE=new EventFilter ();

    @Override
    public final boolean accept(File dir, String name) {
        Charset charset = EventStore.UTF_8;
        // Accepts every event file, including fatal ones with a trailing underscore.
        return name.startsWith("event");
    }
}
