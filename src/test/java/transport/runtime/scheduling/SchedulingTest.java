/*
 * Tests DefaultScheduler and SqlEventStore as ProviderFactory builds them over Robolectric SQLite.
 * The scheduler's executor only queues tasks, so each test runs them itself. A task decorates the
 * event through the backend registry, persists it and schedules work inside the store's guard,
 * then reports null or the failure. The store tests check what loadBatch returns.
 */
package transport.runtime.scheduling;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backends.BackendRegistry;
import runtime.Event;
import runtime.EventImpl;
import store.EventStore;
import store.PersistedEvent;
import store.SchemaManager;
import store.SqlEventStore;
import store.StoreConfig;

@RunWith(RobolectricTestRunner.class)
public class SchedulingTest {
    private final TransportContext ctx = TransportContext.builder().setBackendName("b").build();
    private final List<Runnable> tasks = new ArrayList<>();
    private final List<Exception> results = new ArrayList<>();
    /**
     * Each entry is the backend name, the attempt and whether the store's database was then in a
     * transaction, as in "b1true".
     */
    private final List<String> work = new ArrayList<>();
    private SqlEventStore store;

    @Before
    public void setUp() {
        // Kind 1 yields the SqlEventStore from StoreConfig(4), a SchemaManager on the test
        // application and package "pkg"; its first two suppliers give null.
        store = (SqlEventStore) new ProviderFactory(() -> null, () -> null, () -> new StoreConfig(4),
                () -> new SchemaManager(RuntimeEnvironment.getApplication(), null), () -> "pkg", 1).get();
    }

    private static Event event(String name, byte[] bytes, Integer code) {
        // The cast reaches EventImpl.Builder's payload and code fields; the times 10 and 20 are
        // checked after loading.
        EventImpl.Builder builder = (EventImpl.Builder) Event.builder().setName(name).setEventTime(10).setUptime(20);
        builder.payload = new EncodedPayload(Encoding.of("json"), bytes);
        builder.code = code;
        return builder.build();
    }

    // Schedules through a DefaultScheduler built by ProviderFactory kind 0, guarded by the store.
    private void schedule(BackendRegistry registry, EventStore eventStore) {
        WorkScheduler workScheduler = new WorkScheduler() {
            public void schedule(TransportContext c, int attempt) {
                work.add(c.getBackendName() + attempt + store.getDb().inTransaction());
            }

            public void schedule(TransportContext c, int attempt, boolean force) {
            }
        };
        // The executor only adds tasks to the list, and the last supplier gives the store as the
        // guard.
        DefaultScheduler scheduler = (DefaultScheduler) new ProviderFactory(() -> (Executor) tasks::add,
                () -> registry, () -> workScheduler, () -> eventStore, () -> store, 0).get();
        // Nothing may be reported before the queued task runs; running it performs the whole
        // schedule.
        int reported = results.size();
        scheduler.schedule(ctx, event("raw", new byte[]{1}, null), results::add);
        assertEquals(reported, results.size());
        tasks.remove(0).run();
    }

    @Test
    public void scheduleStoresDecoratedEventAndSchedulesWorkInsideGuard() {
        // For "b" the decorator rebuilds the event as "decorated" with code 7. Success is reported
        // as one null, and the work ran with attempt 1 inside the store's transaction.
        schedule(name -> "b".equals(name) ? e -> event("decorated", e.payload.getBytes(), 7) : null, store);
        assertEquals(Collections.singletonList(null), results);
        assertEquals("decorated", store.loadBatch(ctx).get(0).event.name);
        assertEquals(Collections.singletonList("b1true"), work);
    }

    @Test
    public void unknownBackendAndFailingStoreAreReported() {
        schedule(name -> null, store);
        // An unknown backend is reported as IllegalArgumentException. An event store that throws
        // has its own exception reported, and nothing is stored and no work is scheduled.
        assertTrue(results.get(0) instanceof IllegalArgumentException);
        RuntimeException failure = new RuntimeException("disk full");
        schedule(name -> e -> e, (c, e) -> {
            throw failure;
        });
        assertSame(failure, results.get(1));
        assertTrue(store.loadBatch(ctx).isEmpty());
        assertTrue(work.isEmpty());
    }

    @Test
    public void persistedEventsLoadBackInlineOrJoined() {
        byte[] big = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        // The 3-byte and 10-byte payloads fall on either side of the 4 given to StoreConfig, and
        // both must load back byte for byte.
        store.persist(ctx, event("small", new byte[]{1, 2, 3}, 7));
        store.persist(ctx, event("big", big, null));
        store.persist(TransportContext.builder().setBackendName("other").build(), event("x", big, 1));
        List<PersistedEvent> events = store.loadBatch(ctx);
        // Only ctx's two events load, in the order persisted, with ctx itself as their context and
        // the null code kept.
        assertEquals(2, events.size());
        Event small = events.get(0).event;
        Event large = events.get(1).event;
        assertEquals("small 10 20 json 7", small.name + " " + small.eventTime + " " + small.uptime + " "
                + small.payload.getEncoding().getName() + " " + small.code);
        assertArrayEquals(new byte[]{1, 2, 3}, small.payload.getBytes());
        assertArrayEquals(big, large.payload.getBytes());
        assertNull(large.code);
        assertSame(ctx, events.get(1).transportContext);
    }

    @Test
    public void nullColumnsFallBackAndChunksJoinInSequenceOrder() {
        store.persist(ctx, event("first", new byte[]{1}, 3));
        SQLiteDatabase db = store.getDb();
        // Context id 1 is ctx's row. Both rows leave encoding and code NULL; row 50 holds one byte
        // inline, and row 51 has an empty payload with its bytes in event_payloads.
        db.execSQL("INSERT INTO events (_id, context_id, transport_name, timestamp_ms, uptime_ms, payload_encoding,"
                + " payload, code, inline) VALUES (50, 1, 'in', 1, 2, NULL, x'09', NULL, 1), (51, 1, 'out', 1, 2, NULL, x'', NULL, 0)");
        // Sequence 2 is inserted first, and loading orders the chunks by that first column, giving
        // 1, 2, 3, 4.
        db.execSQL("INSERT INTO event_payloads VALUES (2, 51, x'0304'), (1, 51, x'0102')");
        List<PersistedEvent> events = store.loadBatch(ctx);
        assertArrayEquals(new byte[]{9}, events.get(1).event.payload.getBytes());
        assertArrayEquals(new byte[]{1, 2, 3, 4}, events.get(2).event.payload.getBytes());
        for (PersistedEvent persisted : events.subList(1, 3)) {
            // A NULL encoding loads as DEFAULT_ENCODING, while a NULL code stays null.
            assertEquals(SqlEventStore.DEFAULT_ENCODING, persisted.event.payload.getEncoding());
            assertNull(persisted.event.code);
        }
    }
}
