/*
 * Declares one step that maps an Event to the Event used in its place.
 */
package backends;

import runtime.Event;

/** A transport backend: it may add what it needs to an event before the event is stored. */
public interface Backend {
    Event decorate(Event event);
}
