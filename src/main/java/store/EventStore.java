/*
 * Defines storage: persist records an event under its transport context and returns it together
 * with its new row id.
 */
package store;

import com.google.android.datatransport.runtime.TransportContext;

import runtime.Event;

/** Keeps events for their transport context until they are sent. */
public interface EventStore {
    PersistedEvent persist(TransportContext transportContext, Event event);
}
