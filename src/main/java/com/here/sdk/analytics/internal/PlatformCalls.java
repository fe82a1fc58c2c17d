/*
 * Declares the platform layer that a concrete subclass must supply. It covers factories for
 * location requests, HTTP clients, deferred calls and SQLite connections, and facts about the
 * device, screen, network, carrier, locale, timezone and product. It also covers logging at four
 * levels, a slot for an app lifecycle listener, key-value storage and an optional segment database
 * migrator. Every member is abstract, so the subclass decides threading, caching and what a
 * missing value looks like.
 */
package com.here.sdk.analytics.internal;

public abstract class PlatformCalls
{
    public abstract LocationRequest createLocationRequest(LocationRequestListener listener);

    public abstract HttpClient createHttpClient(String baseUrl, HttpClientListener listener, String contentType);

    public abstract DeferredCall createDeferredCall(DeferredCallListener listener, long interval);

    /**
     * The listener here is a SQLiteDatabaseConnectListener, whose one callback, onDatabaseCreated,
     * returns a boolean; its CppProxy subclass forwards that call to native code.
     */
    public abstract SQLiteDatabaseConnect createSQLiteDatabaseConnect(String databasePath, SQLiteDatabaseConnectListener listener);

    public abstract void closeResources();

    public abstract float getScreenDensity();

    public abstract int getScreenWidth();

    public abstract int getScreenHeight();

    public abstract void fetchNetworkInfo();

    public abstract boolean isRoaming();

    public abstract String getTimezone();

    public abstract int getTimezoneOffset();

    public abstract String getAndroidId();

    public abstract String getLocale();

    public abstract String getLibraryName();

    public abstract String getProductName();

    public abstract String getProductVersion();

    public abstract String getProductBuild();

    public abstract String getProductNamespace();

    public abstract String getDeviceId();

    public abstract String getAdvertisingId();

    public abstract String getBrowserUserAgent();

    public abstract String getDeviceName();

    public abstract String getHardwareMachine();

    public abstract String getHardwareModel();

    public abstract String getOSVersion();

    public abstract String getSystemName();

    public abstract String getDeviceManufacturer();

    public abstract CarrierInfo getCarrierInfo();

    public abstract String getIMSI();

    public abstract String getMEID();

    public abstract String getIMEI();

    public abstract String getMSISDN();

    public abstract NetworkReachibilityStatus getNetworkReachibilityStatus();

    public abstract String getUUID();

    /**
     * Each log level takes one ready-made message string; any formatting happens before the call.
     */
    public abstract void logDebug(String message);

    public abstract void logInfo(String message);

    public abstract void logWarn(String message);

    public abstract void logError(String message);

    public abstract boolean setAppLifecycleListener(AppLifecycleListener listener);

    public abstract AppLifecycleListener getAppLifecycleListener();

    public abstract KeyValueStorage keyValueStorage();

    public abstract boolean isSegmentDatabaseMigrationSupported();

    public abstract SegmentDatabaseMigrator segmentDatabaseMigrator();

}
