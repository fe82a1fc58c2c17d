/*
 * Keeps a collection screen's top bar title in m_title and applies it both when initView sets up
 * the bar and whenever setTitle changes it later. initView resets the bar, sets the title and menu
 * action, then calls defineTopBarAction last so subclasses can add their own actions.
 */
package com.here.app.collections;

import androidx.annotation.NonNull;

import com.here.components.widget.TopBarView;
import com.here.experience.topbar.BaseTopBarWithIndicatorController;

/**
 * Controller for topbar on collection back.
 */
public class CollectionsTopBarController extends
        BaseTopBarWithIndicatorController<TopBarView> {

    public String m_title;

    @Override
    public void initView(@NonNull TopBarView topBarView) {
        topBarView.resetToDefault();
        topBarView.setTitleText(m_title);
        topBarView.setMenuAction();
        defineTopBarAction(topBarView);
    }

    public void setTitle(String title) {

        m_title = title;
        // If the bar view does not exist yet, the title is only stored, and initView applies it
        // later.
        TopBarView topBarView = getTopBarView();
        if (topBarView != null) {
            topBarView.setTitleText(title);
        }
    }

    public void defineTopBarAction(@NonNull TopBarView topBarView) {
    }
}
