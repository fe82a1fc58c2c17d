/*
 * Builds, for each ServerConfig constant, a nested map from each backend environment enum class to
 * a sorted map of that environment's property names and values, and renders it as a readable text
 * dump. get() walks ServerConfig.values() and stores the constant being processed in
 * m_currentServerConfig; each private helper reads its environment only from that field, so the
 * helpers must run after get() has set it. Values that need a Context are read with the
 * application context. A reflection failure in the SCBE helper is logged, not thrown, and drops
 * that whole server config from the result.
 */
package com.here.components.backends;

import android.content.Context;
import android.util.Log;

import com.here.components.packageloader.HereMapEnvironment;
import com.here.components.traffic.TrafficEnvironment;
import com.here.hadroid.HAServiceConfiguration;
import com.here.scbedroid.ScbeClient;
import com.here.scbedroid.backends.ScbeWebServiceBackend;
import com.here.scbedroid.backends.ServiceConfiguration;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class ServerList {

    private static final String LOG_TAG = "ServerList";

    /**
     * Shared cursor between get() and the helper methods: set at the start of each loop iteration
     * and left holding the last constant after get() returns.
     */
    private ServerConfig m_currentServerConfig;
    private final Context m_context;

    public ServerList(final Context context) {
        // Holds the application context, whose lifetime outlasts any activity or service context
        // passed in.
        m_context = context.getApplicationContext();
    }

    public Map<ServerConfig, Map<Class<? extends Enum<?>>, Map<String, String>>> get() {
        // Outer map is a HashMap, so the order of server configs in the result, and in toString(),
        // need not follow the enum declaration order.
        final Map<ServerConfig, Map<Class<? extends Enum<?>>, Map<String, String>>>
                serverConfigMap = new HashMap<>();

        for (final ServerConfig serverConfig : ServerConfig.values()) {
            try {
                // Must be assigned before the helpers below run, because each of them picks its
                // environment from this field.
                m_currentServerConfig = serverConfig;

                final Map<Class<? extends Enum<?>>, Map<String, String>> environmentMap = new HashMap<>();
                environmentMap.put(HereAccountEnvironment.class, getHereAccountEnvironmentMap());
                environmentMap.put(HereMapEnvironment.class, getHereMapEnvironmentMap());
                environmentMap.put(PlacesApiEnvironment.class, getPlacesApiEnvironmentMap());
                environmentMap.put(ScbeClient.ScbeEnvironment.class, getScbeEnvironmentMap());
                environmentMap.put(TrafficEnvironment.class, getTrafficEnvironmentMap());
                environmentMap.put(UriShortenerEnvironment.class, getUriShortenerEnvironmentMap());

                // Reached only if all six helpers succeed; if the SCBE helper throws, this config
                // gets no entry at all rather than a partial one.
                serverConfigMap.put(m_currentServerConfig, environmentMap);

            } catch (final NoSuchFieldException fieldException) {
                Log.e(LOG_TAG, "Could not get SCBE environment map; field did not exist",
                        fieldException);
            } catch (final IllegalAccessException illegalAccessException) {
                Log.e(LOG_TAG, "Could not get SCBE environment map; illegal access",
                        illegalAccessException);
            }
        }
        return serverConfigMap;
    }

    private Map<String, String> getHereAccountEnvironmentMap() {
        // TreeMap keeps keys sorted, so this map prints as appId, appSecret, enum name,
        // facebookAppId, serviceUrl.
        final Map<String, String> propertyMap = new TreeMap<>();
        final HereAccountEnvironment hereAccountEnvironment = m_currentServerConfig.m_hereAccountEnvironment;

        propertyMap.put("enum name", hereAccountEnvironment.name());
        propertyMap.put("appId",  hereAccountEnvironment.getAppId(m_context));
        propertyMap.put("appSecret", hereAccountEnvironment.getAppSecret(m_context));
        propertyMap.put("facebookAppId", hereAccountEnvironment.getFacebookAppId());
        propertyMap.put("serviceUrl",
                HAServiceConfiguration.getServiceUrlForEnvironment(hereAccountEnvironment.getEnvironment()));

        return propertyMap;
    }

    private Map<String, String> getHereMapEnvironmentMap() {
        final Map<String, String> propertyMap = new TreeMap<>();
        final HereMapEnvironment mapEnvironment = m_currentServerConfig.m_mapEnvironment;

        propertyMap.put("enum name", mapEnvironment.name());
        propertyMap.put("mapServerUrl", mapEnvironment.getMapServerUrl());
        propertyMap.put("satelliteServerUrl", mapEnvironment.getSatelliteServerUrl());
        propertyMap
                .put("streetLevelImageServerUrl", mapEnvironment.getStreetLevelImageServerUrl());
        propertyMap.put("terrainServerUrl", mapEnvironment.getTerrainServerUrl());

        return propertyMap;
    }

    private Map<String, String> getPlacesApiEnvironmentMap() {
        final Map<String, String> propertyMap = new TreeMap<>();
        final PlacesApiEnvironment placesApiEnvironment = m_currentServerConfig.m_placesApiEnvironment;

        propertyMap.put("enum name", placesApiEnvironment.name());
        propertyMap.put("appId", placesApiEnvironment.getAppId(m_context));
        propertyMap.put("appToken", placesApiEnvironment.getAppCode(m_context));
        propertyMap.put("permissionString", placesApiEnvironment.getLicenseKey());
        propertyMap.put("url", placesApiEnvironment.getUrl());

        return propertyMap;
    }

    private Map<String, String> getScbeEnvironmentMap() throws NoSuchFieldException, IllegalAccessException {
        final Map<String, String> propertyMap = new TreeMap<>();
        // The backend is built with a null first argument solely to read its configuration.
        final ScbeWebServiceBackend backend =
                    new ScbeWebServiceBackend(null,
                    m_currentServerConfig.m_scbeEnvironment);
        // The service configuration is only reachable through reflection
        final Field field =
                ScbeWebServiceBackend.class.getDeclaredField("configuration");
            // The field is not public, so access must be enabled before field.get; without it
            // IllegalAccessException is thrown and caught in get().
            field.setAccessible(true);
        final ServiceConfiguration configuration =
                (ServiceConfiguration) field.get(backend);
        // Only entry in this map; unlike the other helpers there is no "enum name" key, and the
        // key is capitalised.
        propertyMap.put("ServiceUrl", configuration.ServiceUrl);

        return propertyMap;
    }

    private Map<String, String> getTrafficEnvironmentMap() {
        final Map<String, String> propertyMap = new TreeMap<>();
        final TrafficEnvironment trafficEnvironment = m_currentServerConfig.m_trafficEnvironment;

        propertyMap.put("enum name", trafficEnvironment.name());
        propertyMap.put("baseUrl", trafficEnvironment.getBaseUrl());

        return propertyMap;
    }

    private Map<String, String> getUriShortenerEnvironmentMap() {
        final Map<String, String> propertyMap = new TreeMap<>();
        final UriShortenerEnvironment uriShortenerEnvironment =
                m_currentServerConfig.m_uriShortenerEnvironment;

        propertyMap.put("enum name", uriShortenerEnvironment.name());
        // Stored as a string so every property map has String values.
        propertyMap.put("createApiUri", uriShortenerEnvironment.getCreateApiUri().toString());

        return propertyMap;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("=============================== Serverlist start ===============================\n");

        // Calls get() again, so each toString() re-reads every environment of every server config.
        for (final Map.Entry<ServerConfig, Map<Class<? extends Enum<?>>, Map<String, String>>>
                serverConfigEntry : get().entrySet()) {
            builder.append(ServerConfig.class.getSimpleName() + "."
                    + serverConfigEntry.getKey().name());

            // Reference comparison is enough because enum constants are singletons; marks the
            // config Servers reports as active.
            if (serverConfigEntry.getKey() == Servers.getServerConfig()) {
                builder.append(" (CURRENTLY ACTIVE)");
            }

            builder.append(":\n");

            for (final Map.Entry<Class<? extends Enum<?>>, Map<String, String>>
                    mapEntry : serverConfigEntry.getValue().entrySet()) {
                // Each environment block is preceded by a blank line and indented two spaces, with
                // its properties indented four.
                builder.append("\n  " + mapEntry.getKey().getSimpleName() + "\n");
                for (final Map.Entry<String, String>
                        propertyEntry : mapEntry.getValue().entrySet()) {
                    builder.append("    " + propertyEntry.getKey() + ": "
                            + propertyEntry.getValue() + "\n");
                }
            }
            builder.append("\n\n");
        }

        builder.append("================================ Serverlist end ================================\n");

        return builder.toString();
    }
}
