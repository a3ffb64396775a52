/*
 * An immutable envelope that ConnectionManager receives as a message object; it reads request and
 * api from it.
 */
package connection;

import api.GoogleApi;

/**
 * A request on its way to the manager's handler, with the call count read when it was sent and
 * the API it is for.
 */
public final class ManagerMessage {
    public final MethodRequest<?> request;
    public final int callCount;
    public final GoogleApi<?> api;

    public ManagerMessage(MethodRequest<?> request, int callCount, GoogleApi<?> api) {
        this.request = request;
        this.callCount = callCount;
        this.api = api;
    }
}
