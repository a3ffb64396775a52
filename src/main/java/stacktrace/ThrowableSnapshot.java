/*
 * Captures a throwable's class name, localized message and trimmed stack trace, then does the same
 * for its whole cause chain, nesting one snapshot per cause.
 */
package stacktrace;

public final class ThrowableSnapshot {
    public final String className;
    public final String message;
    public final StackTraceElement[] stackTrace;
    public final ThrowableSnapshot cause;

    public ThrowableSnapshot(Throwable t, StackTraceTrimmer stackTraceTrimmer) {
        this.message = t.getLocalizedMessage();
        this.className = t.getClass().getName();
        this.stackTrace = stackTraceTrimmer.trim(t.getStackTrace());
        Throwable cause = t.getCause();
        // Recursion stops at the first throwable whose cause is null, and every level uses the
        // same trimmer.
        this.cause = cause != null ? new ThrowableSnapshot(cause, stackTraceTrimmer) : null;
    }
}
