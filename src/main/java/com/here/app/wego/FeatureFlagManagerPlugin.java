/*
 * Exposes native feature flags to Flutter over a method channel and stores overrides in a private
 * SharedPreferences file. Companion.registerChannel binds a plugin instance to the channel and
 * preloads a static per-flag cache, and onMethodCall then dispatches by method name. A flag counts
 * as enabled when its build-time switch is on or its stored boolean is true; that boolean is keyed
 * by the enum constant's name. Only isHsdkMapViewEnabled uses the cache, while getAllFeatureFlags
 * reads preferences afresh and reports them under the string keys from keyFor.
 */
package com.here.app.wego;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FeatureFlagManagerPlugin implements MethodChannel.MethodCallHandler {
    /**
     * Name of the SharedPreferences file used both by the write in setHsdkMapView and by the reads
     * in isFeatureEnabled; both sides must use the same name for a write to be seen.
     */
    private final static String nativeFeaturePrefsKey = "Native_prefs";
    private final BinaryMessenger messenger;
    private final Context applicationContext;

    public FeatureFlagManagerPlugin(@NotNull Context applicationContext, @NotNull BinaryMessenger messenger) {
        this.applicationContext = applicationContext;
        this.messenger = messenger;
    }

    /**
     * Maps a flag to the key used in the getAllFeatureFlags reply, so HsdkMapView becomes
     * "hsdk-mapview". This key differs from the preference key, which is the constant's name. A
     * constant with no case here falls to the default branch and throws.
     */
    private String keyFor(FeatureFlag flag) {
        switch(flag) {
            case HsdkMapView:
                return "hsdk-mapview";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        Object value = null;
        Map<String, Object> args = null;
        FeatureFlag flag = null;

        // Arguments are only used by setHsdkMapView
        value = call.arguments;
        // Arguments that are not a map leave args null, and setHsdkMapView then answers with false
        // rather than failing.
        if (value instanceof Map) {
            //noinspection unchecked
            args = (Map<String, Object>) value;
        }

        if (call.method == null) {
            result.notImplemented();
            return;
        }

        switch(call.method) {
            case "isHsdkMapViewEnabled":
                // Fills the cache lazily if registerChannel has not already done so. After that,
                // the cached value is returned without reading preferences again.
                if (dynamicFeatureFlags.get(FeatureFlag.HsdkMapView) == null) {
                    dynamicFeatureFlags.put(FeatureFlag.HsdkMapView, Companion.isFeatureEnabled(FeatureFlag.HsdkMapView, applicationContext));
                }
                value = dynamicFeatureFlags.get(FeatureFlag.HsdkMapView);
                result.success(value);
                break;
            case "setHsdkMapView":
                if (args != null) {
                    value = args.get("isEnabled");
                    // Only a Boolean isEnabled is stored. A missing key or a value of another type
                    // yields success(false), so the caller learns through the result value, not an
                    // error, that nothing was written.
                    if (value instanceof Boolean) {
                        boolean isEnabledValue = (boolean) value;
                        SharedPreferences prefs = applicationContext.getSharedPreferences(nativeFeaturePrefsKey, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean(FeatureFlag.HsdkMapView.toString(), isEnabledValue);
                        // apply updates the in-memory preferences at once and writes to disk
                        // asynchronously, so success(true) can be sent before the value reaches
                        // disk.
                        editor.apply();
                        result.success(true);
                    } else {
                        result.success(false);
                    }
                } else {
                    result.success(false);
                }
                break;
            case "getAllFeatureFlags":
                // LinkedHashMap keeps the reply in enum declaration order.
                Map<String, Boolean> allFlags = new LinkedHashMap<String, Boolean>();
                for (FeatureFlag feature : FeatureFlag.values()) {
                    allFlags.put(keyFor(feature), Companion.isFeatureEnabled(feature, applicationContext));
                }
                value = allFlags;
                result.success(value);
                break;
            default:
                result.notImplemented();
        }
    }

    /**
     * Static, so every plugin instance and Companion share this cache. EnumMap returns null for a
     * flag not yet loaded, and the isHsdkMapViewEnabled branch relies on that null.
     */
    private static EnumMap<FeatureFlag, Boolean> dynamicFeatureFlags = new EnumMap(FeatureFlag.class);
    public final static Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        private void loadAllFeatureFlags(@NotNull Context context) {
            dynamicFeatureFlags.put(FeatureFlag.HsdkMapView, isFeatureEnabled(FeatureFlag.HsdkMapView, context));
        }

        /**
         * With the build switch on, HsdkMapView reports true whatever is stored. Otherwise it
         * falls back to the stored value, which defaults to false when nothing was written.
         */
        public final boolean isFeatureEnabled(@NotNull FeatureFlag flag, @NotNull Context context) {
            if (flag == FeatureFlag.HsdkMapView) {
                // If feature is enabled in build config, or if is enabled in dynamic config
                return BuildConfig.HSDK_MAPVIEW_FEATURE_ENABLED
                        || context.getSharedPreferences(nativeFeaturePrefsKey, Context.MODE_PRIVATE).getBoolean(FeatureFlag.HsdkMapView.toString(), false);
            } else {
                return context.getSharedPreferences(nativeFeaturePrefsKey, Context.MODE_PRIVATE).getBoolean(flag.toString(), false);
            }
        }

        /**
         * The handler is set before the cache is preloaded, and the preload reads preferences on
         * the calling thread.
         */
        public final void registerChannel(@NotNull Context context, @NotNull BinaryMessenger messenger) {
            MethodChannel channel = new MethodChannel(messenger, "com.here.app.wego.native_feature_flag_manager");
            channel.setMethodCallHandler(new FeatureFlagManagerPlugin(context, messenger));
            loadAllFeatureFlags(context);
        }
    }
}
