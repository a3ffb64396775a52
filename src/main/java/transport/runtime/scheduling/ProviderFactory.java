/*
 * Supplies instances on demand for dependency injection, and the kind field chooses what is built.
 * Kind 0 resolves five providers and builds a DefaultScheduler from them. The default branch
 * resolves two clocks, a store config and a schema manager and builds a SqlEventStore. Each get()
 * call asks the wrapped providers again and builds a new object.
 */
package transport.runtime.scheduling;

import org.koin.core.Koin;

import backends.BackendRegistry;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.concurrent.Executor;

import store.EventStore;
import store.SchemaManager;
import store.SqlEventStore;
import store.StoreConfig;

import com.google.android.datatransport.runtime.time.Clock;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

public final class ProviderFactory implements Provider {
    public final int kind;
    public final Object firstProvider;
    public final Object secondProvider;
    /**
     * These two are not final, unlike the other provider fields. The Koin constructor never
     * assigns them, so they stay null there.
     */
    public Object thirdProvider;
    public Object fourthProvider;
    public final Object fifthProvider;

    public ProviderFactory(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, int kind) {
        this.kind = kind;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
        this.fifthProvider = fifth;
    }

    @Override // inject.Provider
    public final Object get() {
        switch (this.kind) {
            case 0:
                // The constructor's providers are used in order: executor, registry, work
                // scheduler, event store, guard.
                Executor executor = (Executor) ((Provider) this.firstProvider).get();
                BackendRegistry backendRegistry = (BackendRegistry) ((Provider) this.secondProvider).get();
                WorkScheduler workScheduler = (WorkScheduler) ((Provider) this.thirdProvider).get();
                EventStore eventStore = (EventStore) ((Provider) this.fourthProvider).get();
                SynchronizationGuard guard = (SynchronizationGuard) ((Provider) this.fifthProvider).get();
                return new DefaultScheduler(executor, backendRegistry, workScheduler, eventStore, guard);
            default:
                Clock wallClock = (Clock) ((Provider) this.firstProvider).get();
                Clock uptimeClock = (Clock) ((Provider) this.secondProvider).get();
                Object storeConfig = ((Provider) this.thirdProvider).get();
                Object schemaManager = ((Provider) this.fourthProvider).get();
                // This provider is passed on unresolved, so the store decides when to read it.
                Provider packageName = (Provider) this.fifthProvider;
                return new SqlEventStore(wallClock, uptimeClock, (StoreConfig) storeConfig, (SchemaManager) schemaManager, packageName);
        }
    }

    /**
     * Sets kind to 2, stores the Koin instance in fifthProvider and puts a new empty HashMap in
     * each of the first two slots. checkNotNullParameter throws if binding is null.
     */
    public ProviderFactory(Koin binding) {
        this.kind = 2;
        Intrinsics.checkNotNullParameter(binding, "_koin");
        this.fifthProvider = binding;
        this.firstProvider = new HashMap<>();
        this.secondProvider = new HashMap<>();
    }
}
