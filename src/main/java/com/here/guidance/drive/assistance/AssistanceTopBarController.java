/*
 * Sets up the assistance top bar with a search bar action and the default menu action. Tapping
 * into the search field does not edit in place: it starts the drive search activity through an
 * explicit intent and forwards the current in-car-only flag. The search hint is set once when the
 * view is bound. updateQueryHint is overridden to do nothing, so later calls do not replace that
 * hint.
 */
package com.here.guidance.drive.assistance;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.here.components.core.HereIntent;
import com.here.components.guidance.R;
import com.here.components.states.StatefulActivity;
import com.here.components.widget.HereSearchBar;
import com.here.components.widget.TopBarView;
import com.here.experience.topbar.BaseTopBarWithIndicatorController;
import com.here.experience.topbar.LandingSearchBarCustomAction;

public class AssistanceTopBarController extends BaseTopBarWithIndicatorController<TopBarView> {

    @NonNull
    public final LandingSearchBarCustomAction m_searchBarCustomAction;

    @NonNull
    public final TopBarView.MenuAction m_menuCustomAction;

    public AssistanceTopBarController(@NonNull final StatefulActivity activity) {
        // The anonymous subclass changes three behaviours of the landing search action: where
        // activating the field leads, whether the hint updates, and which hint is shown.
        m_searchBarCustomAction = new LandingSearchBarCustomAction(activity) {
            @Override
            public void handleEditTextActivated(@NonNull HereSearchBar searchBar) {
                final StatefulActivity activity = getActivity();
                Intent intent =
                        HereIntent.createExplicitIntent(activity, "com.here.intent.action.DRIVE_SEARCH");
                // Copies the flag from the activity's own intent, treating a missing extra as
                // false, so the search screen gets the same in-car-only mode as the screen that
                // opened it.
                intent.putExtra("com.here.intent.extra.INCAR_ONLY",
                        activity.getIntent().getBooleanExtra("com.here.intent.extra.INCAR_ONLY", false));
                activity.startActivity(intent);
            }

            @Override
            public void updateQueryHint(boolean hasPlaceLink) {
                // Do not update query hint
            }

            @Override
            public void onViewBound(@NonNull View actionBarView) {
                super.onViewBound(actionBarView);
                HereSearchBar searchBar = getView();
                // getView can return null here, in which case no hint is set.
                if (searchBar != null) {
                    searchBar.setQueryHint(getActivity().getString(
                            R.string.guid_assistance_top_bar_set_destination));
                }
            }
        };
        m_menuCustomAction = createDefaultMenuCustomAction();
    }

    @Override
    public void initView(@NonNull TopBarView topBarView) {
        topBarView.setAction(m_searchBarCustomAction);
        topBarView.setAction(m_menuCustomAction);
        // Runs after both actions are attached, so the bar does not keep focus when it is first
        // shown.
        topBarView.clearFocus();
    }
}
