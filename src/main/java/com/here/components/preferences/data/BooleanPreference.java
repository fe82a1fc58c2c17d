package com.here.components.preferences.data;

import android.content.Context;
import android.text.TextUtils;

import com.here.components.preferences.BooleanPersistentValue;

/**
 * Represents boolean model.
 */
public class BooleanPreference extends BooleanPreferenceBase {
    public int m_icon;
    public String m_subtitle;
    /**
     * Switch buttons are used unless turned off.
     */
    public boolean m_switchMode = true;
    /**
     * String resource id; 0 means no title, and getTitle then returns "".
     */
    public int m_title;
    public boolean m_showOnlyState;

    public BooleanPreference(BooleanPersistentValue persistent) {
        super(persistent);
    }

    public int getIcon() {
        return m_icon;
    }

    /**
     * A non-empty String state replaces the fixed subtitle, except in state-only mode.
     * getState(false) includes a buffered value.
     */
    public String getSubtitle() {
        if (!isShowStateOnly()) {
            Object state = getState(false);
            if (state instanceof String) {
                String stateString = (String) state;
                if (!TextUtils.isEmpty(stateString)) {
                    return stateString;
                }
            }
        }
        return m_subtitle;
    }

    public boolean getSwitchMode() {
        return m_switchMode;
    }

    public String getTitle(Context context) throws ClassCastException {
        if (isShowStateOnly()) {
            // In state-only mode the title is the current state, so a state that is not a String
            // (e.g. a Boolean without a custom state) throws ClassCastException.
            return (String) getState(false);
        }
        if (m_title == 0) {
            return "";
        }
        // The context is only needed when a title resource is set.
        return context.getString(m_title);
    }

    public boolean isShowStateOnly() {
        return m_showOnlyState;
    }

    public BooleanPreference setIcon(int icon) {
        m_icon = icon;
        return this;
    }

    /**
     * Set subtitle.
     *
     * @param subtitle subtitle to set
     *
     * @throws IllegalStateException if already set up to show only state values with {@link #showStateOnly(boolean)}
     */
    public BooleanPreference setSubtitle(String subtitle) throws IllegalStateException {
        // Title and subtitle are refused only after showStateOnly(true); enabling it later does
        // not clear values already set.
        if (isShowStateOnly()) {
            throw new IllegalStateException("Subtitle cannot be defined if only state is shown");
        }
        m_subtitle = subtitle;
        return this;
    }

    /**
     * Set whether preference view should use switch buttons.
     *
     * @param switchMode true if switch buttons should be used in preference view
     */
    public BooleanPreference setSwitchMode(boolean switchMode) {
        m_switchMode = switchMode;
        return this;
    }

    /**
     * Set title resId.
     *
     * @param title title resId set
     *
     * @throws IllegalStateException if already set up to show only state values with {@link #showStateOnly(boolean)}
     */
    public BooleanPreference setTitle(int title) throws IllegalStateException {
        if (isShowStateOnly()) {
            throw new IllegalStateException("Title cannot be defined if only state is shown");
        }
        m_title = title;
        return this;
    }

    /**
     * Set whether to show only state of the preference.
     *
     * <p>If set, {@link #getTitle(android.content.Context)} will return the state instead of the title,
     * throwing {@link java.lang.ClassCastException} if the state is not a String, and
     * {@link #setTitle(int)} and {@link #setSubtitle(String)} will raise
     * {@link java.lang.IllegalStateException}.</p>
     * @param showStateOnly true if only state should be shown
     *
     * @return self to allow chaining of calls
     */
    public BooleanPreference showStateOnly(boolean showStateOnly) {
        m_showOnlyState = showStateOnly;
        return this;
    }

}
