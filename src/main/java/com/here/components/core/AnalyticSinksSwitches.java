/*
 * Provides one on/off switch per analytics target, each backed by a persisted boolean preference.
 * getSinkSwitch maps an event target to its switch. Each switch caches the stored value when it is
 * built and keeps that cache current through a change listener on the preference. It writes to the
 * preference only when the requested state differs from the cache.
 */
package com.here.components.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.here.components.analytics.BaseAnalyticsEvent;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.components.preferences.PersistentValueChangeListener;
import com.here.components.preferences.ValueStoreFactory;
import com.here.components.utils.ApplicationContextProvider;
import com.here.utils.Preconditions;

public class AnalyticSinksSwitches {

    /**
     * The preference is created lazily in the private "test" SharedPreferences file with a default
     * of true. The first call comes from SimpleSinkSwitch's initializer during construction, and
     * later calls return the same instance.
     */
    public static final SinkSwitch TEST_SINK = new SimpleSinkSwitch() {
        private BooleanPersistentValue m_preference;

        @Override
        public BooleanPersistentValue getPreference() {
            if (m_preference != null) {
                return m_preference;
            }
            SharedPreferences sharedPreferences = ApplicationContextProvider
                    .getApplicationContext()
                    .getSharedPreferences("test", Context.MODE_PRIVATE);
            Preconditions.checkNotNull(sharedPreferences);
            m_preference = new BooleanPersistentValue("test", "test", true,
                   ValueStoreFactory.createSimpleValueStore(sharedPreferences));
            return m_preference;
        }
    };

    public static final SinkSwitch APPSFLYER_SINK = new SimpleSinkSwitch() {
        @Override
        public BooleanPersistentValue getPreference() {
            return AnalyticSinksPersistentValueGroup.getInstance().AppsFlyerEnabled;
        }
    };

    public static final SinkSwitch AMPLITUDE_SINK = new SimpleSinkSwitch() {
        @Override
        public BooleanPersistentValue getPreference() {
            return AnalyticSinksPersistentValueGroup.getInstance().AmplitudeEnabled;
        }
    };


    @NonNull
    public static final SinkSwitch getSinkSwitch(BaseAnalyticsEvent.Target target){
        switch (target){
            case AMPLITUDE: return AMPLITUDE_SINK;
            case APPSFLYER: return APPSFLYER_SINK;
            // Any target other than AMPLITUDE or APPSFLYER falls back to TEST_SINK.
            default: return TEST_SINK;
        }
    }

    public interface SinkSwitch {
        boolean isEnabled();
        void changeEnableState(boolean enabled);
    }

    public abstract static class SimpleSinkSwitch implements AnalyticSinksSwitches.SinkSwitch {

        /**
         * This is declared above the initializer block, so it is already assigned when the block
         * registers it. Within this class it is the only code that updates m_cached.
         */
        public final PersistentValueChangeListener<Boolean> m_listener =
                new PersistentValueChangeListener<Boolean>() {
                    @Override
                    public void onPreferenceValueChanged(final Boolean preference) {
                        boolean newValue = preference.booleanValue();
                        if( m_cached != newValue ) {
                            m_cached = newValue;
                        }
                    }
                };

        public boolean m_cached;

        {
            // This runs before the anonymous subclasses' own initializers, so getPreference must
            // work on a partly built object, as TEST_SINK's lazy getter does.
            m_cached = getPreference().get();
            getPreference().addListener(m_listener);
        }

        public abstract BooleanPersistentValue getPreference();

        @Override
        public final boolean isEnabled(){
            return m_cached;
        }

        @Override
        public final void changeEnableState(boolean enabled){
            // This writes only on a change and leaves m_cached alone. isEnabled reflects the new
            // value once the preference notifies m_listener. For example, with a cache of true,
            // changeEnableState(false) calls set(false), and the listener then sets the cache to
            // false.
            if( m_cached != enabled ) {
                getPreference().set(enabled);
            }
        }

    }
}
