package com.here.experience.topbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.utils.Strings;
import com.here.components.widget.TopBarView;

/**
 * A controller which configures TopBarView to display a title and no other
 * optional elements.
 */

public class TitleTopBarController extends BaseTopBarController<TopBarView> {

    @Nullable
    public final String m_topBarTitle;

    public TitleTopBarController(@Nullable String topBarTitle) {
        m_topBarTitle = topBarTitle;
    }

    @Override
    public void initView(@NonNull TopBarView topBarView) {
        // The view is reset and all actions are hidden before the title is set, so only the title
        // is configured.
        topBarView.resetToDefault();
        topBarView.hideAllSlots();
        // A null title is shown as empty text.
        topBarView.setTitleText(Strings.nullToEmpty(m_topBarTitle));
    }
}
