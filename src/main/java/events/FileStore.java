/*
 * Lays out the crash-event folders under one root. Session folders are made on demand by
 * getSessionDir and getSessionFile. Each report folder is listed into a new modifiable list, and a
 * folder that is missing or unreadable gives an empty list. recursiveDelete removes a folder tree
 * from the bottom up.
 */
package events;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Folders of the crash-event store under one root: sessionsDir holds a folder per session; the
 * report groups are getPriorityReports(), getReports() and getNativeReports().
 */
public final class FileStore {
    public final File sessionsDir;
    private final File priorityReports;
    private final File reports;
    private final File nativeReports;

    public FileStore(File root) {
        sessionsDir = new File(root, "sessions");
        priorityReports = new File(root, "priority-reports");
        reports = new File(root, "reports");
        nativeReports = new File(root, "native-reports");
    }

    /** The session's folder, made if missing. */
    public File getSessionDir(String sessionId) {
        File dir = new File(sessionsDir, sessionId);
        // The result of mkdirs is not checked; it also returns false when the folder already
        // exists.
        dir.mkdirs();
        return dir;
    }

    public File getSessionFile(String sessionId, String name) {
        return new File(getSessionDir(sessionId), name);
    }

    public List<File> getPriorityReports() {
        return safeArrayToList(priorityReports.listFiles());
    }

    public List<File> getReports() {
        return safeArrayToList(reports.listFiles());
    }

    public List<File> getNativeReports() {
        return safeArrayToList(nativeReports.listFiles());
    }

    /** A modifiable list of the array's items; empty for null. */
    public static <T> List<T> safeArrayToList(T[] array) {
        // Copies into a new ArrayList because Arrays.asList is fixed-size; callers can add, remove
        // or sort the result.
        return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
    }

    /**
     * Deletes depth-first, because File.delete cannot remove a folder that still has entries;
     * listFiles is null for a plain file, which ends the recursion.
     */
    public static void recursiveDelete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                recursiveDelete(child);
            }
        }
        file.delete();
    }
}
