/*
 * Shows a described preference row whose check mark is drawn as a toggle switch or as a check box,
 * chosen by the bound preference's switch mode. It also gives the base class the layout and text
 * view ids it uses for the described content.
 */
package com.here.components.preferences.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.here.utils.Preconditions;
import com.here.components.widget.HereCheckedTextView;
import com.here.resources.core.R;

public class BooleanDescribedDriveItemView extends DescribedPreferenceItemView {

    public BooleanDescribedDriveItemView(Context context,
                                         AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected int getDescribedContentLayoutId() {
        return R.layout.preferences_drive_textview;
    }

    @Override
    protected int getDescribedContentTextViewId() {
        return R.id.settings_textview_content;
    }

    @Override
    protected void setCheckedDrawables(final boolean checked) {
        // A preference must already be bound, because getPreference() is used without a null
        // check; checkNotNull covers only the context and the checked text view.
        Context context = Preconditions.checkNotNull(getContext());
        boolean isToggle = getPreference().getSwitchMode();
        HereCheckedTextView textView = Preconditions.checkNotNull(getPreferenceCheckedTextView());
        if (isToggle) {
            textView.setCheckMarkDrawable(checked ?
                    context.getDrawable(R.drawable.toggle_on) : context.getDrawable(R.drawable.toggle_off));
        } else {
            textView.setCheckMarkDrawable(checked ?
                    context.getDrawable(R.drawable.checkbox_selected) : context.getDrawable(R.drawable.checkbox));
        }
    }
}
