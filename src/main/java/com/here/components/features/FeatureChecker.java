package com.here.components.features;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.components.preferences.BooleanPersistentValue;

/**
 * Simple helper to perform a three-layers feature-enabled check.
 *
 * Feature-enabled check makes sense if product wants to toggle particular feature or the whole
 * component basing on the:
 * <ul>
 *     <li>Build feature flag from gradle build</li>
 *     <li>Build flavor and debug state</li>
 *     <li>Developer settings flags on the device</li>
 * </ul>
 */
public class FeatureChecker {
    /**
     * Both flags default to false, so a checker that is never given withBuildFeatureFlag and
     * withDeveloperFlag is always disabled.
     */
    public boolean m_developerFlag;
    public boolean m_buildFeatureFlag;
    /**
     * Defaults to true, so a checker that is never given withBackendFlag skips this layer.
     */
    public boolean m_backendFlag = true;
    public final String m_buildFlavor;
    public final boolean m_isDebug;

    public FeatureChecker() {
        // An empty flavor makes isEnabled skip the flavor and debug layer.
        this("", false);
    }

    @NonNull
    public static FeatureChecker check() {
        return new FeatureChecker();
    }

    /**
     * If this method returns false effectively the verified component shouldn't be enabled.
     * The whole chain of feature-enabled checks is executed when invoking this method.
     *
     * @return false if at least one of the checked flag is false, true otherwise
     */
    public boolean isEnabled() {
        if (!m_buildFeatureFlag) {
            return false;
        }

        // Flavor layer: an empty flavor or "dev" passes. Any other flavor passes only when
        // m_isDebug is true.
        if (!TextUtils.isEmpty(m_buildFlavor) && !m_buildFlavor.equals("dev") && !m_isDebug) {
            return false;
        }

        if (!m_backendFlag) {
            return false;
        }

        if (!m_developerFlag) {
            return false;
        }

        return true;
    }

    /**
     * Chains a check with a build-controlled flag.
     * This flag can be toggled with a gradle config. It's useful for disabling some features
     * globally for all flavors.
     *
     * @param flag a boolean value to check
     *
     * @return self to support chained checks
     */
    @NonNull
    public FeatureChecker withBuildFeatureFlag(final boolean flag) {
        m_buildFeatureFlag = flag;
        return this;
    }

    /**
     * Chains a check with a flag switched remotely by the backend.
     *
     * @param flag a boolean value to check
     *
     * @return self to support chained checks
     */
    @NonNull
    public FeatureChecker withBackendFlag(final boolean flag) {
        m_backendFlag = flag;
        return this;
    }

    /**
     * Chains a check for optional developer flag.
     * This flag can be toggled from the developer settings.
     *
     * @param developerFlag the developer flag value
     *
     * @return self to support chained checks
     */
    @NonNull
    public FeatureChecker withDeveloperFlag(@NonNull final BooleanPersistentValue developerFlag) {
        // The value is read once, at chaining time. Later changes to the persistent value are not
        // seen by this checker.
        m_developerFlag = developerFlag.get();
        return this;
    }

    @VisibleForTesting
    public FeatureChecker(@VisibleForTesting @NonNull final String buildFlavor,
                   @VisibleForTesting final boolean isDebug) {
        m_buildFlavor = buildFlavor;
        m_isDebug = isDebug;
    }
}
