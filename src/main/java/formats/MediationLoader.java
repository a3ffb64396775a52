/*
 * Holds the listener type for mediation load results, which has no methods.
 */
package formats;

public final class MediationLoader {
    // Receives the result of a mediation load.
    public interface LoadListener {
    }
}
