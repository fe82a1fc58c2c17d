/*
 * List row view for a preference entry. A click either flips a boolean state or opens a preference
 * dialog for the entry's composite preference. setData must be called before any click, because
 * onClick dereferences m_setting; onFinishInflate attaches the click handler. m_inProgress blocks
 * further clicks while the dialog is open. The dialog's dismiss listener clears the flag and calls
 * the entry's onAboutToShowPreferencesView again. State changes refresh the adapter of the parent
 * ListView.
 */
package com.here.components.preferences.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.WrapperListAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.core.BaseActivity;
import com.here.components.preferences.data.PreferenceEntryBase;
import com.here.components.preferences.data.PreferencesStateListener;
import com.here.components.preferences.data.SingleChoicePreference;
import com.here.maps.components.R;
import com.here.utils.Preconditions;

public abstract class PreferenceEntryItemViewBase extends RelativeLayout implements
        DataAssignableView<PreferenceEntryBase>,
        View.OnClickListener,
        PreferencesStateListener {

    /**
     * True from the moment the dialog is shown until it is dismissed; clicks in between are
     * ignored.
     */
    public boolean m_inProgress;

    public PreferenceEntryBase m_setting;

    public PreferenceEntryItemViewBase(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public PreferenceEntryBase getData() {
        return m_setting;
    }

    @Override
    public void onClick(View view) {
        if (m_inProgress)
            return;

        Context c = Preconditions.checkNotNull(getContext());

        // A Boolean state of true is switched off and nothing more happens. A state of false is
        // switched on and still goes through the dialog decision below.
        Object state = m_setting.getState(false);

        if (state != null && state.equals(true)) {
            m_setting.getCompositePreference().requestSetValueOnStatePreference(false);
        } else {
            if (state != null
                    && state.equals(false)) {
                m_setting.getCompositePreference().requestSetValueOnStatePreference(true);
            }

            // -1 means the composite is not a single SingleChoicePreference, so the dialog is
            // always shown. For a single choice preference, a count of -1 becomes 0. A count of 2
            // opens the dialog; 1 or 0 does not.
            int choices = -1;
            if (m_setting.getCompositePreference().getPreferences().size() == 1
                    && m_setting.getCompositePreference().getPreferences().get(
                            0 /*atIdex*/) instanceof SingleChoicePreference) {
                SingleChoicePreference scp
                        = (SingleChoicePreference)m_setting.getCompositePreference().getPreferences().get(0/*atIdex*/);
                choices = scp.choicesCount();
                choices = choices == -1 ? 0 : choices;
            }

            // we show the preferences dialog only when:
            // 1. there is a compound preference and not simple
            // 2. the number of choices is > 1

            if (choices == -1 || choices > 1) {
                HerePreferenceDialogBuilder dlgBuilder = new HerePreferenceDialogBuilder(
                    Preconditions.checkNotNull(c, "Dialog cannot work without context"));

                // Confirmation mode adds an OK button in addition to cancel.
                if (m_setting.getConfirmationMode()) {
                    dlgBuilder.setPositiveButton(c.getString(R.string.comp_app_preferences_dialogs_ok));
                }

                dlgBuilder
                    .setPreferenceHashCode(m_setting.hashCode())

                    .prepare(Preconditions.checkNotNull(m_setting.getCompositePreference()),
                             getInCarMode())
                    .setTitle(c.getString(m_setting.getTitle()))
                    .setNegativeButton(c.getString(android.R.string.cancel))
                    .showAsFragment((BaseActivity)c, "PreferenceEntryItemViewDialog");

                // On dismiss the entry is re-shown with the same context, which refreshes its
                // data, and the row accepts clicks again.
                dlgBuilder.setDismissDialogListener(() -> {
                        m_setting.onAboutToShowPreferencesView(c);
                        m_inProgress = false;
                });
                m_inProgress = true;
            }
        }
    }

    public abstract boolean getInCarMode();

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        setOnClickListener(this);
    }

    @Override
    public void onPreferenceStateChanged(@Nullable Object state) {
        // Only rows hosted directly in a ListView refresh. A wrapping adapter, such as one adding
        // headers, is unwrapped so the inner BaseAdapter gets notified.
        if (getParent() instanceof ListView) {
            ListAdapter adapter = ((ListView)getParent()).getAdapter();

            if (adapter instanceof WrapperListAdapter) {
                adapter = ((WrapperListAdapter)adapter).getWrappedAdapter();
            }

            if (adapter instanceof BaseAdapter) {
                ((BaseAdapter)adapter).notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setData(@NonNull PreferenceEntryBase setting) {
        m_setting = setting;
        applyData(setting);
    }

    public abstract void applyData(@NonNull PreferenceEntryBase setting);
}
