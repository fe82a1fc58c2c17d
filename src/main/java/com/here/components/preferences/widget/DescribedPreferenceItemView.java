/*
 * Binding works in either order. If setData comes before inflation has finished, bindPreference
 * returns early and onFinishInflate binds later. After that, preference callbacks keep the row in
 * sync. showValue is the one place that writes the title, the check state, the subclass drawables
 * and the matching description together.
 */
package com.here.components.preferences.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.here.components.preferences.data.BooleanDescribedPreference;
import com.here.components.preferences.data.PreferenceChangeListener;
import com.here.components.preferences.data.PreferenceStatus;
import com.here.components.utils.ViewUtils;
import com.here.components.widget.HereCheckedTextView;
import com.here.components.widget.HereTextView;

/**
 * A described boolean row: a checkable content text, inflated from the subclass's layout, shows the
 * preference's title (or state), and the on or off description is shown beneath it. Tapping the
 * content flips the value; the subclass draws the check mark.
 */
public abstract class DescribedPreferenceItemView extends LinearLayout implements
        DataAssignableView<BooleanDescribedPreference>, PreferenceChangeListener<Boolean>,
        View.OnClickListener {

    private BooleanDescribedPreference m_preference;
    private HereCheckedTextView m_contentView;
    private HereTextView m_descriptionView;

    public DescribedPreferenceItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    protected abstract int getDescribedContentLayoutId();

    protected abstract int getDescribedContentTextViewId();

    protected abstract void setCheckedDrawables(boolean checked);

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        final View content = LayoutInflater.from(getContext())
                .inflate(getDescribedContentLayoutId(), this, false);
        // Index 0 puts the inflated content above any children from the row's own layout, such as
        // the description text.
        addView(content, 0);
        m_contentView = content.findViewById(getDescribedContentTextViewId());
        m_descriptionView = findViewById(R.id.descriptionText);
        content.setOnClickListener(this);
        // Covers a setData that ran before inflation, when there were no views to bind to.
        if (m_preference != null) {
            bindPreference();
        }
    }

    public BooleanDescribedPreference getPreference() {
        return m_preference;
    }

    public HereCheckedTextView getPreferenceCheckedTextView() {
        return m_contentView;
    }

    @Override
    public void setData(@NonNull BooleanDescribedPreference preference) {
        m_preference = preference;
        bindPreference();
        // The listener is registered after the first bind, so later value changes reported by the
        // preference are reflected.
        preference.setListener(this);
    }

    @Override
    public void onClick(View view) {
        // Flips the state that is shown, not the stored value, so with a buffered choice the
        // toggle starts from the buffered state.
        final boolean newValue = !m_contentView.isChecked();
        m_preference.requestChangeValue(newValue);
        // Shows the new value at once instead of waiting for the preference to report the change
        // back.
        showValue(newValue);
    }

    @Override
    public void onPreferenceValueChanged(Boolean newValue) {
        showValue(newValue);
    }

    @Override
    public void onPreferenceConfigChanged() {
        bindPreference();
    }

    /**
     * A buffered value (a choice not yet confirmed) wins over the stored one.
     */
    private void bindPreference() {
        if (m_contentView == null) {
            return;
        }
        // The buffered value is read only in buffering mode. A null buffered value falls back to
        // the stored one; for example, buffering with nothing buffered shows getValue().
        final Boolean buffered = m_preference.getBufferingMode() ? m_preference.getBufferedValue() : null;
        showValue(buffered != null ? buffered : m_preference.getValue());
        // Any status other than DISABLED enables the whole row, children included.
        ViewUtils.setViewGroupEnabledStatus(
                m_preference.getStatus() != PreferenceStatus.DISABLED, this);
    }

    private void showValue(boolean checked) {
        // The title is rewritten on every show, so a title that depends on the value stays
        // current.
        m_contentView.setText(m_preference.getTitle(getContext()));
        m_contentView.setChecked(checked);
        setCheckedDrawables(checked);
        m_descriptionView.setText(checked
                ? m_preference.getDescriptionOn() : m_preference.getDescriptionOff());
    }
}
