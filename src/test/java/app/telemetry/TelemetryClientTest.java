/*
 * Checks the telemetry client end to end. logData binds to the service by its start action and
 * package, delivers the data and completes the task. If nothing answers the bind, it fails the
 * task with ApiException. Further tests cover how asInterface chooses between a local object and a
 * new proxy, and how the options' tag reaches the request extras under "api".
 */
package app.telemetry;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.client.ClientOptions;
import clientapi.ApiException;
import playservices.ClientTelemetryService;

@RunWith(RobolectricTestRunner.class)
public class TelemetryClientTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * logData only starts the work; idling the main looper lets the bind and the call finish, so
     * the task has its result when returned.
     */
    private Task<Void> log() {
        Task<Void> task = new TelemetryClient(app).logData(new TelemetryData(7, null));
        shadowOf(Looper.getMainLooper()).idle();
        return task;
    }

    private TelemetryServiceClient client(ClientOptions options) {
        return new TelemetryServiceClient(app, Looper.getMainLooper(), null, options, null, null);
    }

    @Test
    public void logDataReachesService() {
        ClientTelemetryService service = Robolectric.setupService(ClientTelemetryService.class);
        // Robolectric answers bindService with this service's binder only for an intent equal to
        // this one, so the client must use exactly this action and package.
        Intent intent = new Intent("com.google.android.gms.common.telemetry.service.START").setPackage("com.google.android.gms");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.google.android.gms", "Telemetry"), service.onBind(intent));
        assertTrue(log().isSuccessful());
        // zaa() on the received data gives back the 7 passed as the first TelemetryData argument.
        assertEquals(7, service.received.get(0).zaa());
    }

    @Test
    public void logDataFailsWithoutService() {
        // No binding is registered for the intent, so the bind fails and the task ends in an
        // ApiException.
        assertTrue(log().getException() instanceof ApiException);
    }

    @Test
    public void asInterface() {
        TelemetryServiceClient client = client(null);
        assertNull(client.asInterface(null));
        Binder local = new Binder();
        TelemetryServiceProxy proxy = new TelemetryServiceProxy(local);
        // With the proxy attached under the service descriptor, asInterface returns that attached
        // object itself.
        local.attachInterface(proxy, ClientTelemetryService.DESCRIPTOR);
        assertSame(proxy, client.asInterface(local));
        Binder remote = new Binder();
        // A binder with nothing attached gets wrapped in a new proxy whose asBinder is that same
        // binder.
        IInterface wrapped = client.asInterface(remote);
        assertTrue(wrapped instanceof TelemetryServiceProxy);
        assertSame(remote, wrapped.asBinder());
    }

    @Test
    public void requestExtrasCarryTag() {
        assertEquals("tag", client(new ClientOptions("tag")).getRequestExtras().getString("api"));
        // A null tag adds nothing, leaving the extras empty.
        assertTrue(client(new ClientOptions(null)).getRequestExtras().isEmpty());
    }
}
