package events;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Folders of the crash-event store under one root: c holds a folder per session; the report
 * groups are d() priority reports, c() reports and e() native reports.
 */
public final class e_2 {
    public final File c;
    private final File priorityReports;
    private final File reports;
    private final File nativeReports;

    public e_2(File root) {
        c = new File(root, "sessions");
        priorityReports = new File(root, "priority-reports");
        reports = new File(root, "reports");
        nativeReports = new File(root, "native-reports");
    }

    /** The session's folder, made if missing. */
    public File f(String sessionId) {
        File dir = new File(c, sessionId);
        dir.mkdirs();
        return dir;
    }

    public File g(String sessionId, String name) {
        return new File(f(sessionId), name);
    }

    public List<File> d() {
        return j(priorityReports.listFiles());
    }

    public List<File> c() {
        return j(reports.listFiles());
    }

    public List<File> e() {
        return j(nativeReports.listFiles());
    }

    /** A modifiable list of the array's items; empty for null. */
    public static <T> List<T> j(T[] array) {
        return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
    }

    public static void i(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                i(child);
            }
        }
        file.delete();
    }
}
