/*
 * Binder base for the receiving side of OfflineUtils. StubBase does the token check, and concrete
 * subclasses supply the dispatch and all three calls.
 */
package ads.internal;

// Abstract binder stub for OfflineUtils.
public abstract class OfflineUtilsStub extends StubBase implements OfflineUtils {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Subclasses must implement every OfflineUtils method; this base supplies none.
     */
    protected OfflineUtilsStub() {
        super(null);
    }

}
