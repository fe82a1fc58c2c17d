/*
 * A settings entry that keeps child preference items in a composite preference. It can mark one of
 * them as the state preference, whose state describes the entry. Showing the entry passes the show
 * call to each child and to the state preference, then starts composite listening and subscribes
 * this entry, so composite state changes reach the state listener. stopListening undoes these
 * steps and clears the state listener. Identity rests only on the class and the title resource id,
 * and the duplicate check in addPreference depends on that.
 */
package com.here.components.preferences.data;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.utils.Preconditions;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class PreferenceEntryBase extends BaseUIPreferenceItem implements CompositePreferenceListener {

    /**
     * Holds the children, the state preference, the default state and the keyed states for this
     * entry.
     */
    public final @NonNull CompositePreference m_compositePreference;

    public int m_hashCode = -1;

    public int m_groupHeader;

    public int m_icon;

    public boolean m_pageEntry;

    public PreferencesStateListener m_stateListener;

    public String m_subtitle;

    public int m_title;

    /**
     * Whether a choice made in the entry's dialog waits for its OK button.
     */
    public boolean m_confirmationMode = true;

    public PreferenceEntryBase() {
        super();
        m_compositePreference = new CompositePreference();
    }

    public PreferenceEntryBase addPreference(BasePreference<?, ?> preference,
                                             boolean setAsStatePreference) {
        // A duplicate throws here, before the state preference is set. A null preference is not
        // added, but setStatePreference still receives it when requested.
        addPreference(preference);
        if (setAsStatePreference) {
            setStatePreference(preference);
        }
        return this;
    }

    public PreferenceEntryBase addPreference(final BaseUIPreferenceItem preference) {
        if (preference == null) {
            // A null item is ignored and null is returned instead of this, so code that chains on
            // the result must not pass null.
            return null;
        }
        // contains uses equals, so two different entries of the same class with the same title
        // count as duplicates.
        if (m_compositePreference.getPreferences().contains(preference)) {
            throw new IllegalStateException("Duplicates not allowed: " + preference);
        }
        m_compositePreference.add(preference);
        return this;
    }

    public void addState(final Object key, HashMap<BasePreference<?, ?>, ?> state) {
        m_compositePreference.addState(Preconditions.checkNotNull(key), state);
    }

    @Override
    public boolean equals(Object o) {
        // For example, two entries of one class that both use title resource 5 are equal, but a
        // subclass instance with the same title is not.
        return o != null && getClass() == o.getClass() && getTitle() == ((PreferenceEntryBase)o).getTitle();
    }

    public @NonNull CompositePreference getCompositePreference() {
        return Preconditions.checkNotNull(m_compositePreference);
    }

    public int getGroupHeader() {
        return m_groupHeader;
    }

    public int getIcon() {
        return m_icon;
    }

    public List<BaseUIPreferenceItem> getPreferences() {
        return m_compositePreference.getPreferences();
    }

    @Nullable
    @Override
    public Object getState(boolean valueAutoSave) {
        return m_compositePreference.getState();
    }

    public PreferencesStateListener getStateListener() {
        return m_stateListener;
    }

    /**
     * Gets preference who actually serves the state.
     */
    public BasePreference<?, ?> getStatePreference() {
        return m_compositePreference.getStatePreference();
    }

    public String getSubtitle() {
        return m_subtitle;
    }

    public int getTitle() {
        return m_title;
    }

    public String getTitleText(Context context) {
        // A resource id of 0 stands for no title and gives an empty string without a lookup.
        return m_title == 0 ? "" : context.getString(m_title);
    }

    @Override
    public int hashCode() {
        // The hash is cached on first use from the decimal text of the title id, so title 5 hashes
        // as "5". Set the title before the entry is first hashed, because later changes do not
        // update the cached value.
        if (m_hashCode == -1) {
            m_hashCode = String.valueOf(getTitle()).hashCode();
        }
        return m_hashCode;
    }

    public boolean isPageEntry() {
        return m_pageEntry;
    }

    @Override
    public void onAboutToHidePreferencesView() {
        // Children are told first, then the state preference, and the base class last; when
        // showing, the base class goes first.
        for (BaseUIPreferenceItem preference : getPreferences()) {
            preference.onAboutToHidePreferencesView();
        }
        BaseUIPreferenceItem statePreference = getCompositePreference().getStatePreference();
        if (statePreference != null) {
            statePreference.onAboutToHidePreferencesView();
        }
        super.onAboutToHidePreferencesView();
    }

    @Override
    public void onAboutToShowPreferencesView(Context context) {
        super.onAboutToShowPreferencesView(context);

        for (BaseUIPreferenceItem preference : getPreferences()) {
            preference.onAboutToShowPreferencesView(context);
        }
        final BaseUIPreferenceItem statePreference = getCompositePreference().getStatePreference();
        if (statePreference != null) {
            statePreference.onAboutToShowPreferencesView(context);
        }
        // Composite listening starts only after every child and the state preference have been
        // prepared for display.
        m_compositePreference.startListeningOnPreferences();
        m_compositePreference.addListener(this); // OK will be removed by this#stopListening()
    }

    @Override
    public void onCPStateChanged(@Nullable Object state) {
        // Forwards the composite state to the state listener if one is set; with no listener, the
        // change is dropped.
        if (getStateListener() != null) {
            getStateListener().onPreferenceStateChanged(state);
        }
    }

    @Override
    public void onCPStatePreferenceConfigChanged(@Nullable BasePreference<?, ?> persistentValue) {

    }

    @Override
    public void onCPStatePreferenceObjectChanged(@Nullable BasePreference<?, ?> persistentValue) {

    }

    public PreferenceEntryBase setAsPageEntry(boolean pageEntry) {
        m_pageEntry = pageEntry;
        return this;
    }

    public boolean getConfirmationMode() {
        return m_confirmationMode;
    }

    public PreferenceEntryBase setConfirmationMode(boolean confirmationMode) {
        m_confirmationMode = confirmationMode;
        return this;
    }

    public PreferenceEntryBase setDefaultState(Object stateDescription) {
        Preconditions.checkNotNull(stateDescription);
        m_compositePreference.setDefaultState(stateDescription);
        return this;
    }

    public PreferenceEntryBase setGroupHeader(int labelID) {
        m_groupHeader = labelID;
        return this;
    }

    public PreferenceEntryBase setIcon(int iconResId) {
        m_icon = iconResId;
        return this;
    }

    public PreferenceEntryBase setPreferences(LinkedList<BaseUIPreferenceItem> preferences) {
        m_compositePreference.addAll(preferences);
        return this;
    }

    public void setStateListener(PreferencesStateListener listener) {
        m_stateListener = listener;
        if (m_stateListener != null) {
            // A new listener gets the current composite state at once, so it does not wait for the
            // next change; passing null clears the listener without a call.
            m_stateListener.onPreferenceStateChanged(getState(true));
        }
    }

    public PreferenceEntryBase setStatePreference(BasePreference<?, ?> statePreference) {
        m_compositePreference.setStatePreference(statePreference);
        return this;
    }

    public PreferenceEntryBase setSubtitle(@Nullable String sub) {
        m_subtitle = sub;
        return this;
    }

    public PreferenceEntryBase setTitle(int titleID) {
        m_title = titleID;
        return this;
    }

    @Override
    public void stopListening() {
        // Clearing the listener first means no state update is delivered while the composite
        // stops.
        setStateListener(null);
        getCompositePreference().stopListeningOnPreferences();
        getCompositePreference().removeListener(this);//added in onAboutToShowPreferencesView
        super.stopListening();
    }

    @Override
    public String toString() {
        // Prints the title resource id, for example "5", not the resolved text.
        return String.valueOf(m_title);
    }
}
