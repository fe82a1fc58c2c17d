package com.here.components.core;

/**
 * Feature switches backed by GeneralPersistentValueGroup. Both switches accept every change, so
 * changeEnableState always returns true.
 */
public class GeneralImprovementFeatureSwitches {

    public static final FeatureSwitch TRAFFIC = new FeatureSwitch() {
        @Override
        public boolean isEnabled() {
            return GeneralPersistentValueGroup.getInstance().TrafficEnabled.get();
        }

        @Override
        public boolean changeEnableState(boolean enabled) {
            final GeneralPersistentValueGroup group = GeneralPersistentValueGroup.getInstance();
            // Returns true without waiting for the asynchronous write. This switch never refuses a
            // change.
            group.TrafficEnabled.setAsync(enabled);
            return true;
        }
    };

    public static final FeatureSwitch HERE_IMPROVEMENT_PROGRAM = new FeatureSwitch() {
        @Override
        public boolean isEnabled() {
            final GeneralPersistentValueGroup group = GeneralPersistentValueGroup.getInstance();
            return group.HereImprovementProgram.get();
        }

        @Override
        public boolean changeEnableState(boolean enabled) {
            final GeneralPersistentValueGroup group = GeneralPersistentValueGroup.getInstance();
            group.HereImprovementProgram.setAsync(enabled);
            // The analytics sinks follow the improvement program opt-in, so turning the program on
            // or off turns both sinks on or off with it.
            AnalyticSinksPersistentValueGroup.getInstance().AmplitudeEnabled.set(enabled);
            AnalyticSinksPersistentValueGroup.getInstance().NpsAmplitudeEnabled.set(enabled);
            return true;
        }
    };

    /**
     * Defines whether a feature is enabled.
     */
    public interface FeatureSwitch {
        /**
         * Returns whether the feature is enabled.
         */
        boolean isEnabled();

        /**
         * Tries to enable or disable the feature based on the <code>activate</code> parameter.
         * Implementations may refuse to enable or disable the feature.
         *
         * @return <code>true</code> if the <code>isEnabled()</code> state corresponds to
         *         <code>activate</code>
         */
        boolean changeEnableState(boolean activate);
    }
}
