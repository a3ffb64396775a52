/*
 * Shortens stack traces longer than 1024 frames by trying each given trimmer in turn and stopping
 * once a result has 1024 frames or fewer. If none gets there, the default head-and-tail trimmer
 * cuts the last attempt down to exactly 1024.
 */
package stacktrace;

public final class CompositeStackTraceTrimmer implements StackTraceTrimmer {

    public final StackTraceTrimmer[] trimmers;

    public final DefaultStackTraceTrimmer fallback = new DefaultStackTraceTrimmer();

    public CompositeStackTraceTrimmer(StackTraceTrimmer... trimmers) {
        this.trimmers = trimmers;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        // Traces within the limit are returned as the same array, untouched.
        if (stackTrace.length <= 1024) {
            return stackTrace;
        }
        StackTraceElement[] stackTraceElements = stackTrace;
        int i = 0;
        for (int trimmersLength = trimmers.length; i < trimmersLength; ++i) {
            if (stackTraceElements.length <= 1024) break;
            // Each trimmer receives the original trace, not the previous trimmer's output. An
            // attempt that stays above the limit is therefore simply replaced by the next one.
            stackTraceElements = trimmers[i].trim(stackTrace);
        }
        // Also covers an empty trimmer list, where the loop never runs.
        if (stackTraceElements.length > 1024) {
            stackTraceElements = fallback.trim(stackTraceElements);
        }
        return stackTraceElements;
    }
}
