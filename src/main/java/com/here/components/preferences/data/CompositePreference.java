/*
 * Derives one display state from a group of preference items and reports changes to weakly held
 * listeners. The state is resolved in order: a registered state whose conditions all match current
 * values, the sole item's committed state, the state preference's committed state, the default
 * state, and finally the joined String states of the items. startListeningOnPreferences makes this
 * object the change listener of each member and of the state preference, so their value changes
 * run requestStateChange, which notifies only when the resolved state differs from the last one.
 * Items added afterwards need another startListeningOnPreferences call.
 */
package com.here.components.preferences.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * This preference is State Model.
 * It is set of preferences grouped with functional purpose.
 * It has own State that is a combination of states of the preferences.
 */
public class CompositePreference implements PreferenceObjectListener {
    public static final boolean DEBUG = false;
    public static final String LOG_TAG = "CompositePreference";

    public static final String PREFERENCES_STATE_DEFAULT_DELIMITER = ", ";
    public Object m_currentState;
    public Object m_defaultState;
    /**
     * Weak references let listeners be collected without removeListener; cleared entries are
     * skipped on notify and pruned by addListener and removeListener.
     */
    public final List<WeakReference<CompositePreferenceListener>> m_listeners = new LinkedList<>();
    @NonNull public final LinkedList<BaseUIPreferenceItem> m_preferences = new LinkedList<>();
    public BasePreference<?, ?> m_statePreference;
    public String m_separator = PREFERENCES_STATE_DEFAULT_DELIMITER;
    /**
     * Maps each result state to the value each preference must hold; inner keys match through
     * BasePreference equals and hashCode, which use the persistent value.
     */
    public HashMap<Object, HashMap<BasePreference<?, ?>, ?>> m_states = new HashMap<>();

    public void add(BaseUIPreferenceItem preference) {
        m_preferences.add(preference);
    }

    public void addAll(LinkedList<BaseUIPreferenceItem> preferences) {
        m_preferences.addAll(preferences);
    }

    /**
     * Scans until the listener is found by identity, dropping cleared references seen on the way,
     * so a listener already present is not added twice.
     */
    public synchronized void addListener(CompositePreferenceListener listener) {
        boolean fullyAdded = false;
        for (Iterator<WeakReference<CompositePreferenceListener>> iterator = m_listeners.iterator();
                iterator.hasNext() && !fullyAdded; ) {
            CompositePreferenceListener listenerReference = iterator.next().get();
            if (listenerReference == null) {
                iterator.remove();
            } else if (listenerReference == listener) {
                fullyAdded = true;
            }
        }
        if (!fullyAdded) {
            m_listeners.add(new WeakReference<>(listener));
        }

    }

    /**
     * An equal result replaces earlier conditions; an empty conditions map makes that state match
     * unconditionally in getState.
     */
    public void addState(@NonNull Object result, HashMap<BasePreference<?,?>, ?> conditions) {
        m_states.put(result, conditions);
    }

    public Object getDefaultState() {
        return m_defaultState;
    }

    /**
     * Gets preferences, that are represented by this object.
     *
     * @return List of preferences.
     */
    public List<BaseUIPreferenceItem> getPreferences() {
        return m_preferences;
    }

    /**
     * Gets name of the current state of the object.
     * If count of checked preferences > 1, the list of them will be built and separated by separator,
     * that is set with {@link #setSeparator(String)}.
     *
     * @return Name of the current state of the object.
     */
    @Nullable
    public Object getState() {
        Object state = null;
        BasePreference statePreference;

        // HashMap order is unspecified, so when several states match, which one wins is not fixed.
        for (Map.Entry<Object, HashMap<BasePreference<?, ?>, ?>> stateEntry : m_states.entrySet()) {
            boolean stateFound = true;
            for (Map.Entry<BasePreference<?, ?>, ?> stateCondition: stateEntry.getValue().entrySet()) {
                // indexOf uses BasePreference.equals, so a condition key counts as present when a
                // member shares its persistent value; a key matching no member fails the state.
                int index = m_preferences.indexOf(stateCondition.getKey());

                Serializable preferenceValue = index > -1
                        ? ((BasePreference<?, ?>) m_preferences.get(index)).getValue() : null;
                Object conditionValue = stateCondition.getValue();

                if(index <= -1 || !preferenceValue.equals(conditionValue)) {
                    stateFound = false;
                    break;
                }
            }

            if (stateFound) {
                state = stateEntry.getKey();
                break;
            }
        }

        // With exactly one item its committed state is returned directly, so neither the state
        // preference nor the default state is consulted.
        if (state == null && m_preferences.size() == 1) {
            return m_preferences.get(0).getState(true);
        }

        if (state == null) {
            statePreference = getStatePreference();
            // The committed state ignores any buffered value of a BooleanPreferenceBase.
            state = statePreference != null ? statePreference.getState(true) : null;
        }

        // A default state wins over the joined item states; the join below is used only when no
        // default is set.
        if (state == null && m_defaultState != null) {
            state = m_defaultState;

        } else {
            LinkedList<Object> states = getStates();
            int statesCount = states.size();
            // Only String states are joined: item states "A", Boolean.TRUE and "B" with the
            // default separator give "A, B"; with no String state the result stays null.
            if (state == null && statesCount > 0) {
                List<String> mask = new ArrayList<>();
                for (Object stateItem : states) {
                    if (stateItem instanceof String) {
                        mask.add((String) stateItem);
                    }
                }
                int stringStatesCount = mask.size();

                if (stringStatesCount > 1) {
                    state = TextUtils.join(m_separator, mask);
                } else if (stringStatesCount == 1) {
                    state = mask.get(0);
                }
            }
        }

        return state;
    }

