/*
 * Checks EventStore over a FileStore rooted in a temporary folder. It covers writing events per
 * session under a limit, listing sessions, writing, reading and deleting event files, gathering
 * report files in order, and the name filters and comparator. store builds a new EventStore for
 * each limit, so all stores in one test share the same files.
 */
package events;

import static org.junit.Assert.*;

import com.google.firebase.crashlytics.internal.settings.SettingsController;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private FileStore files;

    @Before
    public void setUp() {
        files = new FileStore(tmp.getRoot());
    }

    /**
     * As the writeEvent test shows, the limit passed to SettingsController is how many events
     * written with false are kept.
     */
    private EventStore store(int limit) {
        return new EventStore(files, new SettingsController(limit));
    }

    /**
     * The names are sorted because listFiles returns files in no fixed order.
     */
    private List<String> names(File dir) {
        List<String> names = new ArrayList<>();
        for (File file : dir.listFiles()) {
            names.add(file.getName());
        }
        Collections.sort(names);
        return names;
    }

    @Test
    public void writeEventTrimsOldestNonFatalOnly() throws IOException {
        EventStore store = store(2);
        for (int i = 0; i < 5; i++) {
            store.writeEvent(new CrashlyticsReport.Session.Event(i, "crash"), "s1", i == 1);
        }
        // With limit 2, event 1 was written with true, so it is kept and gets a trailing
        // underscore; of the four other events only the newest two, 3 and 4, remain.
        assertEquals(Arrays.asList("event0000000001_", "event0000000003", "event0000000004"), names(files.getSessionDir("s1")));
        assertEquals("{\"timestamp\":4,\"type\":\"crash\"}", EventStore.readEventFile(files.getSessionFile("s1", "event0000000004")));
        EventStore none = store(0);
        none.writeEvent(new CrashlyticsReport.Session.Event(0, "crash"), "s2", false);
        none.writeEvent(new CrashlyticsReport.Session.Event(1, "crash"), "s2", true);
        // With limit 0 the event written with false is dropped, while the one written with true is
        // still kept.
        assertEquals(Collections.singletonList("event0000000001_"), names(files.getSessionDir("s2")));
    }

    @Test
    public void listsReadsWritesAndDeletes() throws IOException {
        for (String session : new String[]{"b", "c", "a"}) {
            files.getSessionDir(session);
        }
        // Sessions come back in descending name order, c, b, a, not in the creation order b, c, a.
        assertEquals(Arrays.asList("c", "b", "a"), new ArrayList<>(store(1).listEventNames()));
        File file = files.getSessionFile("a", "event0000000000");
        // Two-, three- and four-byte UTF-8 characters repeated 3000 times, 27000 bytes in all,
        // must read back unchanged.
        String text = "ü€😀".repeat(3000);
        EventStore.writeEventFile(file, text);
        assertEquals(text, EventStore.readEventFile(file));
        store(1).deleteFiles(Collections.singletonList(file));
        assertFalse(file.exists());
    }

    @Test
    public void getAllFilesSortsFirstTwoGroupsTogetherThenNative() throws IOException {
        String[][] groups = {{"priority-reports", "1", "3"}, {"reports", "2"}, {"native-reports", "0", "4"}};
        for (String[] group : groups) {
            File dir = tmp.newFolder(group[0]);
            for (int i = 1; i < group.length; i++) {
                new File(dir, group[i]).createNewFile();
            }
        }
        List<String> order = new ArrayList<>();
        for (File file : store(1).getAllFiles()) {
            order.add(file.getName());
        }
        // priority-reports and reports are merged and sorted by name descending, 3, 2, 1, followed
        // by native-reports descending, 4, 0.
        assertEquals(Arrays.asList("3", "2", "1", "4", "0"), order);
    }

    @Test
    public void filtersAndComparator() {
        assertTrue(EventFilter.INSTANCE.accept(null, "event0000000001_"));
        assertFalse(EventFilter.INSTANCE.accept(null, "report"));
        assertFalse(CompletedEventFilter.INSTANCE.accept(null, "report"));
        // The comparator ignores the trailing underscore when ordering event names.
        assertEquals(0, EventFileComparator.INSTANCE.compare(new File("event0000000002_"), new File("event0000000002")));
    }
}
