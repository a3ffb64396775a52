/*
 * Thread factory that names every thread it creates "AdWorker(<name>) #n", with n counting up from
 * 1 separately for each factory instance.
 */
package ads.internal;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final AtomicInteger counter;

    // ThreadFactory.newThread(Runnable) — creates a new named thread.
    // Threads are named like "AdWorker(ClientSingle) #1", "AdWorker(ClientSingle) #2", etc.
    @Override
    public final Thread newThread(Runnable runnable) {
        // getAndIncrement is atomic, so threads created concurrently by one factory still get
        // distinct numbers.
        return new Thread(runnable, "AdWorker(" + this.name + ") #" + this.counter
                .getAndIncrement());
    }

    public NamedThreadFactory(String name) {
        this.name = name;
        // Starting at 1 makes the first thread "#1" rather than "#0".
        this.counter = new AtomicInteger(1);
    }
}
