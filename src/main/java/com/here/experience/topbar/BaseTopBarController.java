/*
 * Base controller that binds a top bar view, lets each subclass fill it, and sizes it to full
 * width and the topbar_height dimension. performInit first stores the view, then calls the
 * subclass hook initView, then applies the default layout params, so initView and later getters
 * can rely on getTopBarView() being set. performCleanup hands the same stored view to
 * cleanupListeners. The factory methods build the stock cancel, back, clear-text and menu actions
 * that subclasses install on the view.
 */
package com.here.experience.topbar;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.here.components.states.StatefulActivity;
import com.here.components.widget.HereSearchBar;
import com.here.components.widget.HereTopBarView;
import com.here.components.widget.TopBarView;
import com.here.experience.R;
import com.here.utils.Preconditions;

/**
 * Component to configure and control the top bar.
 */
public abstract class BaseTopBarController<T extends TopBarView> {

    /**
     * Reload flag read by subclasses through isReload; SearchTopBarController skips resetting the
     * view to its defaults when it is set.
     */
    public boolean m_reload;
    public T m_topBarView;
    /**
     * Built lazily by the first getLayoutParams call and reused on every later call.
     */
    public ViewGroup.LayoutParams m_defaultLayoutParams;

    /**
     * Setup the TopBar and its dependent view states
     *
     * @param topBarView the top bar view this controller is responsible
     */
    public void performInit(@NonNull T topBarView) {
        // Must be assigned before initView, because subclasses read the view back through
        // getTopBarView().
        m_topBarView = topBarView;
        initView(topBarView);

        // changes layout according to current config
        setLayoutParams(getLayoutParams());
    }

    /**
     * Remove listeners and perform cleanup with this method.
     */
    public void performCleanup() {
        if (m_topBarView != null) {
            cleanupListeners(m_topBarView);
        }
    }

    public T getTopBarView() {
        return m_topBarView;
    }

    @NonNull
    public ViewGroup.LayoutParams getLayoutParams() {
        T view = Preconditions.checkNotNull(getTopBarView(), "TopBarView not set");

        if (m_defaultLayoutParams == null) {
            // getDimension returns a float and the cast truncates it, so a height of 56.7 pixels
            // becomes 56.
            m_defaultLayoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) view.getResources().getDimension(R.dimen.topbar_height)
            );
        }
        return m_defaultLayoutParams;
    }

    /**
     * @see BaseTopBarController#m_reload
     */
    public boolean isReload() {
        return m_reload;
    }

    /**
     * @see BaseTopBarController#m_reload
     *
     * @param reload the reload flag
     */
    public void setReload(boolean reload) {
        this.m_reload = reload;
    }


    /**
     * Initializes the top bar.
     *
     * @param topBarView the topbar component to control
     */
    public abstract void initView(@NonNull T topBarView);

    public void cleanupListeners(@NonNull T topBarView) {
        // sub classes may override
    }

    public final void setLayoutParams(@NonNull ViewGroup.LayoutParams params) {
        T view = Preconditions.checkNotNull(getTopBarView(), "TopBarView not set");

        ViewGroup.LayoutParams currentParams = view.getLayoutParams();
        if (currentParams == null) {
            // no layout params assigned yet
            return;
        }

        // Only a change in width or height triggers replacement, and the new RelativeLayout params
        // carry just those two values, so rules or margins on the old params are not kept.
        if (currentParams.width != params.width || currentParams.height != params.height) {
            Preconditions.checkState(view.getParent() instanceof RelativeLayout,
                    "TopBarView parent must be RelativeLayout");
            view.setLayoutParams(new RelativeLayout.LayoutParams(params.width, params.height));
        }
    }

    @NonNull
    public TopBarView.CancelAction createDefaultCancelCustomAction(@NonNull final StatefulActivity activity) {
        return new TopBarView.CancelAction() {
            @Override
            public void onClick() {
                activity.resetStack();
            }
        };
    }

    @NonNull
    public TopBarView.BackAction createDefaultBackButtonBehavior(@NonNull final StatefulActivity activity) {
        return new TopBarView.BackAction() {
            @Override
            public void onClick() {
                activity.hideSoftKeyboard();
                activity.onBackPressed();
            }
        };
    }

    @NonNull
    public HereTopBarView.ClearTextAction createDefaultClearTextCustomAction(@NonNull final HereSearchBar searchBar) {
        return new HereTopBarView.ClearTextAction() {
            @Override
            public void onClick() {
                searchBar.clearQuery();
            }
        };
    }

    @NonNull
    public TopBarView.MenuAction createDefaultMenuCustomAction() {
        return new TopBarView.MenuAction();
    }
}
