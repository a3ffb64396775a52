/*
 * Checks the client API helpers. The buildClientLegacy entry point yields the same client type as
 * buildClient, and a builder that overrides nothing throws from buildClient. ApiException formats
 * its message as "code: message", and UnsupportedFeatureException names the feature.
 */
package clientapi;

import static org.junit.Assert.*;

import android.os.Looper;

import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.client.ClientOptions;
import app.telemetry.TelemetryClient;
import app.telemetry.TelemetryServiceClient;
import base.Features;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    @Test
    public void legacyBuildForwardsToBuildClient() {
        // The telemetry builder's legacy entry point yields a TelemetryServiceClient, the same
        // type its buildClient produces.
        Object client = TelemetryClient.clientBuilder.buildClientLegacy(RuntimeEnvironment.getApplication(),
                Looper.getMainLooper(), null, new ClientOptions("t"), null, null);
        assertTrue(client instanceof TelemetryServiceClient);
    }

    @Test(expected = UnsupportedOperationException.class)
    public void defaultBuildClientThrows() {
        // The anonymous subclass overrides nothing, so the inherited buildClient is what runs and
        // throws.
        new Api.AbstractClientBuilder<Api.Client, Object>() {
        }.buildClient(RuntimeEnvironment.getApplication(), Looper.getMainLooper(), null, null, null, null);
    }

    @Test
    public void apiExceptionMessage() {
        assertEquals("8: boom", new ApiException(new Status(8, "boom")).getMessage());
        // Without a message, the part after ": " stays empty rather than showing null.
        assertEquals("8: ", new ApiException(new Status(8)).getMessage());
    }

    @Test
    public void unsupportedFeatureNamesIt() {
        // For Features.REQUIRED the message contains CLIENT_TELEMETRY.
        assertTrue(new UnsupportedFeatureException(Features.REQUIRED).getMessage().contains("CLIENT_TELEMETRY"));
    }
}
