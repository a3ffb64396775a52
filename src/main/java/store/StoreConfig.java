/*
 * Holds the chunk size that SqlEventStore.persist reads; a payload of exactly this size still
 * stays inline.
 */
package store;

/** Payloads longer than maxBlobByteSizePerRow are stored in event_payloads, in chunks of that size. */
public final class StoreConfig {
    public final int maxBlobByteSizePerRow;

    public StoreConfig(int maxBlobByteSizePerRow) {
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }
}
