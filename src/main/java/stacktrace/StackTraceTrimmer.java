/*
 * Takes a full stack trace array and returns the shortened array to keep.
 */
package stacktrace;

/** A way to shorten a stack trace before it is kept. */
public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
