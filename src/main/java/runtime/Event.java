/*
 * Holds an immutable event built through Event.builder(). The base builder sets the name and both
 * times, and the EventImpl.Builder it returns also carries the payload and code. build() copies
 * all five into final fields. SqlEventStore.persist writes name, eventTime, uptime and code to the
 * transport_name, timestamp_ms, uptime_ms and code columns.
 */
package runtime;

import com.google.android.datatransport.runtime.EncodedPayload;

/** An event as the scheduler and the SQL event store pass it on. The code is optional (null). */
public abstract class Event {
    public final String name;
    public final long eventTime;
    public final long uptime;
    public final EncodedPayload payload;
    /**
     * A null code is stored as SQL NULL in the code column.
     */
    public final Integer code;

    /**
     * The constructor is package-private, so only classes in the runtime package can create
     * events.
     */
    Event(String name, long eventTime, long uptime, EncodedPayload payload, Integer code) {
        this.name = name;
        this.eventTime = eventTime;
        this.uptime = uptime;
        this.payload = payload;
        this.code = code;
    }

    public static Builder builder() {
        // The static type is the base builder, so callers must cast to EventImpl.Builder to set
        // the payload and code. A time left unset stays 0.
        return new EventImpl.Builder();
    }

    /** Name and times; the payload and code are set on the EventImpl.Builder that builder() returns. */
    public abstract static class Builder {
        String name;
        long eventTime;
        long uptime;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setEventTime(long eventTime) {
            this.eventTime = eventTime;
            return this;
        }

        public Builder setUptime(long uptime) {
            this.uptime = uptime;
            return this;
        }

        public abstract Event build();
    }
}