    /**
     * Gets the state preference of the composite preference.
     *
     * @return If exists, it returns existing state preference, otherwise it returns null.
     */
    public BasePreference<?, ?> getStatePreference() {
        return m_statePreference;
    }

    /**
     * Gets list of states of internal preferences.
     *
     * @return List of states.
     */
    @NonNull
    public LinkedList<Object> getStates() {
        LinkedList<Object> statesList = new LinkedList<>();
        // Declared outside the loop: once an entry's boolean state preference is off, later items
        // add only a show-state-only title and never their child state.
        boolean hasExplicitOffPreference = false;

        for (BaseUIPreferenceItem preferences : m_preferences) {
            Object state = null;
            if (preferences instanceof PreferenceEntryBase) {
                PreferenceEntryBase preferenceEntry = (PreferenceEntryBase) preferences;
                BasePreference<?, ?> statePreference = preferenceEntry.getStatePreference();
                if (statePreference != null && statePreference instanceof BooleanPreference) {
                    BooleanPreference booleanPreference = (BooleanPreference) statePreference;
                    // An on state preference shown as state only contributes the entry's title
                    // text, read with that preference's stored context.
                    if (booleanPreference.getValue() && booleanPreference.isShowStateOnly()) {
                        state = preferenceEntry.getTitleText(booleanPreference.getContext());
                    }
                    if (!booleanPreference.getValue()) {
                        hasExplicitOffPreference = true;
                    }
                }
            }

            if (!hasExplicitOffPreference && state == null) {
                state = getChildPreferenceState(preferences);
            }
            if (state != null) {
                statesList.add(state);
            }
        }
        return statesList;
    }

    /**
     * Getter for states map.
     *
     * @return Hash map of states and their assigned preferences and conditions
     */
    public HashMap<Object, HashMap<BasePreference<?, ?>, ?>> getStatesMap() {
        return m_states;
    }

    @Override
    public void onPreferenceObjectChanged(@Nullable BasePreference<?, ?> source) {
        // State is recomputed first, so listeners get onCPStateChanged before
        // onCPStatePreferenceObjectChanged for the same change.
        requestStateChange();
        notifyListenersAboutStatePreferenceObjectChange(source);
    }

    @Override
    public void onPreferenceObjectConfigChanged(@Nullable BasePreference<?, ?> preference) {
        // Configuration changes are only forwarded; the state is not recomputed here.
        for (WeakReference<CompositePreferenceListener> listenerReference : m_listeners) {
            CompositePreferenceListener listener = listenerReference.get();
            if (listener != null) {
                listener.onCPStatePreferenceConfigChanged(preference);
            }
        }
    }

    public synchronized void removeListener(CompositePreferenceListener listener) {
        // Scans the whole list, removing the listener by identity and every cleared reference.
        for (Iterator<WeakReference<CompositePreferenceListener>> iterator = m_listeners.iterator();
                iterator.hasNext(); ) {
            CompositePreferenceListener listenerReference = iterator.next().get();
            if (listenerReference == null || listenerReference == listener) {
                iterator.remove();
            }
        }
    }

    /**
     * Sets given boolean value to statePreference if statePreference is instance of BooleanPreferenceBase.
     *
     * @param preferenceValue Value of the state preference to be set.
     */
    public void requestSetValueOnStatePreference(Object preferenceValue) {
        // Only a Boolean value on a BooleanPreferenceBase state preference is applied; other pairs
        // are ignored. In buffering mode the value only fills the buffer, and getState reads
        // committed values, so the recomputed state does not change until postBufferedValue.
        BasePreference<?, ?> statePreference = getStatePreference();
        if (statePreference instanceof BooleanPreferenceBase) {
            BooleanPreferenceBase booleanStatePreference = (BooleanPreferenceBase) statePreference;
            if (preferenceValue instanceof Boolean) {
                booleanStatePreference.requestChangeValue((Boolean) preferenceValue);
                requestStateChange();
            }
        }
    }

