package delegates;

/**
 * Marks a delegate that is locked on while a call is read (NativeAdViewDelegateStub, code 9).
 */
public interface SyncLock {
}
