/*
 * Base row view for an action preference: once inflated, a click anywhere on the row runs the
 * assigned preference's action with the view's context. Subclasses supply applyData and the
 * setData required by DataAssignableView. m_setting stays null until it is assigned, and clicks do
 * nothing meanwhile.
 */
package com.here.components.preferences.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.preferences.data.PersistentActionPreference;
import com.here.utils.Preconditions;

public abstract class ActionPreferenceItemViewBase extends RelativeLayout
    implements DataAssignableView<PersistentActionPreference> {
    @Nullable
    public PersistentActionPreference m_setting;

    @NonNull
    public final View.OnClickListener m_listener = new OnClickListener() {
        @Override
        public void onClick(final View view) {
            if (m_setting != null) {
                m_setting.executeAction(Preconditions.checkNotNull(ActionPreferenceItemViewBase.this.getContext()));
            }
        }
    };

    public ActionPreferenceItemViewBase(final Context context,
                                        final AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void applyData(@NonNull PersistentActionPreference setting);

    @Nullable
    public PersistentActionPreference getData() {
        return m_setting;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Attached after inflation, so clicks on the whole row reach m_listener.
        setOnClickListener(m_listener);
    }

}
