/*
 * A one-field options value; the tag is fixed at construction and may be null.
 */
package app.client;

import clientapi.Api;

/**
 * Options of the telemetry API; a non-null tag is sent to the service as the "api" extra.
 */
public final class ClientOptions implements Api.ApiOptions {
    public final String tag;

    public ClientOptions(String tag) {
        this.tag = tag;
    }
}
