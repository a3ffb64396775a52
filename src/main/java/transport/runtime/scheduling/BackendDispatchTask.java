/*
 * Runs on the scheduler's executor and sends one event to storage, reporting the outcome through
 * the callback. It looks up the backend by the context's backend name and lets that backend
 * decorate the event. It then persists the decorated event and requests upload work inside the
 * scheduler's synchronization guard. A missing backend or any thrown exception is passed to the
 * callback instead of being rethrown, so the executor thread never sees the failure.
 */
package transport.runtime.scheduling;

import backends.Backend;

import java.util.Objects;

import runtime.Event;
import com.google.android.datatransport.runtime.TransportContext;

import com.google.android.datatransport.TransportScheduleCallback;

public final class BackendDispatchTask implements Runnable {
    public final DefaultScheduler scheduler;
    public final TransportContext transportContext;
    public final TransportScheduleCallback callback;
    public final Event event;

    @Override // java.lang.Runnable
    public final void run() {
        Objects.requireNonNull(scheduler);
        try {
            Backend backend = scheduler.backendRegistry.get(transportContext.getBackendName());
            // With no backend registered under this name, nothing is persisted or scheduled, and
            // the caller gets an IllegalArgumentException through the callback.
            if (backend == null) {
                String message = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                DefaultScheduler.LOGGER.warning(message);
                callback.onSchedule(new IllegalArgumentException(message));
            } else {
                Event decorated = backend.decorate(event);
                // The decorated event, not the original, is stored. The persist and the work
                // request run together as one critical section of the guard.
                scheduler.guard.runCriticalSection(new EventCursorMapper(scheduler, transportContext, decorated));
                // A null argument tells the callback that scheduling succeeded.
                callback.onSchedule(null);
            }
        } catch (Exception e) {
            DefaultScheduler.LOGGER.warning(new StringBuilder("Error scheduling event ").append(e.getMessage()).toString());
            callback.onSchedule(e);
        }
    }

    public BackendDispatchTask(DefaultScheduler scheduler, TransportContext transportContext, TransportScheduleCallback callback, Event event) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.callback = callback;
        this.event = event;
    }
}
