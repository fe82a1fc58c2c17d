/*
 * Shows a boolean preference as a toggle row with a switch and a description whose text depends on
 * the value. The value is bound from setData, and from onFinishInflate when data was set earlier.
 * The view registers itself as the preference's listener, so outside value changes refresh the
 * switch and the description. A tap on the row asks the preference for the inverted value and
 * updates the view right away. getScrollableContainer exposes the inner scroll content.
 */
package com.here.components.preferences.widget;

import com.here.components.utils.ViewUtils;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.here.components.widget.HereTextView;

import com.here.components.preferences.data.BooleanDescribedPreference;
import com.here.components.preferences.data.PreferenceChangeListener;
import com.here.components.preferences.data.PreferenceStatus;
import com.here.components.widget.ScrollableView;
import com.here.utils.Preconditions;
public class BooleanDescribedItemView extends RelativeLayout implements
        DataAssignableView<BooleanDescribedPreference>, PreferenceChangeListener<Boolean>, ScrollableView<LinearLayout> {

    public LinearLayout scrollContent;
    public BooleanDescribedPreference preference;
    public HereTextView descriptionView;
    public RelativeLayout toggleOption;
    public HereTextView toggleTextView;
    public SwitchCompat switchView;

    public BooleanDescribedItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * The new value is the inverse of what the switch currently shows, so a checked switch
     * requests false. The row then updates at once instead of waiting for a listener callback.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View viewClicked) {
            boolean newValue = !switchView.isChecked();
            preference.requestChangeValue(Boolean.valueOf(newValue));
            setCheckedValue(newValue);
            updateViews(newValue);
        }
    };

    /**
     * A null pref is ignored, which covers inflation finishing before setData. The stored value
     * must be non-null, and a buffered value (a choice not yet confirmed) wins over it.
     */
    public void bindPreference(@Nullable BooleanDescribedPreference pref) {
        if (pref == null) {
            return;
        }

        Boolean storedValue = pref.getValue();
        Preconditions.checkNotNull(storedValue);
        boolean value = storedValue;
        if (pref.getBufferingMode() && pref.getBufferedValue() != null) {
            value = pref.getBufferedValue();
        }

        // The title is set only when it is non-empty, so an empty title keeps the layout's own
        // text.
        if (toggleTextView != null && !TextUtils.isEmpty(pref.getTitle(getContext()))) {
            toggleTextView.setText(pref.getTitle(getContext()));
        }

        setCheckedValue(value);
        updateViews(value);
        ViewUtils.setViewGroupEnabledStatus(pref.getStatus() != PreferenceStatus.DISABLED, this);
    }

    @Override
    public void setData(@NonNull BooleanDescribedPreference data) {
        this.preference = data;
        bindPreference(data);
        // The listener is attached after the first bind, so the initial state comes from
        // bindPreference and not from a callback.
        this.preference.setListener(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        toggleTextView = (HereTextView) findViewById(R.id.toggleText);
        switchView = (SwitchCompat) findViewById(R.id.rightSwitch);
        scrollContent = (LinearLayout) findViewById(R.id.scroll_content);
        toggleOption = (RelativeLayout) findViewById(R.id.toggleOption);
        descriptionView = (HereTextView) findViewById(R.id.descriptionText);
        // The click listener sits on the whole toggle row rather than on the switch alone.
        toggleOption.setOnClickListener(clickListener);
        // Binds data that was set before inflation finished; while preference is still null,
        // bindPreference returns at once.
        bindPreference(preference);
    }

    public void setCheckedValue(boolean newChecked) {
        getSwitch().setChecked(newChecked);
    }

    public final void updateViews(boolean newChecked) {
        // Reads the preference field, so setData must have run first; true shows the on
        // description and false the off description.
        BooleanDescribedPreference preference = getData();
        if (!TextUtils.isEmpty(preference.getTitle(getContext()))) {
            toggleTextView.setText(preference.getTitle(getContext()));
        }
        descriptionView.setText(newChecked ? preference.getDescriptionOn() : preference.getDescriptionOff());
        setCheckedValue(newChecked);
    }

    public BooleanDescribedPreference getPreference() {
        return preference;
    }

    public BooleanDescribedPreference getData() {
        return preference;
    }

    @Override
    public void onPreferenceConfigChanged() {}

    @Override
    public void onPreferenceValueChanged(final Boolean newValue) {
        setCheckedValue(newValue);
        updateViews(newValue.booleanValue());
    }

    @Override
    public LinearLayout getScrollableContainer() {
        return scrollContent;
    }

    public SwitchCompat getSwitch() {
        return switchView;
    }
}
