/*
 * Provides the concrete event and its builder. build() copies the builder's current fields into a
 * new EventImpl, so later changes to the builder do not reach events already built.
 */
package runtime;

import com.google.android.datatransport.runtime.EncodedPayload;

public final class EventImpl extends Event {
    EventImpl(Builder builder) {
        super(builder.name, builder.eventTime, builder.uptime, builder.payload, builder.code);
    }

    public static final class Builder extends Event.Builder {
        public EncodedPayload payload;
        public Integer code;

        @Override
        public Event build() {
            return new EventImpl(this);
        }
    }
}
