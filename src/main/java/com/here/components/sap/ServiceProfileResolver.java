package com.here.components.sap;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.sdk.accessory.SAPeerAgent;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Resolves service profile version on remote device
 */
public class ServiceProfileResolver
{
    public static final String LOG_TAG = ServiceProfileResolver.class.getSimpleName();
    /**
     * The service class name is this prefix with the version key appended directly, with no
     * separator.
     */
    public static final String SERVICE_PROFILE_CLASS_PREFIX = "com.here.app.companion.GearServiceProfile";
    /**
     * This holds versions that failed in the current round and is cleared by each resolveAsync.
     */
    public final List<String> m_unsupportedVersions = new LinkedList<>();
    /**
     * Bound services are cached per version and reused until unbindResolvedServices clears them.
     */
    public final Map<SapService, ServiceConnection> m_sapServiceConnections = new HashMap<>();
    public final Map<String, SapService> m_sapServices = new HashMap<>();
    public final Context m_context;
    public final List<String> m_supportedVersions;
    public final ServiceProfileResolveListener m_listener;
    public SapService m_resolvingService;
    public String m_resolvingVersion;
    /**
     * Set by resolveAsync and cleared only in notifyResolved, so a second resolveAsync during a
     * round does nothing.
     */
    public volatile boolean m_isResolving = false;

    /**
     * Creates resolver with list of services version it can detect.
     *
     * @param context local context
     * @param supportedVersions list of versions this resolver supports
     * @param listener callback when resolved
     */
    public ServiceProfileResolver(
            @NonNull Context context,
            @NonNull List<String> supportedVersions,
            @NonNull ServiceProfileResolveListener listener)
    {
        m_context = context;
        m_supportedVersions = supportedVersions;
        m_listener = listener;
    }

    /**
     * Connects service with assistant version name and notifies listener of result
     *
     * @param versionKey service version to connect
     * @param peerConnectionListener listener notified of result
     */
    private void connectService(
            @NonNull String versionKey, @NonNull PeerConnectionListener peerConnectionListener)
    {
        // A cached service skips binding and goes straight to the connection check.
        SapService sapService = m_sapServices.get(versionKey);
        if (sapService != null) {
            notifyOrResolve(sapService, peerConnectionListener);
            return;
        }

        final ServiceConnection connection = new ServiceConnection()
        {
            @Override
            public void onServiceConnected(ComponentName component, IBinder service)
            {
                Log.d(LOG_TAG, "onServiceConnected() versionKey=" + versionKey
                        + " component=" + component);
                SapService sapService = ((SapService.SapBinder) service).getService();
                // Both maps are filled only here. onServiceDisconnected leaves the entries in
                // place.
                m_sapServices.put(versionKey, sapService);
                m_sapServiceConnections.put(sapService, this);
                notifyOrResolve(sapService, peerConnectionListener);
            }

            @Override
            public void onServiceDisconnected(ComponentName component)
            {
                Log.d(LOG_TAG, "onServiceDisconnected() versionKey=" + versionKey
                        + " component=" + component);
            }
        };

        String className = SERVICE_PROFILE_CLASS_PREFIX + versionKey;
        try {
            Class<?> clazz = Class.forName(className);
            // BIND_AUTO_CREATE starts the service if needed. The result arrives later in
            // onServiceConnected.
            m_context.bindService(
                    new Intent(m_context, clazz), connection, Context.BIND_AUTO_CREATE);
        } catch (ClassNotFoundException exception) {
            Log.e(LOG_TAG, "Service class not found: " + className);
            m_unsupportedVersions.add(versionKey);
            m_resolvingVersion = null;
            resolveNext();
        }
    }

    /**
     * Disconnect service for a given {@link SapService}.
     *
     * @param connection {@link ServiceConnection}
     */
    private void disconnectService(@Nullable ServiceConnection connection)
    {
        if (connection != null) {
            m_context.unbindService(connection);
        }
    }

    /**
     * @return next remote serviceProfile version to try for resolving or null if no more left
     */
    @Nullable
    private String getNextVersion()
    {
        for (String version : m_supportedVersions) {
            // The list order sets the order in which versions are tried. Failed versions and the
            // one in progress are skipped.
            if (!m_unsupportedVersions.contains(version) && !version.equals(m_resolvingVersion)) {
                return version;
            }
        }
        return null;
    }

