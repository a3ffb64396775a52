/*
 * Holds one shared executor for background ad work, which runs tasks on a single worker thread
 * named through NamedThreadFactory with the prefix ClientSingle.
 */
package ads.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AdExecutors {

    // Single-thread executor whose threads are named "AdWorker(ClientSingle) #n"
    public static final ExecutorService workerExecutor;

    static {
        new ThreadPoolExecutor(2, Integer.MAX_VALUE, 10L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(),
                new NamedThreadFactory("ClientDefault"));
        // One thread means submitted tasks run one at a time in submission order, and a
        // replacement thread takes the next number from the factory.
        workerExecutor = Executors.newSingleThreadExecutor(
                new NamedThreadFactory("ClientSingle"));
    }

}
