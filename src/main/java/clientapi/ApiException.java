package clientapi;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception{
    @Deprecated
    public final Status status;

    public ApiException(Status status) {
        // A null message yields empty text after the colon, never "null".
        super(status.getStatusCode() + ": " + (status.getStatusMessage() == null ? "" : status.getStatusMessage()));
        this.status = status;
    }
}
