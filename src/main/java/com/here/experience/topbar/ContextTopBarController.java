/*
 * Top bar for context states that shows either a fixed title or a search bar, depending on the
 * ContextStateIntent. The intent must be supplied through setIntent before performInit, because
 * initView passes it through Preconditions.checkNotNull. A non-empty context title wins; otherwise
 * a LandingSearchBarCustomAction is installed and prefilled with the intent's search query when it
 * has one. The cancel action clears that search bar before resetting the activity's stack.
 */
package com.here.experience.topbar;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.here.components.states.ContextStateIntent;
import com.here.components.states.StatefulActivity;
import com.here.components.widget.HereSearchBar;
import com.here.components.widget.TopBarView;
import com.here.utils.Preconditions;

/**
 * ContextTopBarController is a TopBar controller which shows context state related data depending
 * on whether {@link ContextStateIntent} was initialized with context title or search query
 */
public class ContextTopBarController extends BaseTopBarController<TopBarView> {

    public StatefulActivity m_activity;
    public ContextStateIntent m_intent;
    public LandingSearchBarCustomAction m_searchBarCustomAction;

    public ContextTopBarController(@NonNull StatefulActivity activity) {
        m_activity = activity;
    }

    private void setContextTitle() {
        getTopBarView().setTitleText(
                Preconditions.checkNotNull(m_intent.getContextTitle()));
    }

    @Override
    public void initView(@NonNull TopBarView topBarView) {
        // getTopBarView() returns the same view as the parameter here, since performInit stores it
        // before calling initView.
        getTopBarView().hideAllSlots();

        getTopBarView().setAction(createDefaultBackButtonBehavior(m_activity));
        getTopBarView().setAction(new TopBarView.CancelAction() {
            @Override
            public void onClick() {
                resetSearchBar();
                m_activity.resetStack();
            }
        });

        // Initialize search bar if intent is missing context title
        ContextStateIntent intent = Preconditions.checkNotNull(m_intent);

        if (!TextUtils.isEmpty(intent.getContextTitle())) {
            setContextTitle();
        } else {
            m_searchBarCustomAction = new LandingSearchBarCustomAction(m_activity) {
                @Override
                public void onViewBound(@NonNull View view) {
                    super.onViewBound(view);
                    HereSearchBar searchBar = getView();
                    if (searchBar != null) {
                        // The icon is hidden after every bind, whatever the action's own
                        // showSearchIcon flag says.
                        searchBar.hideIcon();
                    }
                }
            };
            topBarView.setAction(m_searchBarCustomAction);

            if (!TextUtils.isEmpty(intent.getSearchQuery())) {
                m_searchBarCustomAction.setSearchBarText(m_intent.getSearchQuery());
            }
        }
    }

    public void setIntent(@NonNull ContextStateIntent intent) {
        m_intent = intent;
    }

    public void resetSearchBar() {
        // Stays null when the title branch was taken, so the reset is then a no-op.
        if (m_searchBarCustomAction != null) {
            m_searchBarCustomAction.resetSearchBar();
        }
    }

}
