/*
 * An immutable record of an ad error with its code, message and domain.
 */
package errors;

/**
 * An ad error: code, message and domain.
 */
public final class AdErrorInfo {
    public final int code;
    public final String message;
    public final String domain;

    public AdErrorInfo(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    // The error as it is reported to the remote listener.
    public Object toResponseInfo() {
        // Returns the same object, so the reported response info is this error record itself.
        return this;
    }
}
