/*
 * Top bar action that shows a HereSearchBar, styles it when bound and keeps its query hint in step
 * with the AllowOnlineConnection preference. Binding registers a preference listener and sets the
 * hint once; detaching removes both the listener and any queued hint update. The accessors return
 * null or do nothing while no HereSearchBar is bound.
 */
package com.here.components.widget;

import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.preferences.PersistentValueChangeListener;

public class SearchBarCustomAction extends TopBarView.StyledCustomAction {

    @NonNull
    public static final String DESCRIPTION = "SEARCH_BAR";

    public SearchBarCustomAction() {
        super(DESCRIPTION, com.here.maps.components.R.layout.here_searchbar);
    }

    /**
     * Reads the preference's current value when it runs, not the value delivered with the change.
     */
    public final Runnable m_updateQueryHintRunnable = () -> updateQueryHint(GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get());

    public final PersistentValueChangeListener<Boolean> m_appOnlineChangeListener = isAppOnline -> {
        View view = getView();

        if (view != null) {
            // Queued on the view rather than run directly; while no view is bound nothing is
            // queued.
            view.post(m_updateQueryHintRunnable);
        }
    };

    @Override
    public void onViewBound(final @NonNull View view) {
        super.onViewBound(view);

        // Styling, listener registration and the first hint update happen only for a
        // HereSearchBar.
        if (view instanceof HereSearchBar) {
            HereSearchBar searchBar = (HereSearchBar) view;
            searchBar.setTextColor(textColor);
            searchBar.setHintTextColor(hintColor);
            searchBar.setTextTypeFace(typeface);
            searchBar.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            searchBar.setIconColor(iconTint);


            final GeneralPersistentValueGroup preferenceGroup = GeneralPersistentValueGroup.getInstance();
            preferenceGroup.AllowOnlineConnection.addListener(m_appOnlineChangeListener);

            // Sets the hint now instead of waiting for a preference change.
            m_updateQueryHintRunnable.run();
        }
    }

    @Override
    public void onViewDetached(@NonNull View view) {
        super.onViewDetached(view);

        // Drops a hint update that may still be queued, then unregisters so later changes no
        // longer reach this action.
        view.removeCallbacks(m_updateQueryHintRunnable);
        GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.removeListener(m_appOnlineChangeListener);
    }

    @Nullable
    public String getQueryText() {
        HereSearchBar view = getView();
        if (view != null) {
            return view.getQueryText();
        } else {
            return null;
        }
    }

    public void requestInputFocus() {
        HereSearchBar view = getView();
        if (view != null) {
            view.showKeyboard();
        }
    }

    public void updateQueryHint(boolean isOnline) {
        HereSearchBar view = getView();
        if (view != null) {
            view.setQueryHint(isOnline ? com.here.maps.components.R.string.comp_search_hint_online
                    : com.here.maps.components.R.string.comp_search_hint_offline);
        }
    }

    @Override
    @Nullable
    public HereSearchBar getView() {
        View view = super.getView();
        // Any view that is not a HereSearchBar is reported as null, which the methods above treat
        // as nothing bound.
        if (view instanceof HereSearchBar) {
            return (HereSearchBar) view;
        } else {
            return null;
        }
    }
}
