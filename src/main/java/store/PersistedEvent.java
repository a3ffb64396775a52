/*
 * Pairs an event with the id of its events row and with its context, as persist returns it and
 * loadBatch lists it; all three fields are fixed.
 */
package store;

import com.google.android.datatransport.runtime.TransportContext;

import runtime.Event;

/** A stored event with its row id. */
public final class PersistedEvent {
    public final long id;
    public final TransportContext transportContext;
    public final Event event;

    public PersistedEvent(long id, TransportContext transportContext, Event event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }
}
