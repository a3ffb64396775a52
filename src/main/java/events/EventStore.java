/*
 * Stores Crashlytics session events as JSON files in per-session directories and reads them back
 * as UTF-8 text. writeEvent encodes an event, names the file from a shared counter, saves it
 * through writeEventFile, then deletes the oldest non-fatal event files beyond the configured
 * limit. getAllFiles returns priority and regular reports sorted together, followed by native
 * reports sorted on their own.
 */
package events;

import android.util.Log;

import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;

public final class EventStore {

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Shared by all writeEvent calls on this instance; getAndIncrement hands each event a distinct
     * number, starting at 0.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public final SettingsProvider settings;
    public final FileStore fileStore;
    /**
     * Five letters of "event" plus the ten zero-padded counter digits, which lets
     * EventFileComparator ignore the fatal suffix.
     */
    public static final int FILE_PREFIX_LENGTH = 15;
    public static final CrashlyticsReportJsonTransform transform = new CrashlyticsReportJsonTransform();
    public static final LatestSessionFirstComparator sortOrder = LatestSessionFirstComparator.INSTANCE;
    public static final EventFilter eventFilter = EventFilter.INSTANCE;

    public EventStore(FileStore fileStore, SettingsProvider settings) {
        this.fileStore = fileStore;
        this.settings = settings;
    }

    public void writeEvent(CrashlyticsReport.Session.Event eventData, String sessionId,boolean isFatal) {
        // Read before writing; the trim loop below keeps at most this many non-fatal event files
        // in the session directory.
        final int maxEventsToKeep = settings.getSettingsSync().sessionData.maxCustomExceptionEvents;
        Objects.requireNonNull(transform);
        final com.google.firebase.encoders.DataEncoder jsonEncoder = CrashlyticsReportJsonTransform.CRASHLYTICS_REPORT_JSON_ENCODER;
        Objects.requireNonNull(jsonEncoder);
        final StringWriter writer = new StringWriter();
        try {
            jsonEncoder.encode(eventData, writer);
        } catch (IOException e) {
            // Encoding errors are ignored; whatever was written is kept
        }
        final String json = writer.toString();
        final int nextEventNumber = eventCounter.getAndIncrement();
        // Counter 42 on a fatal event gives "event0000000042_"; the underscore keeps that file out
        // of CompletedEventFilter and therefore out of trimming.
        final String fileName = "event" + String.format(Locale.US, "%010d", nextEventNumber) +(isFatal?"_":"");
        try {
            writeEventFile(fileStore.getSessionFile(sessionId, fileName), json);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
        // Lists only non-fatal event files, which includes the file just written when isFatal is
        // false.
        final List<File> filesToRemove = FileStore.safeArrayToList(fileStore.getSessionDir(sessionId).listFiles(CompletedEventFilter.INSTANCE));
        // Sorting by the zero-padded number puts the oldest files first, so those are deleted
        // first.
        Collections.sort(filesToRemove, EventFileComparator.INSTANCE);
        int filesToRemoveCount = filesToRemove.size();
        for (File fileToRemove : filesToRemove) {
            // With 10 files and a limit of 8, the first two files are deleted and the loop stops
            // once 8 remain.
            if (filesToRemoveCount <= maxEventsToKeep) {
                break;
            }
            FileStore.recursiveDelete(fileToRemove);
            filesToRemoveCount--;
        }
    }
    /**
     * Lists the file names in the store's root directory in descending order.
     *
     */
    public SortedSet<String> listEventNames() {
        return new TreeSet<>(FileStore.safeArrayToList(fileStore.sessionsDir.list())).descendingSet();
    }
    public static String readEventFile(File eventFile) throws IOException {
        final byte[] buffer = new byte[8192];
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final FileInputStream stream = new FileInputStream(eventFile);
        try (Closeable c = stream) {
            int bytesRead;
            // if EOF, read() returns -1, so we stop reading when our count is 0 or less
            while ((bytesRead = stream.read(buffer)) > 0) {
                baos.write(buffer, 0, bytesRead);
            }
        }
        // Decodes all bytes at once, so a multibyte character split between two reads still
        // decodes correctly.
        return new String(baos.toByteArray(), UTF_8);
    }

    public static void writeEventFile(File eventFile, String json) throws IOException {
        final OutputStreamWriter writer =
                new OutputStreamWriter(new FileOutputStream(eventFile), UTF_8);
        // Closing the writer flushes its buffer before the underlying file stream is closed.
        try (Closeable c = writer) {
            writer.write(json);
        }
    }

    /**
     * Deletes the given files.
     */

    public final void deleteFiles(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }

    public final List<File> getAllFiles() {
        final List<File> allFiles = new ArrayList<>();
        allFiles.addAll(fileStore.getPriorityReports());
        allFiles.addAll(fileStore.getReports());
        // Priority and regular reports are sorted as one list; native reports are sorted apart and
        // placed after them.
        Collections.sort(allFiles, sortOrder);
        final List<File> nativeFiles = fileStore.getNativeReports();
        Collections.sort(nativeFiles, sortOrder);
        allFiles.addAll(nativeFiles);
        return allFiles;
    }

}