    /**
     * Request to change state of composite preference.
     */
    public void requestStateChange() {
        Object nextState = getState();
        // A null current state always counts as changed, so while the resolved state stays null
        // each call notifies listeners with null.
        if (m_currentState == null || !m_currentState.equals(nextState)) {
            m_currentState = nextState;
            notifyListenersAboutStateChange(nextState);
        }
    }

    /**
     * Sets default state of the composite preference. If this preference has state, it is used when
     * states of other preferences don't meet the requirements of any state.
     * @param defaultState Name of a state.
     */
    public void setDefaultState(Object defaultState) {
        this.m_defaultState = defaultState;
    }

    /** Sets delimiter used to build representative string of the object's comprehensive state. */
    public CompositePreference setSeparator(String separator) {
        m_separator = separator;
        return this;
    }

    /**
     * Sets the state preference of the composite preference.
     * @param statePreference Preference to be set as a state preference.
     */
    public void setStatePreference(@Nullable BasePreference<?, ?> statePreference) {
        // The replaced state preference loses its flag before the new one is flagged.
        BaseUIPreferenceItem currentStatePreference = getStatePreference();
        if (currentStatePreference != null) {
            currentStatePreference.setStatePreference(false);
        }

        this.m_statePreference = statePreference;
        if (statePreference != null) {
            statePreference.setStatePreference(true);
        }
    }

    public void startListeningOnPreferences() {
        // setObjectListener replaces any listener a preference had, so each member reports to the
        // composite that last started listening on it; the state preference is covered even when
        // it is not a member.
        for (BaseUIPreferenceItem preferenceItem : getPreferences()) {
            if (preferenceItem instanceof BasePreference){
                BasePreference<?, ?> preference = (BasePreference<?, ?>) preferenceItem;
                preference.setObjectListener(this);
            }
        }
        if (getStatePreference() != null) {
            getStatePreference().setObjectListener(this);
        }
    }

    public void stopListeningOnPreferences() {
        // A null object listener also makes each preference stop listening on its persistent
        // value.
        for (BaseUIPreferenceItem preferenceItem : getPreferences()) {
            if (preferenceItem instanceof BasePreference){
                BasePreference<?, ?> preference = (BasePreference<?, ?>) preferenceItem;
                preference.setObjectListener(null);
            }
        }
        if (getStatePreference() != null) {
            getStatePreference().setObjectListener(null);
        }
    }

    /**
     * An on BooleanPreference not shown as state only yields its title when its committed state is
     * the Boolean itself or a non-empty String custom state; value true with no custom state gives
     * getState(true) equal to TRUE, so the title is returned. An off one yields null, and anything
     * else falls back to the item's committed state.
     */
    @Nullable
    private Object getChildPreferenceState(BaseUIPreferenceItem preferenceItem) {
        boolean hasExplicitOffPreference = false;
        Object state = null;
        if (preferenceItem instanceof BooleanPreference){
            BooleanPreference booleanPreference = (BooleanPreference) preferenceItem;
            Object values = booleanPreference.getState(true);
            if (booleanPreference.getValue() && !booleanPreference.isShowStateOnly()
                    && (booleanPreference.getValue().equals(values)
                            || (values instanceof String && !TextUtils.isEmpty((String) values)))) {
                state = booleanPreference.getTitle(booleanPreference.getContext());
            }
            if (!booleanPreference.getValue()) {
                hasExplicitOffPreference = true;
            }
        }

        if (!hasExplicitOffPreference && state == null) {
            state = preferenceItem.getState(true);
        }
        return state;
    }

    private void notifyListenersAboutStateChange(@Nullable Object state) {
        // Listeners run in registration order; cleared references are skipped but not removed
        // here.
        for (WeakReference<CompositePreferenceListener> listenerReference : m_listeners) {
            CompositePreferenceListener listener = listenerReference.get();
            if (listener != null) {
                listener.onCPStateChanged(state);
            }
        }
    }

    private void notifyListenersAboutStatePreferenceObjectChange(@Nullable BasePreference<?, ?> preference) {
        for (WeakReference<CompositePreferenceListener> listenerReference : m_listeners) {
            CompositePreferenceListener listener = listenerReference.get();
            if (listener != null) {
                listener.onCPStatePreferenceObjectChanged(preference);
            }
        }
    }

}
