/*
 * Wraps the Apptimize SDK in static calls that all go through a replaceable Delegate, which
 * setDelegate or reset can swap. setup does nothing when the persistent ApptimizeEnabled setting
 * is off. Otherwise it builds options and a device name, starts the SDK, sets the online state and
 * then forces variants read from a file or from the developer options. Feature checks look in a
 * local override map first. Without an override they need both the persistent setting and the
 * chosen strategy, feature flag or dynamic boolean, to report on. Dynamic value getters read
 * through the delegate without any of those checks.
 */
package com.here.components.apptimize;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.apptimize.Apptimize;
import com.apptimize.ApptimizeOptions;
import com.apptimize.ApptimizeTestInfo;
import com.apptimize.ApptimizeVar;
import com.here.components.backends.Servers;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.utils.StorageUtils;
import com.here.components.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HereApptimize {

    private static final String LOG_TAG = HereApptimize.class.getSimpleName();

    /**
     * Local overrides keyed by variant name. An entry decides the check on its own, ignoring both
     * the persistent setting and Apptimize. Filled by setVariantEnabled and emptied by reset.
     */
    private static final Map<String, Boolean> VARIANTS_MAP = new HashMap<>();

    /**
     * Receives every SDK call in this class. The strategies below read this field at call time, so
     * a delegate swapped in later is used by later checks.
     */
    private static Delegate s_delegate = new Delegate();

    /**
     * Example: with no override, the setting on and the strategy reporting true, the result is
     * true. With the setting off it is false.
     */
    private static boolean checkVariantEnabled(String name, HereApptimize.VariantCheckingStrategy
            strategy) {

        if (VARIANTS_MAP.containsKey(name)) {
            // locally overridden value
            return VARIANTS_MAP.get(name);

        } else {
            // generally, we consider feature enabled if apptimize persistent setting is ON
            // *and* AppTimize flag/rollout is ON
            boolean apptimizeEnabled = GeneralPersistentValueGroup
                    .getInstance()
                    .ApptimizeEnabled
                    .get();

            // && short-circuits, so the strategy, and with it the SDK, is not asked when the
            // persistent setting is off.
            return apptimizeEnabled && strategy.isVariantEnabled(name);
        }
    }

    /**
     * Forces each id in list order. It is only called after resetForcedVariantIds has cleared the
     * earlier forced variants.
     */
    private static void applyForcedVariantIds(final List<Long> variantIds) {
        for (final long variantId: variantIds) {
            s_delegate.forceVariant(variantId);
        }
    }

    /**
     * Turns comma-separated file text into variant ids. Characters matched by the regex class are
     * removed, then each piece is trimmed and parsed, and ids of zero or below are dropped: "12,
     * 0, 34" gives [12, 34]. A non-numeric piece throws NumberFormatException, and so does an
     * empty piece from empty text or a leading or doubled comma.
     */
    @SuppressWarnings("PMD.AvoidDeeplyNestedIfStmts")
    private static List<Long> parseVariantFileContent(final String str)
            throws NumberFormatException, IOException {

        // Null is reported as NumberFormatException so the caller's number-format handler logs it.
        if (str == null) {
            throw new NumberFormatException("Cannot parse a null string.");
        }

        final List<Long> variantIds = new ArrayList<>();

        for (final String variantIdStr : str.replaceAll("[\\\\r\\\\n]", "").split(",")) {
            final long variantId = Long.parseLong(variantIdStr.trim());
            if (variantId > 0) {
                variantIds.add(variantId);
            }
        }

        return variantIds;
    }

    /**
     * Package-private. Installs a fresh SDK-backed delegate and drops every local override, the
     * same state the class starts with.
     */
    static void reset() {
        s_delegate = new Delegate();
        VARIANTS_MAP.clear();
    }

    /**
     * Clears first, so a null or empty list leaves nothing forced instead of keeping the old set.
     */
    private static void resetForcedVariantIds(final List<Long> variantIds) {
        s_delegate.clearAllForcedVariants();
        if (isForcedVariantListValid(variantIds)) {
            applyForcedVariantIds(variantIds);
        }
    }

    public static void setApptimizeOnline(boolean isOnline) {
        s_delegate.setApptimizeOnline(isOnline);
    }

    /**
     * Every later call uses this delegate, including both feature strategies.
     */
    public static void setDelegate(Delegate delegate) {
        s_delegate = delegate;
    }

    /**
     * Overrides the Apptimize result for the given variant name.
     */
    static void setVariantEnabled(String name, boolean enabled) {
        // The entry beats the persistent setting and Apptimize until reset() clears the map.
        VARIANTS_MAP.put(name, enabled);
    }

    /**
     * Returns before touching the SDK when ApptimizeEnabled is off, so no setup, online state or
     * forced variants are applied then.
     */
    public static void setup(Context context, DashboardVisibility apptimizeDashboardVisibility,
                             boolean isApptimizeOnline) {

        if (!GeneralPersistentValueGroup.getInstance().ApptimizeEnabled.get()) {
            // in case apptimize is not enabled, do not launch it
            return;
        }

        Context appContext = context.getApplicationContext();

        ApptimizeOptions apptimizeOptions = new ApptimizeOptions();
        // HIDDEN disables developer mode, and SHOWN leaves it enabled.
        apptimizeOptions.setDeveloperModeDisabled(
                apptimizeDashboardVisibility == DashboardVisibility.HIDDEN);

        // The developer-option name wins. If it is empty, the Bluetooth adapter name is tried, and
        // a name is set only if one of them is non-empty.
        String deviceName = GeneralPersistentValueGroup.getInstance().DevOptionApptimizeDeviceName.getValue();
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = getBluetoothDeviceName();
        }

        if (!TextUtils.isEmpty(deviceName)) {
            apptimizeOptions.setDeviceName(deviceName);
        }

        // The key is decrypted using the original context, while the SDK receives the application
        // context.
        s_delegate.setup(appContext,
                Servers.getApptimizeEnvironment().getKey(context),
                apptimizeOptions);
        // Online state and forced variants are applied only after the delegate's setup call.
        setApptimizeOnline(isApptimizeOnline);

        setupForcedVariants(context);
    }

    /**
     * The developers can set the apptimize variant manually from the developer menu or using a
     * file. We first try to get the variant from the file and if the file is not there then we
     * check the apptimize value in GeneralPersistentValueGroup.
     */
    private static void setupForcedVariants(Context context) {
        // Any exception from file lookup, developer options or the delegate is logged as a
        // warning, so this step never passes an exception on.
        try {
            List<Long> variantIds = null;
            File variantFile = StorageUtils.getApptimizeForcedVariantFile(context);
            // A missing or unreadable file leaves variantIds null, which goes straight to the
            // developer option.
            if (variantFile.isFile() && variantFile.canRead()) {
                try {
                    String variants = FileUtils.readFile(variantFile, "UTF-8");
                    // A parse failure skips this assignment and leaves variantIds null, so the
                    // file counts as absent.
                    variantIds = parseVariantFileContent(variants);
                } catch (IOException exception) {
                    Log.e(LOG_TAG, "Failed to read " + variantFile, exception);
                } catch (NumberFormatException exception) {
                    Log.e(LOG_TAG, "Content in " + variantFile + " is not a number", exception);
                }
            }

            // Example: a file holding only "0" parses to an empty list, which is invalid, so the
            // developer option is used.
            if (!isForcedVariantListValid(variantIds)) {
                // no valid variants file
                variantIds = getForcedVariantsFromDevOptions();
            }

            // Always runs, so forced variants from an earlier setup are cleared even when neither
            // source yields an id.
            resetForcedVariantIds(variantIds);
        } catch (Exception e) {
            Log.w(LOG_TAG, "could not set forced variant", e);
        }
    }

    private static boolean isForcedVariantListValid(List<Long> list) {
        // Null and empty both mean there is nothing to force.
        return list != null && !list.isEmpty();
    }

    /**
     * A positive stored id gives a one-element list, and anything else gives an empty list, so a
     * stored 0 gives [].
     */
    private static List<Long> getForcedVariantsFromDevOptions() {
        List<Long> list = new ArrayList<>();
        long variant = GeneralPersistentValueGroup.getInstance().DevOptionApptimizeForcedVariant.get();
        if (variant > 0) {
            list.add(variant);
        }
        return list;
    }

    /**
     * Returns null when there is no adapter or when any exception is thrown while reading it.
     */
    private static String getBluetoothDeviceName() {
        try {
            final BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
            return btAdapter == null ? null : btAdapter.getName();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Goes straight to the delegate, with no override or persistent-setting gate.
     */
    public static Map<String, ApptimizeTestInfo> getTestInfo() {
        return  s_delegate.getTestInfo();
    }

    public static boolean isDynamicVariableSwitchEnabled(String feature) {
        // The dynamic strategy reads a boolean dynamic variable whose default is false.
        return checkVariantEnabled(feature, s_dynamicVariableStrategy);
    }

    public static boolean isFeatureFlagEnabled(String feature) {
        // The feature flag strategy asks the SDK whether the named flag is on.
        return checkVariantEnabled(feature, s_featureFlagStrategy);
    }

    /**
     * Bypasses the override map and the persistent setting. For the boolean, integer and double
     * getters the boxed default is unboxed, so a null default throws NullPointerException.
     */
    public static boolean getDynamicBoolean(ApptimizeDynamicVariables.DynamicVariable<Boolean> dynamicVariable) {
        return s_delegate.getDynamicBoolean(dynamicVariable.getName(), dynamicVariable.getDefaultValue());
    }

    public static String getDynamicString(ApptimizeDynamicVariables.DynamicVariable<String> dynamicVariable) {
        return s_delegate.getDynamicString(dynamicVariable.getName(), dynamicVariable.getDefaultValue());
    }

    public static int getDynamicInteger(ApptimizeDynamicVariables.DynamicVariable<Integer> dynamicVariable) {
        return s_delegate.getDynamicInteger(dynamicVariable.getName(), dynamicVariable.getDefaultValue());
    }

    public static double getDynamicDouble(ApptimizeDynamicVariables.DynamicVariable<Double> dynamicVariable) {
        return s_delegate.getDynamicDouble(dynamicVariable.getName(), dynamicVariable.getDefaultValue());
    }

    public static void trackEvent(String eventName) {
        s_delegate.trackEvent(eventName);
    }

    /**
     * Reports whether a variant is on from Apptimize alone. checkVariantEnabled combines this with
     * the overrides and the persistent setting.
     */
    private interface VariantCheckingStrategy {
        boolean isVariantEnabled(String name);
    }

    /**
     * Forwards each call to an Apptimize static. It is public and non-final, so a substitute can
     * be installed with setDelegate.
     */
    public static class Delegate {

        @SuppressWarnings("PMD.UnnecessaryConstructor")
        public Delegate() {}

        public Map<String, ApptimizeTestInfo> getTestInfo() {
            return Apptimize.getTestInfo();
        }

        public void setApptimizeOnline(boolean isOnline) {
            // Inverted because the SDK takes an offline flag.
            Apptimize.setOffline(!isOnline);
        }

        public void clearAllForcedVariants() {
            Apptimize.clearAllForcedVariants();
        }

        public void forceVariant(long variantId) {
            Apptimize.forceVariant(variantId);
        }

        public void setup(Context context, String apptimizeKey, ApptimizeOptions options) {
            Apptimize.setup(context, apptimizeKey, options);
        }

        public boolean isFeatureFlagOn(String flag) {
            return Apptimize.isFeatureFlagOn(flag);
        }

        public boolean isDynamicVariableFeatureSwitchEnabled(String flag) {
            // Reads the named boolean dynamic variable with false as its default.
            return ApptimizeVar.createBoolean(flag, false).value();
        }

        public boolean getDynamicBoolean(String name, boolean defaultValue) {
            return ApptimizeVar.createBoolean(name, defaultValue).value();
        }

        public int getDynamicInteger(String name, int defaultValue) {
            return ApptimizeVar.createInteger(name, defaultValue).value();
        }

        public double getDynamicDouble(String name, double defaultValue) {
            return ApptimizeVar.createDouble(name, defaultValue).value();
        }

        public String getDynamicString(String name, String defaultValue) {
            return ApptimizeVar.createString(name, defaultValue).value();
        }

        public void trackEvent(String eventName) {
            Apptimize.track(eventName);
        }
    }

    /**
     * Uses Apptimize dynamic variables.
     */
    private final static VariantCheckingStrategy s_dynamicVariableStrategy = name ->
            s_delegate.isDynamicVariableFeatureSwitchEnabled(name);

    /**
     * This strategy uses Apptimize feature flags.
     */
    private final static VariantCheckingStrategy s_featureFlagStrategy = name ->
            s_delegate.isFeatureFlagOn(name);
}
