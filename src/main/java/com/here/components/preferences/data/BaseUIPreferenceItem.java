/*
 * Base model item for preference views: it stores an optional enabler, a priority, an optional
 * configurable, a requirements listener, a UI notifier and a weakly held context, mostly through
 * setters that return this for chaining. Status comes from the enabler, or ENABLED when none is
 * set. The show and hide view callbacks pass through to the configurable, and showing also records
 * the context, so getContext yields the last shown context until it is collected. getState and
 * stopListening do nothing here and are overridden by subclasses such as BasePreference and
 * BooleanPreferenceBase.
 */
package com.here.components.preferences.data;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.utils.Preconditions;

import java.lang.ref.WeakReference;

/**
 * This is a base class for composite preferences like:
 * - group title
 * - boolean preference with on/off switch
 * - int preference
 * - string preference
 * - composite preference with different internal mechanics (with tooltip, with switchable states etc.)
 *
 * It is used like restriction for preferences to become preferences view items.
 *
 * Also it contains all logic for rendering out of the scope of view (context and logic of views).
 *
 */
public class BaseUIPreferenceItem implements PreferenceEnabler {
    public @Nullable PreferenceEnabler m_preferenceEnabler;
    /**
     * Set by CompositePreference.setStatePreference when this item becomes, or stops being, a
     * composite's state preference.
     */
    public boolean m_statePreference;
    public UINotifier m_notifier;
    /**
     * Starts as a reference to null, so getContext returns null before the first show; being weak,
     * it does not keep the context alive.
     */
    @NonNull public WeakReference<Context> m_contextReference = new WeakReference<Context>(null);
    public int m_priority = 0;
    public @Nullable Configurable<?> m_configurable;
    public @Nullable PreferenceRequirementsListener m_requirementsListener;

    public BaseUIPreferenceItem() {
    }

    public BaseUIPreferenceItem(PreferenceEnabler enabler,
            int priority,
            Configurable<?> configurable,
            PreferenceRequirementsListener requirementsListener) {
        setPreferenceEnabler(enabler);
        setPriority(priority);
        setConfigurable(configurable);
        setRequirementsListener(requirementsListener);
    }

    public Configurable<?> getConfigurable() {
        return m_configurable;
    }

    public Context getContext() {
        return m_contextReference.get();
    }

    /**
     * No state by default; the committed flag lets subclasses choose between the stored and the
     * buffered value, as BooleanPreferenceBase does.
     */
    public @Nullable Object getState(boolean committed) {
        return null;
    }

    public UINotifier getNotifier() {
        return m_notifier;
    }

    public PreferenceEnabler getPreferenceEnabler() {
        return m_preferenceEnabler;
    }

    public int getPriority() {
        return m_priority;
    }

    public PreferenceRequirementsListener getRequirementsListener() {
        return m_requirementsListener;
    }

    @NonNull
    @Override
    public PreferenceStatus getStatus() {
        // Without an enabler the item counts as enabled; otherwise the enabler's status is
        // returned unchanged.
        return m_preferenceEnabler == null
                ? Preconditions.checkNotNull(PreferenceStatus.ENABLED)
                : m_preferenceEnabler.getStatus();
    }

    public void onAboutToHidePreferencesView() {
        if (getConfigurable() != null) {
            getConfigurable().onAboutToHidePreferencesView();
        }
    }

    public void onAboutToShowPreferencesView(Context context) {
        // The context is stored before the configurable runs, so getContext already returns it
        // during that call.
        setContext(Preconditions.checkNotNull(context));
        if (getConfigurable() != null) {
            getConfigurable().onAboutToShowPreferencesView(context);
        }
    }

    public BaseUIPreferenceItem setConfigurable(Configurable<?> configurable) {
        m_configurable = configurable;
        return this;
    }

    public void setContext(@NonNull Context context) {
        m_contextReference = new WeakReference<>(context);
    }

    public void setNotifier(UINotifier notifier) {
        m_notifier = notifier;
    }

    public BaseUIPreferenceItem setPreferenceEnabler(PreferenceEnabler preferenceEnabler) {
        m_preferenceEnabler = preferenceEnabler;
        return this;
    }

    public BaseUIPreferenceItem setPriority(int priority) {
        m_priority = priority;
        return this;
    }

    public BaseUIPreferenceItem setRequirementsListener(
            @Nullable PreferenceRequirementsListener requirementsListener) {
        m_requirementsListener = requirementsListener;
        return this;
    }

    public void setStatePreference(boolean isStatePreference) {
        m_statePreference = isStatePreference;
    }

    /**
     * Empty hook; BasePreference overrides it to also drop its change listener.
     */
    public void stopListening() {
    }
}
