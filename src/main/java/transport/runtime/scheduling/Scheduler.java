/*
 * Defines scheduling: an implementation takes an event with its transport context and reports the
 * outcome through the callback, not a return value.
 */
package transport.runtime.scheduling;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.TransportContext;

import runtime.Event;

/** Hands an event for a transport context on to its backend; the outcome goes to the callback. */
public interface Scheduler {
    void schedule(TransportContext transportContext, Event event, TransportScheduleCallback callback);
}