    /**
     * Listen for peer connection status and tell results to listener
     *
     * @param sapService to listen for peer connection status
     * @param peerConnectionListener {@link PeerConnectionListener}.
     */
    private void notifyOrResolve(
            @NonNull SapService sapService,
            @NonNull PeerConnectionListener peerConnectionListener)
    {
        // An already connected device resolves immediately with the current version and no peer
        // search.
        if (sapService.isDeviceConnected()) {
            String resolvedVersion = m_resolvingVersion;
            m_resolvingVersion = null;
            notifyResolved(sapService, resolvedVersion);
        } else {
            // The service is kept so the peer callback can detach its listener and look up its
            // connection.
            m_resolvingService = sapService;
            sapService.addPeerConnectionListener(peerConnectionListener);
            sapService.findPeers();
        }
    }

    /**
     * Tell {@link ServiceProfileResolveListener} result and mark resolver as not working
     *
     * @param sapService to tell to {@link ServiceProfileResolveListener}
     * @param resolvedVersion found service version
     */
    private synchronized void notifyResolved(
            SapService sapService, String resolvedVersion)
    {
        // The listener runs before the flag is cleared and under this lock. A resolveAsync call
        // from inside the listener returns without starting a new round.
        m_listener.onResolved(sapService, resolvedVersion);
        m_isResolving = false;
    }

    /**
     * Resolve next known service version name until one succeeds or none are left
     */
    private void resolveNext()
    {
        String nextVersion = getNextVersion();
        // A null version means all versions are exhausted, and the listener is told with null
        // values.
        if (TextUtils.isEmpty(nextVersion)) {
            notifyResolved(null, null);
            return;
        }

        m_resolvingVersion = nextVersion;
        connectService(
                nextVersion,
                new PeerConnectionListener()
                {
                    @Override
                    public void onPeerSearchResult(boolean found)
                    {
                        // The version is captured before the pending state is cleared below.
                        String resolvingVersion = m_resolvingVersion;
                        if (!TextUtils.isEmpty(resolvingVersion)) {
                            Log.v(LOG_TAG, "onPeerSearchResult() version=" + resolvingVersion
                                    + " found=" + found);
                        }

                        // Clear the pending resolution state
                        SapService sapService = m_resolvingService;
                        m_resolvingVersion = null;
                        m_resolvingService = null;

                        if (sapService != null) {
                            sapService.removePeerConnectionListener(this);
                            ServiceConnection connection = m_sapServiceConnections.get(sapService);
                            // A version counts as unsupported when no peer was found or its
                            // service was not bound by this resolver. The next version is tried.
                            if (!found || connection == null) {
                                m_unsupportedVersions.add(resolvingVersion);
                                resolveNext();
                            } else {
                                notifyResolved(sapService, resolvingVersion);
                            }
                        } else {
                            resolveNext();
                        }
                    }

                    @Override
                    public void onPeerDisconnected(
                            ServiceProfileMessageHandler handler, PeerDisconnectReason reason)
                    {
                        // Not handled here
                    }

                    @Override
                    public void onPeerConnected(
                            @Nullable SAPeerAgent peerAgent,
                            ServiceProfileMessageHandler handler)
                    {
                        // Not handled here
                    }
                });
    }

    /**
     * Asynchronously starts resolving service versions
     */
    public synchronized void resolveAsync()
    {
        if (m_isResolving) {
            return;
        }
        // Every round starts again with all supported versions.
        m_unsupportedVersions.clear();
        m_isResolving = true;
        resolveNext();
    }

    /**
     * Unbind service reference used by this resolver.
     *
     * Note: Requires to call resolveAsync() again.
     */
    public synchronized void unbindResolvedServices()
    {
        for (Map.Entry<SapService, ServiceConnection> entry : m_sapServiceConnections.entrySet()) {
            SapService sapService = entry.getKey();
            ServiceConnection connection = entry.getValue();
            // Each service gets onDestroy before it is unbound.
            sapService.onDestroy();
            disconnectService(connection);
        }

        // Clearing both caches forces the next resolveAsync to bind services again.
        m_sapServiceConnections.clear();
        m_sapServices.clear();
    }
}
