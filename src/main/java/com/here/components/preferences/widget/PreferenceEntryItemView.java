/*
 * Renders a preference entry either as a title with a text state or as a checkable title, chosen
 * by the type of the state object. applyData shows the title resource and the current state and
 * enables or disables the row by status. It then registers as state listener and passes the
 * current state once. applyState accepts only null, String or Boolean and throws
 * IllegalStateException for any other state. State changes reach the base class only when a new
 * String was written or the state is a Boolean.
 */
package com.here.components.preferences.widget;

import com.here.components.utils.ViewUtils;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.widget.HereCheckedTextView;
import com.here.components.widget.HerePreferenceItemView;
import com.here.components.widget.HereTextView;

import com.here.utils.Preconditions;
import com.here.components.preferences.data.PreferenceEntryBase;
import com.here.components.preferences.data.PreferenceStatus;
public class PreferenceEntryItemView extends PreferenceEntryItemViewBase {

    public HerePreferenceItemView titleView;

    public HereTextView stateView;

    /**
     * Used for Boolean states, where it carries both the title and the check mark; hidden for null
     * and String states.
     */
    public HereCheckedTextView checkedView;

    public PreferenceEntryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void applyData(@NonNull PreferenceEntryBase option) {
        // This is the only caller that passes a title resource, so the title text is set only
        // here.
        applyState(option.getTitle(), option.getState(false));
        // A disabled preference shows a disabled menu item
        ViewUtils.setViewGroupEnabledStatus(option.getStatus() != PreferenceStatus.DISABLED, this);

        final PreferenceEntryBase data = getData();
        data.setStateListener(this);
        onPreferenceStateChanged(data.getState(true));
    }

    /**
     * The parent's onPreferenceStateChanged runs only when applyState reports a change. A null state or a string
     * already shown stops it there.
     */
    @Override
    public void onPreferenceStateChanged(@Nullable Object stateObject) {
        // A Boolean state always reaches the parent, because applyState keeps its result true on
        // that branch.
        if (applyState(0, stateObject)) {
            super.onPreferenceStateChanged(stateObject);
        }
    }

    public final boolean applyState(int titleResourceId, @Nullable Object stateObject) throws IllegalStateException {
        // We can accept null states during reset
        // We can accept strings and booleans
        // In any other case we want to explicitly inform that no other types are supported
        if (null != stateObject
                && !(stateObject instanceof String)
                && !(stateObject instanceof Boolean)) {
            throw new IllegalStateException("Not supported custom state object defined."
                    + "Check your addCustomState() definition, maybe you've passed "
                    + "resource id instead of text? : "
                    + stateObject.toString());
        }
        // Starts true, and only the null/String branch can turn it false.
        boolean result = true;
        String titleText = null;

        // A title id of 0, as passed from onPreferenceStateChanged, leaves the title text as it
        // is.
        if (0 < titleResourceId) {
            titleText = getContext().getString(titleResourceId);
        }

        if (null == stateObject || stateObject instanceof String) {
            // Make sure that checkedView is not visible
            checkedView.setVisibility(GONE);

            if (null != titleText) {
                titleView.setText(titleText);
            }
            // Example: with "Off" shown, state "On" is written and true is returned; with "On"
            // already shown, or a null state, the text is left and false is returned.
            if (null != stateObject && !stateView.getText().equals(stateObject)) {
                stateView.setText((String) stateObject);
            } else {
                result = false;
            }
        } else if (stateObject instanceof Boolean) {
            // Hide titleView since title should be visible in checkedView
            titleView.setVisibility(GONE);

            if (null != titleText) {
                checkedView.setText(titleText);
            }

            // Unboxing is safe because this branch is entered only for a Boolean instance.
            boolean checked = (boolean) stateObject;
            checkedView.setChecked(checked);
        }

        return result;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The three children are required by id, and each is cast to its concrete widget type
        // after the null check.
        View title = findViewById(R.id.title_text_view);
        Preconditions.checkNotNull(title);
        titleView = (HerePreferenceItemView) title;

        View value = findViewById(R.id.state_text_view);
        Preconditions.checkNotNull(value);
        stateView = (HereTextView) value;

        View checked = findViewById(R.id.title_checked_text_view);
        Preconditions.checkNotNull(checked);
        checkedView = (HereCheckedTextView) checked;

    }

    @Override
    public boolean getInCarMode() {
        return false;
    }
}
