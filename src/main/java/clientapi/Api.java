/*
 * Describes a client API in the pattern of Google Play services' Api. A holder pairs a client
 * builder with an options type, and nested interfaces define options that carry an Account or a
 * GoogleSignInAccount, plus the contract a connectable client must meet. The builder base class
 * throws until a subclass overrides buildClient, and its deprecated legacy method forwards to
 * buildClient.
 */
package clientapi;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.AccountAccessor;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class Api<O extends Api.ApiOptions>{

    public final AbstractClientBuilder<?, O> clientBuilder;

    public final String apiName;

    /**
     * The clientKey argument is not stored, and apiName gets the same fixed text for every
     * instance whatever builder is passed.
     */
    public <C extends Client> Api(AbstractClientBuilder<C, O> clientBuilder,
                                  ClientKey<C> clientKey) {
        apiName = "ClientTelemetry.API";
        this.clientBuilder = clientBuilder;
    }

    public interface ApiOptions {

        interface HasAccountOptions extends ApiOptions {
            Account getAccount();
        }

        interface HasGoogleSignInAccountOptions extends ApiOptions {
            GoogleSignInAccount getGoogleSignInAccount();
        }

    }

    public static class AnyClientKey<C extends AnyClient> {
    }

    public static final class ClientKey<C extends Client> extends AnyClientKey<C> {
    }

    public static abstract class BaseClientBuilder<T extends AnyClient, O> {
    }

    public interface AnyClient {
    }

    /**
     * Contract for a connectable client: connection control and state, account and sign-in
     * requirements, the features and scopes it exposes, and the remote service lookup.
     */
    public interface Client extends AnyClient {
        void connect(BaseGmsClient.ConnectionProgressReportCallbacks connectionCallbacks);

        boolean isConnected();

        boolean requiresAccount();

        Feature[] getAvailableFeatures();

        void removeCallbacks(BaseGmsClient.SignOutCallbacks callbacks);

        void setAttributionTag(String tag);

        boolean requiresSignIn();

        boolean requiresGooglePlay();

        int getMinApkVersion();

        String getStartServiceAction();

        Set<Scope> getScopes();

        void getRemoteService(AccountAccessor accountAccessor, Set<Scope> scopes);

        String getEndpointPackageName();
    }

    public static abstract class AbstractClientBuilder<T extends Client, O> extends BaseClientBuilder<T, O> {

        /**
         * Unless overridden, this throws UnsupportedOperationException, so a builder that does not
         * override it fails at the moment a client is built.
         */
        public T buildClient(Context context, Looper looper, ClientSettings clientSettings, O options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
            throw new UnsupportedOperationException("buildClient must be implemented");
        }

        @Deprecated
        public T buildClientLegacy(Context context, Looper looper, ClientSettings clientSettings, O options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
            // Passes all six arguments through unchanged, so overriding buildClient also changes
            // what this path returns.
            return buildClient(context, looper, clientSettings, options, connectionCallbacks, connectionFailedListener);
        }
    }

}
