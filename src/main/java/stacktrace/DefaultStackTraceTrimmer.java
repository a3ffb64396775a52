/*
 * Caps a stack trace at 1024 frames by keeping the first half and the last half and dropping the
 * middle; shorter traces come back as the same array.
 */
package stacktrace;

public final class DefaultStackTraceTrimmer implements StackTraceTrimmer {

    public final int maxDepth = 1024;

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= this.maxDepth) {
            return stackTrace;
        }
        // With maxDepth 1024, both halves are 512. For example, a 3000-frame trace keeps frames 0
        // to 511 and 2488 to 2999.
        int trailingDepth = this.maxDepth / 2;
        int leadingDepth = this.maxDepth - trailingDepth;
        StackTraceElement[] newStackTrace = new StackTraceElement[this.maxDepth];
        System.arraycopy(stackTrace, 0, newStackTrace, 0, leadingDepth);
        System.arraycopy(stackTrace, stackTrace.length - trailingDepth, newStackTrace, leadingDepth, trailingDepth);
        return newStackTrace;
    }
}
