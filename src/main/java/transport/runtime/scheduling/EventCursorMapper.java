/*
 * Serves two unrelated jobs, and the constructor used decides which one applies. Built with a
 * DefaultScheduler and an Event, execute persists that event and asks the work scheduler to run
 * for the context. Built with a SqlEventStore and a List, apply turns each row of a query cursor
 * into a PersistedEvent and appends it to that list. Both methods cast source and output to the
 * types of their own constructor, so calling the other method throws ClassCastException.
 */
package transport.runtime.scheduling;

import android.database.Cursor;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.List;
import java.util.Objects;

import payload.BytesReader;

import com.google.android.datatransport.runtime.EncodedPayload;
import runtime.Event;
import runtime.EventImpl;
import com.google.android.datatransport.runtime.TransportContext;

import store.PersistedEvent;
import store.SqlEventStore;

import com.google.android.datatransport.Encoding;

public final class EventCursorMapper implements SynchronizationGuard.CriticalSection, SqlEventStore.Function {
    public final Object source;
    public final TransportContext transportContext;
    public final Object output;

    // Reads every event row of the cursor; payloads that are not stored inline are loaded from event_payloads.
    @Override // store.SqlEventStore.Function
    public final Object apply(Object input) {
        // The cursor columns are read by position. 0 is the row id, 1 the name, 2 the event time,
        // 3 the uptime, 4 the encoding name, 5 the inline bytes, 6 an optional code and 7 the
        // inline flag.
        SqlEventStore store = (SqlEventStore) this.source;
        List events = (List) this.output;
        Cursor cursor = (Cursor) input;
        Objects.requireNonNull(store);
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            int inline = cursor.getInt(7) != 0 ? 1 : 0;
            Event.Builder builder = Event.builder();
            builder.setName(cursor.getString(1));
            builder.setEventTime(cursor.getLong(2));
            builder.setUptime(cursor.getLong(3));
            if (inline != 0) {
                String type;
                // A null encoding column falls back to SqlEventStore.DEFAULT_ENCODING; otherwise
                // the name is passed to Encoding.of.
                EncodedPayload payload = new EncodedPayload((type = cursor.getString(4)) == null ? SqlEventStore.DEFAULT_ENCODING : Encoding.of(type), cursor.getBlob(5));
                ((EventImpl.Builder) builder).payload = payload;
            } else {
                String type;
                // The bytes come from every event_payloads row with this event's id, ordered by
                // sequence_num, and BytesReader.INSTANCE turns that cursor into one array.
                EncodedPayload payload = new EncodedPayload((type = cursor.getString(4)) == null ? SqlEventStore.DEFAULT_ENCODING : Encoding.of(type),
                        (byte[]) SqlEventStore.tryWithCursor(store.getDb()
                        .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                        new String[]{String.valueOf(eventId)}, null, null, "sequence_num"), BytesReader.INSTANCE));
                ((EventImpl.Builder) builder).payload = payload;
            }
            // A SQL NULL in column 6 leaves the builder's code unset rather than storing 0.
            if (!cursor.isNull(6)) {
                ((EventImpl.Builder) builder).code = cursor.getInt(6);
            }
            Event event = builder.build();
            // Every row is tagged with this mapper's transport context, not with a value read from
            // the cursor.
            events.add(new PersistedEvent(eventId, transportContext, event));
        }
        // The results go into the caller's list; the return value carries nothing.
        return null;
    }

    @Override // SynchronizationGuard.CriticalSection
    public final Object execute() {
        DefaultScheduler scheduler = (DefaultScheduler) this.source;
        Event event = (Event) this.output;
        // The event is stored before work is requested, so a scheduled job can already find it.
        // The guard makes both steps one critical section.
        scheduler.eventStore.persist(transportContext, event);
        // Passes the value 1 as the second argument for this context.
        scheduler.workScheduler.schedule(transportContext, 1);
        return null;
    }

    public EventCursorMapper(DefaultScheduler source, TransportContext transportContext, Event output) {
        this.source = source;
        this.transportContext = transportContext;
        this.output = output;
    }

    public EventCursorMapper(SqlEventStore source, List output, TransportContext transportContext) {
        this.source = source;
        this.output = output;
        this.transportContext = transportContext;
    }
}
