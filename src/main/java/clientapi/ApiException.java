package clientapi;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception{
    @Deprecated
    public final Status status;

    public ApiException(Status status) {
        // A null p yields empty text after the colon, never "null".
        super(status.o + ": " + (status.p == null ? "" : status.p));
        this.status = status;
    }
}
