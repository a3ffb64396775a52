/*
 * Stores transport events in SQLite. persist finds or inserts the context row, then writes the
 * event row and, for a payload above the configured size, its numbered chunks, all in one
 * transaction. loadBatch reads a context's events back in id order through EventCursorMapper.
 * Contexts are matched on backend name, priority ordinal and Base64 extras, so each distinct
 * context is stored once. Every access goes through getDb, so persist, the queries and the
 * critical sections all use the helper's writable database.
 */
package store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

import runtime.Event;
import transport.runtime.scheduling.EventCursorMapper;

/**
 * SQLite event store. It is also the guard whose critical sections run in one transaction.
 * The clocks and the package-name provider are taken as the scheduler's wiring hands them on;
 * storing and loading need neither.
 */
public final class SqlEventStore implements EventStore, SynchronizationGuard {
    public static final Encoding DEFAULT_ENCODING = Encoding.of("proto");
    private final StoreConfig config;
    private final SchemaManager schemaManager;

    /**
     * Cursor callback for tryWithCursor. Input and output are untyped Objects, so callers cast, as
     * contextId casts its result to Long.
     */
    public interface Function {
        Object apply(Object input);
    }

    public SqlEventStore(Clock wallClock, Clock uptimeClock, StoreConfig config, SchemaManager schemaManager, Provider packageName) {
        this.config = config;
        this.schemaManager = schemaManager;
    }

    public SQLiteDatabase getDb() {
        return schemaManager.getWritableDatabase();
    }

    /**
     * Returns what function gives for the cursor. The finally block closes the cursor even when
     * function throws, so callers never close it themselves.
     */
    public static Object tryWithCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    @Override
    public <T> T runCriticalSection(CriticalSection<T> criticalSection) {
        SQLiteDatabase db = getDb();
        db.beginTransaction();
        try {
            T result = criticalSection.execute();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public PersistedEvent persist(TransportContext transportContext, Event event) {
        SQLiteDatabase db = getDb();
        // Context, event and chunks share one transaction, so a failed insert leaves none of them
        // stored.
        db.beginTransaction();
        try {
            // The lookup runs inside the transaction, so it also sees a context row inserted
            // earlier in that same transaction.
            Long contextId = contextId(transportContext);
            if (contextId == null) {
                ContentValues context = new ContentValues();
                context.put("backend_name", transportContext.getBackendName());
                // Priority is stored as its enum ordinal, the same form contextId matches on.
                context.put("priority", transportContext.getPriority().ordinal());
                context.put("extras", extras(transportContext));
                contextId = db.insertOrThrow("transport_contexts", null, context);
            }
            byte[] bytes = event.payload.getBytes();
            int max = config.maxBlobByteSizePerRow;
            // With max 4, a payload of 4 bytes stays inline and one of 10 bytes goes to chunks.
            boolean inline = bytes.length <= max;
            ContentValues values = new ContentValues();
            values.put("context_id", contextId);
            values.put("transport_name", event.name);
            values.put("timestamp_ms", event.eventTime);
            values.put("uptime_ms", event.uptime);
            values.put("payload_encoding", event.payload.getEncoding().getName());
            // payload is NOT NULL, so a chunked event stores an empty array instead of null.
            values.put("payload", inline ? bytes : new byte[0]);
            values.put("code", event.code);
            // Tells readers whether the bytes are in payload or in event_payloads.
            values.put("inline", inline);
            long id = db.insertOrThrow("events", null, values);
            // Runs only when the payload is not inline. With max 4 and 10 bytes, start takes the
            // values 0, 4 and 8, giving sequences 1, 2 and 3 with 4, 4 and 2 bytes.
            for (int start = 0, sequence = 1; !inline && start < bytes.length; start += max, sequence++) {
                ContentValues chunk = new ContentValues();
                chunk.put("sequence_num", sequence);
                chunk.put("event_id", id);
                // Math.min trims the last chunk to the bytes that are left.
                chunk.put("bytes", Arrays.copyOfRange(bytes, start, Math.min(bytes.length, start + max)));
                db.insertOrThrow("event_payloads", null, chunk);
            }
            db.setTransactionSuccessful();
            return new PersistedEvent(id, transportContext, event);
        } finally {
            db.endTransaction();
        }
    }

    /** The stored events of a context, oldest first. */
    public List<PersistedEvent> loadBatch(TransportContext transportContext) {
        List<PersistedEvent> events = new ArrayList<>();
        // With no context row there are no events: the list stays empty and no events query runs.
        Long contextId = contextId(transportContext);
        if (contextId != null) {
            // Rows are ordered by _id, which is insertion order. The list goes to the mapper along
            // with this store and is returned after tryWithCursor has closed the cursor.
            tryWithCursor(getDb().query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms",
                    "payload_encoding", "payload", "code", "inline"}, "context_id = ?",
                    new String[]{String.valueOf(contextId)}, null, null, "_id"),
                    new EventCursorMapper(this, events, transportContext));
        }
        return events;
    }

    private static String extras(TransportContext transportContext) {
        byte[] extras = transportContext.getExtras();
        // NO_WRAP keeps the Base64 text on one line, so equal extras always give the same string
        // to match; null extras stay null.
        return extras == null ? null : Base64.encodeToString(extras, Base64.NO_WRAP);
    }

    private Long contextId(TransportContext transportContext) {
        String extras = extras(transportContext);
        String backend = transportContext.getBackendName();
        String priority = String.valueOf(transportContext.getPriority().ordinal());
        // In SQL, = never matches NULL, so missing extras need IS NULL and one argument fewer.
        // Priority is passed as text like every selection argument. The first _id found is
        // returned, or null when no row matches.
        return (Long) tryWithCursor(getDb().query("transport_contexts", new String[]{"_id"},
                "backend_name = ? AND priority = ? AND " + (extras == null ? "extras IS NULL" : "extras = ?"),
                extras == null ? new String[]{backend, priority} : new String[]{backend, priority, extras},
                null, null, null), cursor -> ((Cursor) cursor).moveToNext() ? ((Cursor) cursor).getLong(0) : null);
    }
}
