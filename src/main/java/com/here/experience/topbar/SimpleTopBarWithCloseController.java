/*
 * Plain top bar with a title and a close button: initView resets the view to defaults, shows the
 * given title, empty when null, and makes the close action call the activity's onBackPressed.
 */
package com.here.experience.topbar;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.utils.Strings;
import com.here.components.widget.TopBarView;

public class SimpleTopBarWithCloseController extends BaseTopBarController<TopBarView> {

    @NonNull
    public final Activity m_activity;
    @Nullable
    public final String m_topBarTitle;

    public SimpleTopBarWithCloseController(@NonNull Activity activity, @Nullable String topBarTitle) {
        m_activity = activity;
        m_topBarTitle = topBarTitle;
    }

    @Override
    public void initView(@NonNull TopBarView topBarView) {
        topBarView.resetToDefault();
        topBarView.setTitleText(Strings.nullToEmpty(m_topBarTitle));
        // Close behaves exactly like back here; no stack reset or keyboard handling is done.
        topBarView.setAction(new TopBarView.CloseCustomAction() {
            @Override
            public void onClick() {
                m_activity.onBackPressed();
            }
        });
    }
}
