/*
 * The service field carries the connection state: onServiceConnected sets it,
 * onServiceDisconnected clears it, and getService() and isConnected() read it. connect() must run
 * before either bind report, since it stores the callbacks those reports go to. Subclasses supply
 * the binder conversion, descriptor, telemetry switch, features and request extras, while
 * accounts, sign-in and scopes are all turned off here.
 */
package client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.AccountAccessor;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.Collections;
import java.util.Set;

import clientapi.Api;

/**
 * Client of a Play services service: binds it through getStartServiceAction() in the Play
 * services package and keeps asInterface() of its binder. The bound binder is the service itself,
 * so binding ends the connection: its outcome goes to connect()'s callbacks (the constructor's
 * callbacks are not called).
 */
public abstract class ServiceClient implements Api.Client, ServiceConnection {
    private final Context context;
    /**
     * Set by connect() and used for both the immediate bind-failure report and the later
     * onServiceConnected report.
     */
    private BaseGmsClient.ConnectionProgressReportCallbacks callbacks;
    private IInterface service;

    public ServiceClient(Context context, Looper looper, int serviceId, ClientSettings clientSettings,
                         GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                         GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // Of the constructor's arguments only the context is stored, and it is used to bind and
        // unbind the service.
        this.context = context;
    }

    public abstract IInterface asInterface(IBinder binder);

    public abstract boolean isTelemetryEnabled();

    public abstract String getServiceDescriptor();

    public abstract Feature[] getFeatures();

    public abstract Bundle getRequestExtras();

    public final IInterface getService() {
        return service;
    }

    @Override
    public void connect(BaseGmsClient.ConnectionProgressReportCallbacks connectionCallbacks) {
        callbacks = connectionCallbacks;
        // Setting the package makes the intent explicit, so it can only match a service in the
        // package that getEndpointPackageName() returns.
        Intent intent = new Intent(getStartServiceAction()).setPackage(getEndpointPackageName());
        // When bindService returns false no connection will arrive, so SERVICE_MISSING is reported
        // right away instead.
        if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
            callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = asInterface(binder);
        // If asInterface returns null, the binding is dropped, since there is no usable service to
        // keep it for.
        if (service == null) {
            context.unbindService(this);
        }
        // The same SERVICE_MISSING code covers both a failed bind and a binder that asInterface
        // rejects.
        callbacks.onReportServiceBinding(service != null ? ConnectionResult.RESULT_SUCCESS
                : new ConnectionResult(ConnectionResult.SERVICE_MISSING));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The binding itself is kept, and isConnected() stays false until onServiceConnected runs
        // again.
        service = null;
    }

    @Override
    public boolean isConnected() {
        return service != null;
    }

    @Override
    public boolean requiresAccount() {
        return false;
    }

    /** The service sends no feature list, so the ones this API declares are taken as offered. */
    @Override
    public Feature[] getAvailableFeatures() {
        return getFeatures();
    }

    @Override
    public void removeCallbacks(BaseGmsClient.SignOutCallbacks callbacks) {
    }

    @Override
    public void setAttributionTag(String tag) {
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public boolean requiresGooglePlay() {
        return true;
    }

    @Override
    public Set<Scope> getScopes() {
        // No scopes are requested, so an empty immutable set is returned.
        return Collections.emptySet();
    }

    /** Nothing to ask: the bound binder already is the service. */
    @Override
    public void getRemoteService(AccountAccessor accountAccessor, Set<Scope> scopes) {
    }

    @Override
    public String getEndpointPackageName() {
        return "com.google.android.gms";
    }
}
