package com.here.components.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * Controller class used to connect {@link ScrollButtons} to scrollable views.
 */
public abstract class ScrollButtonsController {
    /**
     * View that handles scrolling.
     */
    protected final ScrollButtons m_scrollButtons;

    /**
     * Instantiates a scroll buttons controller according to the type of scrollable view that has
     * been specified. An ObservableScrollView is handled by a
     * {@link ScrollButtonsScrollViewController}, a ListView by a
     * {@link ScrollButtonsListViewController}. Returns null if no matching controller can be
     * created.
     * @param activity   Activity that contains the scrollable view.
     * @param viewId     Scrollable view (ListView or ObservableScrollView).
     * @param scrollId   Scroll buttons used to navigate between pages.
     */
    public static ScrollButtonsController newInstance(final Activity activity, int viewId,
            int scrollId) {
        // Stays null when the scroll buttons are not found or the view is neither supported type.
        // Callers must check the result.
        ScrollButtonsController controller = null;

        ScrollButtons scrollButtons = (ScrollButtons) activity.findViewById(scrollId);
        View scrollable = activity.findViewById(viewId);
        // A view of another type, or a null result from findViewById, becomes null here.
        ListView scrollView = (scrollable instanceof ListView)
                ? (ListView)scrollable
                : null;
        ObservableScrollView scrollViewObs = (scrollable instanceof ObservableScrollView)
                ? (ObservableScrollView)scrollable
                : null;

        if (scrollButtons != null) {
            // ObservableScrollView is tested before ListView.
            if (scrollViewObs != null) {
                controller = new ScrollButtonsScrollViewController(
                        scrollButtons, scrollViewObs);
            } else if (scrollView != null) {
                controller = new ScrollButtonsListViewController(
                        scrollButtons, scrollView);
            }
        }

        // A returned controller is already enabled, so callers need not call enable() on it.
        if (controller != null) {
            controller.enable();
        }
        return controller;
    }

    /**
     * Specialized constructor used by the controllers.
     * @param scrollButtons Scroll buttons view.
     */
    protected ScrollButtonsController(ScrollButtons scrollButtons) {
        m_scrollButtons = scrollButtons;
    }

    /**
     * Enables the scroll buttons and connects them to the scrollable view.
     */
    public abstract void enable();

    /**
     * Disables scroll buttons and removes their listeners.
     */
    public abstract void disable();

    /**
     * Scrolls through the view elements (usually this method is used when clicking on scroll
     * buttons).
     * @param scrollableHeight Scrollable height (in pixels).
     */
    protected abstract void scrollBy(int scrollableHeight);

    /**
     * Enables click handlers for the buttons, scrolling the view by the height of the given page
     * view in either direction.
     * @param pageView Page view whose height is used as the scroll amount.
     */
    protected void enableHandlers(final ViewGroup pageView) {
        // Heights are read at click time, not here, so layout changes after enabling are
        // reflected. For example, an 800 px page scrolls +800 for next and -800 for previous.
        m_scrollButtons.setOnClickListeners(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        scrollBy(pageView.getHeight());
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        scrollBy(-pageView.getHeight());
                    }
                }
        );
    }
}
