/*
 * Drives the top bar of a venue directory search: a back action, a cancel action that becomes a
 * clear-text action while the query has text, and a search bar whose text changes are trimmed and
 * passed to one optional listener. initView must run before getSearchQuery or requestSearchFocus,
 * since it creates m_searchBarCustomAction. The query listener is attached when the search bar
 * view is bound and removed when it is detached. Enter and query submission both hide the soft
 * keyboard.
 */
package com.here.app.states.venues;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.maps.R;
import com.here.components.states.StatefulActivity;
import com.here.components.widget.HereSearchBar;
import com.here.components.widget.HereSearchView;
import com.here.components.widget.SearchBarCustomAction;
import com.here.components.widget.TopBarView;
import com.here.experience.topbar.BaseTopBarController;
import com.here.utils.Preconditions;

public class VenueDirectoryStateTopBarController extends BaseTopBarController<TopBarView> {
    @NonNull
    public final StatefulActivity m_activity;

    @NonNull
    public final TopBarView.CancelAction m_cancelCustomAction;
    public final String m_topBarTitle;
    public SearchBarCustomAction m_searchBarCustomAction;
    public TextChangeListener m_textChangeListener;

    public interface TextChangeListener {
        void onQueryTextChanged(@NonNull String query);
    }

    public VenueDirectoryStateTopBarController(@NonNull StatefulActivity activity) {
        m_activity = activity;
        m_topBarTitle = m_activity.getString(R.string.app_venue_search_input_helptext);
        // Created once and reused, so emptying the query puts back this same instance.
        m_cancelCustomAction = createDefaultCancelCustomAction(m_activity);
    }

    @Nullable
    public String getSearchQuery() {
        // Requires initView to have run; the field is null until then.
        return m_searchBarCustomAction.getQueryText();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) m_activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getTopBarView().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void initView(@NonNull TopBarView topBarView) {
        // On a reload the bar keeps its current state instead of being reset to defaults.
        if (!isReload()) {
            topBarView.resetToDefault();
        }

        topBarView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes only Enter, which just closes the keyboard; all other keys pass on.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    hideKeyboard();
                    return  true;
                }
                return false;
            }
        });

        topBarView.setAction(new TopBarView.BackAction() {
            @Override
            public void onClick() {
                m_activity.onBackPressed();
            }
        });

        // Cancel is the first trailing action; the query listener swaps it for a clear-text action
        // once text is typed.
        topBarView.setAction(m_cancelCustomAction);

        m_searchBarCustomAction = new SearchBarCustomAction() {
            @Override
            public void onViewDetached(@NonNull View view) {
                super.onViewDetached(view);
                HereSearchBar searchBar = (HereSearchBar) view;
                // Unhooked on detach so a detached bar no longer changes top bar actions or
                // reaches the text listener.
                searchBar.setOnQueryTextChangeListener(null);
            }

            @Override
            public void onViewBound(@NonNull View view) {
                super.onViewBound(view);
                HereSearchBar searchBar = (HereSearchBar) view;
                searchBar.setOnQueryTextChangeListener(m_queryTextListener);
                searchBar.setQueryHint(m_topBarTitle);
            }
        };

        topBarView.setAction(m_searchBarCustomAction);
    }

    public void requestSearchFocus() {
        m_searchBarCustomAction.requestInputFocus();
    }

    public void setTextChangeListener(@Nullable TextChangeListener listener) {
        m_textChangeListener = listener;
    }

    @NonNull
    public final HereSearchView.OnQueryEventListener m_queryTextListener =
            new HereSearchView.OnQueryEventListener() {
        @Override
        public boolean onQueryChanged(@NonNull String newText) {
            if (TextUtils.isEmpty(newText)) {
                // Empty text restores the cancel action. Any text shows a clear-text action tied
                // to the bound search bar view, which must exist at this point.
                getTopBarView().setAction(m_cancelCustomAction);
            } else {
                getTopBarView().setAction(createDefaultClearTextCustomAction(
                        Preconditions.checkNotNull(m_searchBarCustomAction.getView())));
            }

            if (m_textChangeListener != null) {
                // Listeners get the trimmed query, so " cafe " arrives as "cafe" and
                // whitespace-only text arrives as empty.
                m_textChangeListener.onQueryTextChanged(newText.trim());
            }

            return false;
        }

        @Override
        public boolean onQuerySubmitted(@NonNull String newText) {
            hideKeyboard();
            return false;
        }
    };
}
