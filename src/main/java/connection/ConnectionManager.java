/*
 * Queues API calls on a main-looper handler. Message 4 carries a ManagerMessage; the first one
 * builds the client from its API. Calls arriving while the client is disconnected wait in pending.
 * Only the first queued call starts connect, with this manager as the callback.
 * onReportServiceBinding then drains the queue, running every call on success or failing each with
 * a Status naming the API. On failure it drops the client, so the next message builds a new one.
 */
package connection;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicInteger;

import api.GoogleApi;
import clientapi.Api;

/**
 * Runs an API's calls on its handler (message 4): builds the API's client on the first call,
 * connects it, and runs the calls once connected or fails them when it cannot connect.
 */
public final class ConnectionManager implements Handler.Callback, BaseGmsClient.ConnectionProgressReportCallbacks {
    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    public final AtomicInteger callCounter = new AtomicInteger();
    private final ArrayDeque<MethodRequest<?>> pending = new ArrayDeque<>();
    private GoogleApi<?> api;
    private Api.Client client;

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 4) {
            return false;
        }
        ManagerMessage message = (ManagerMessage) msg.obj;
        // The client is built once and reused; api is taken from the message that built it and
        // names the API in failure messages.
        if (client == null) {
            api = message.api;
            client = api.buildClient(handler.getLooper());
        }
        if (client.isConnected()) {
            message.request.run(client);
        } else {
            pending.add(message.request);
            // Later calls only queue while a connection is in progress, so connect runs once per
            // attempt.
            if (pending.size() == 1) {
                client.connect(this);
            }
        }
        return true;
    }

    @Override
    public void onReportServiceBinding(ConnectionResult result) {
        // The client is kept locally because the field is cleared on failure before the queue is
        // drained.
        Api.Client connected = client;
        if (!result.isSuccess()) {
            client = null;
        }
        // Every queued call is resolved in arrival order, and the queue is empty afterwards.
        while (!pending.isEmpty()) {
            MethodRequest<?> request = pending.poll();
            if (result.isSuccess()) {
                request.run(connected);
            } else {
                request.fail(new Status(result, "API: " + api.api.apiName + " is not available on this device."));
            }
        }
    }
}
