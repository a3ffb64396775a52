/*
 * Entry point that accepts events and dispatches them asynchronously. schedule wraps the context,
 * event and callback in a BackendDispatchTask and hands it to the executor, so it returns before
 * any backend lookup or storage happens. The registry, work scheduler, store and guard are only
 * held here; the task and the EventCursorMapper read them through this instance. The logger is
 * shared by those classes and is named after TransportRuntime.
 */
package transport.runtime.scheduling;

import backends.BackendRegistry;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import runtime.Event;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;

import store.EventStore;

import com.google.android.datatransport.TransportScheduleCallback;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

public final class DefaultScheduler implements Scheduler {
    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());
    public final Executor executor;
    public final BackendRegistry backendRegistry;
    public final WorkScheduler workScheduler;
    public final EventStore eventStore;
    public final SynchronizationGuard guard;

    public DefaultScheduler(Executor executor, BackendRegistry backendRegistry, WorkScheduler workScheduler, EventStore eventStore, SynchronizationGuard guard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }

    @Override // scheduling.Scheduler
    public final void schedule(TransportContext transportContext, Event event, TransportScheduleCallback callback) {
        // The callback is invoked later, on whatever thread the executor uses, never from within
        // this call.
        this.executor.execute(new BackendDispatchTask(this, transportContext, callback, event));
    }
}
