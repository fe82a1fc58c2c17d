/*
 * Sets up a top bar for screens with a drawer: it clears every slot, shows the menu action, sets
 * the given title and hides the circle indicator.
 */
package com.here.experience.topbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.utils.Strings;
import com.here.components.widget.TopBarView;

public class TopBarWithDrawerController extends BaseTopBarController<TopBarView> {

    @Nullable
    public final String m_topBarTitle;

    public TopBarWithDrawerController(@Nullable String topBarTitle) {
        m_topBarTitle = topBarTitle;
    }

    @Override
    public void initView(@NonNull TopBarView topBarView) {
        topBarView.hideAllSlots();
        topBarView.setMenuAction();
        // A null title is shown as an empty string, so the constructor accepts null safely for
        // display.
        topBarView.setTitleText(Strings.nullToEmpty(m_topBarTitle));
        topBarView.setShouldCircleIndicatorBeDisplayed(false);
    }
}
