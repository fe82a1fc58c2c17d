/*
 * Keeps the place-details action bar in step with the drawer, the content scroll view and the
 * module's contact data. The drawer listener shows or hides the bar when the drawer changes state,
 * and it moves the bar along while the drawer is dragged. The content scroll listener slides the
 * bar with the content and posts a delayed re-show. onDataChanged sets up which share, save/manage
 * and call buttons appear and what they do when clicked. Two flags shared by all of these,
 * m_drawerInScrolling and m_dataInLoading, stop showActionBar from showing the bar. Events arrive
 * only between attachListeners and detachListeners.
 */
package com.here.placedetails.modules;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.here.components.data.LocationPlaceLink;
import com.here.components.utils.PhoneCallCommand;
import com.here.utils.Preconditions;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerListener;
import com.here.components.widget.HereDrawerScrollListener;
import com.here.components.widget.HereDrawerSnapPoint;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.components.widget.ObservableScrollView;
import com.here.components.widget.SimpleHereDrawerListener;
import com.here.components.widget.TransitionStyle;
import com.here.placedetails.PlaceDetailsContainer;
import com.here.placedetails.PlaceDetailsGenericClickListener;
import com.here.placedetails.analytics.AnalyticsEvents;
import com.here.placedetails.datalayer.ResultSet;
import com.here.placedetails.widget.PlaceDetailsActionBar;

import java.util.List;

public class PlaceDetailsActionBarModule
        extends AbsPlaceDetailsModule<PlaceDetailsActionBarModule.PlaceDetailsActionBarListener> {

    public static final PlaceDetailsModule.Creator CREATOR = new PlaceDetailsModule.Creator() {
        @Override
        public boolean hasContent(ResultSet resultSet) {
            return false;
        }

        @Override
        public PlaceDetailsModule<?> create(Context context) {
            return null;
        }
    };

    /**
     * Velocity passed to hide when the data is invalidated.
     */
    private static final float ACTION_BAR_SHOW_HIDE_VELOCITY_WHEN_SWIPING = 1500.0F;
    /**
     * Each content scroll event removes the pending re-show and posts it again, so the bar
     * re-shows only after scroll events stop for 50 ms.
     */
    private static final int ACTION_BAR_VISIBILITY_DELAY_MS = 50;

    private final PlaceDetailsContainer m_placeDetailsContainer;
    private final PlaceDetailsActionBar m_actionBar;
    private final PhoneCallCommand m_phoneCallCommand;

    private PlaceDetailsActionBarListener m_listener;

    /**
     * Set by onDrawerScrolled and cleared on every drawer state change; while it is true,
     * showActionBar does nothing.
     */
    protected boolean m_drawerInScrolling;
    /**
     * True from onDataInvalidated until onDataChanged runs, which blocks showActionBar for that
     * time.
     */
    protected boolean m_dataInLoading;

    private final Runnable m_actionBarVisibilityChanger = new Runnable() {
        @Override
        public void run() {
            m_actionBar.showWithAnimation();
        }
    };

    /**
     * Moves the bar only when the drawer is neither COLLAPSED nor HIDDEN; in those states content
     * scrolling leaves the bar alone.
     */
    private final ObservableScrollView.OnScrollChangedListener m_contentScrollListener =
            new ObservableScrollView.OnScrollChangedListener() {

        @Override
        public void onScrollPositionChanged(final ObservableScrollView view, final int x, final int y,
                                    final int oldX, final int oldY) {
            DrawerState state = m_placeDetailsContainer.getState();

            if (state != DrawerState.COLLAPSED && state != DrawerState.HIDDEN) {
                int contentHeight = view.getChildAt(0).getMeasuredHeight();
                int contentHeightVisible = view.getMeasuredHeight();
                // yDiff is positive when the content scrolls down, so the bar's translation grows
                // by the same amount.
                int yDiff = y - oldY;

                // at the end of scroll view we should stop actionBar moving down
                if (isContentScrollYAtBottomEdge() && yDiff >= 0) {
                    // check how much scrollView can scroll
                    int maxScrollY = contentHeight - contentHeightVisible - y;
                    // take smaller value as an amount of scroll for actionBar
                    float amountToMoveActionBar =
                            Math.min(m_actionBar.getTranslationY(), maxScrollY);
                    // Example: content 2000, visible 800 and y 1150 give maxScrollY 50; with a
                    // translation of 120 the bar is set to 50 and does not move further down.
                    m_actionBar.setScrollPosition(amountToMoveActionBar);
                } else {
                    // move the actionBar by the amount of scroll
                    m_actionBar.setScrollPosition(m_actionBar.getTranslationY() + yDiff);
                }
                // delay the visibility change of actionBar
                m_actionBar.removeCallbacks(m_actionBarVisibilityChanger);
                // Reposting after the removal restarts the 50 ms delay on each scroll step.
                m_actionBar.postDelayed(m_actionBarVisibilityChanger,
                        ACTION_BAR_VISIBILITY_DELAY_MS);
            }
        }
    };

    private final HereDrawerScrollListener m_drawerContentScrollListener =
            new HereDrawerScrollListener() {

        @Override
        public void onDrawerContentScrolled(HereDrawer drawer, float translation) {
        }

        @Override
        public void onDrawerContentFlinged(HereDrawer drawer, float velocityY) {
        }

        @Override
        public void onScrollEnded(HereDrawer drawer) {
            // Re-shows the bar directly with showWithAnimation once the drawer content stops
            // scrolling, outside showActionBar's flag checks.
            DrawerState state = m_placeDetailsContainer.getState();

            if (state != DrawerState.COLLAPSED && state != DrawerState.HIDDEN) {
                m_actionBar.showWithAnimation();
            }
        }
    };

    private final HereDrawerListener m_drawerListener = new SimpleHereDrawerListener() {
        @Override
        public void onDrawerStateChanged(final HereDrawer drawer,
                                         final HereDrawerStateTransition transition) {
            // Any state change ends a drag, so the flag is cleared before showActionBar checks it
            // below.
            m_drawerInScrolling = false;

            DrawerState from = transition.getFromState();
            DrawerState to = transition.getTargetState();

            // EXPANDED always asks to show the bar, FULLSCREEN asks only when coming from
            // COLLAPSED or HIDDEN, and COLLAPSED or HIDDEN hides it; EXPANDED to FULLSCREEN leaves
            // the bar as it is.
            if (to == DrawerState.EXPANDED) {
                showActionBar(transition.getTransitionStyle());
            } else if (to == DrawerState.FULLSCREEN &&
                (from == DrawerState.COLLAPSED || from == DrawerState.HIDDEN)) {
                    showActionBar(transition.getTransitionStyle());
            } else if (to == DrawerState.COLLAPSED || to == DrawerState.HIDDEN) {
                m_actionBar.hide(transition.getTransitionStyle());
            }
        }

        @Override
        public void onDrawerScrolled(final HereDrawer drawer, final float visibleDrawerHeight) {
            m_drawerInScrolling = true;
            // Uses the EXPANDED snap point and falls back to FULLSCREEN; if neither exists the bar
            // is not moved.
            HereDrawerSnapPoint snapPoint = drawer.getSnapPoint(DrawerState.EXPANDED);

            if (snapPoint == null) {
                snapPoint = drawer.getSnapPoint(DrawerState.FULLSCREEN);
            }

            if (snapPoint != null) {
                float expandedStateSnapPoint = snapPoint.getAbsoluteSnapPointFromOrigin();
                // Example: a visible height of 900 with a snap point at 1200 gives
                // setScrollPosition(-300).
                m_actionBar.setScrollPosition(visibleDrawerHeight - expandedStateSnapPoint);
            }
        }
    };

    /**
     * Builds a fresh ContactInfoModuleData and PhoneCallCommand for the other constructor.
     */
    public PlaceDetailsActionBarModule(
            PlaceDetailsActionBar actionBar,
            PlaceDetailsContainer placeDetailsContainer) {
        this(
                actionBar,
                placeDetailsContainer,
                new ContactInfoModuleData(),
                new PhoneCallCommand());
    }

    /**
     * The data must be a ContactInfoModuleData, because getData casts to it. The action bar and
     * container are checked with Preconditions.checkNotNull, but the command is stored as given.
     */
    public PlaceDetailsActionBarModule(
                PlaceDetailsActionBar actionBar,
                PlaceDetailsContainer placeDetailsContainer,
                AbsModuleData data,
                PhoneCallCommand command) {
        super(data);

        m_actionBar = Preconditions.checkNotNull(actionBar);
        m_placeDetailsContainer = Preconditions.checkNotNull(placeDetailsContainer);
        m_phoneCallCommand = command;
    }

    /**
     * Requires the container's content view to have a scroll view; attachListeners,
     * detachListeners and the bottom-edge test all go through here.
     */
    private ObservableScrollView getContentScrollView() {
        return Preconditions.checkNotNull(
                m_placeDetailsContainer.getContentView().getScrollView());
    }

    private boolean isContentScrollYAtBottomEdge() {
        ObservableScrollView contentScrollView = getContentScrollView();
        int contentHeight = contentScrollView.getChildAt(0).getMeasuredHeight();
        int actionBarHeight = m_actionBar.getMeasuredHeight();
        // The action bar height is subtracted as well, so the edge is reached one bar-height
        // early. Example: content 2000, view 800 and bar 100 give 1100, so any scrollY of 1100 or
        // more counts as the bottom.
        int maxScrollY = contentHeight - contentScrollView.getMeasuredHeight() - actionBarHeight;
        return (contentScrollView.getScrollY() >= maxScrollY);
    }

    @Override
    public ContactInfoModuleData getData() {
        return (ContactInfoModuleData) super.getData();
    }

    @Override
    public void onDataChanged(final AbsModuleData moduleData) {
        // Cleared first so the showActionBar call at the end of this method can show the bar.
        m_dataInLoading = false;
        final ContactInfoModuleData data = getData();
        // Every button listener below captures this place link, so it must be present.
        final LocationPlaceLink placeLink = Preconditions.checkNotNull(data.getPlaceLink());

        m_actionBar.setShareButtonClickListener(new PlaceDetailsGenericClickListener(
                new View.OnClickListener() {
                    @Override
                    public synchronized void onClick(final View view) {
                        // The share URL is read at click time; an empty or null URL is sent to the
                        // listener as null.
                        String recommendedSharingHttpsLink = null;
                        if (!TextUtils.isEmpty(data.getShareUrl())) {
                            recommendedSharingHttpsLink = data.getShareUrl();
                        }

                        final PlaceDetailsActionBarListener listener = m_listener;
                        if (listener != null) {
                            listener.onShareLink(placeLink, recommendedSharingHttpsLink);
                        }
                    }
                },
                data.getPlaceLink()));

        // A share URL always shows the share button; without one it shows only if the data has a
        // position.
        if (!TextUtils.isEmpty(data.getShareUrl())) {
            m_actionBar.setShareButtonVisible(true);
        } else {
            // without a share URL only the position can be shared
            m_actionBar.setShareButtonVisible(data.hasPosition());
        }

        m_actionBar.setSaveManageButtonVisible(data.isCollectible());
        m_actionBar.setIsFavorite(placeLink.isFavorite());
        m_actionBar.setSaveManageButtonClickListener(new PlaceDetailsGenericClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        final PlaceDetailsActionBarListener listener = m_listener;
                        if (listener != null) {
                            listener.onSaveCollectionToggled(placeLink);
                        }
                    }
                },
                data.getPlaceLink()));

        Context context = Preconditions.checkNotNull(m_actionBar.getContext());

        // First phone number the command reports as callable, or null when none is, including an
        // empty list; null hides the call button.
        final String number = canCallContact(context, data.getContactInfo().getPhoneNumbers());
        if (number != null) {
            m_actionBar.setCallButtonVisible(true);
            m_actionBar.setCallButtonClickListener(new PlaceDetailsGenericClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            // Logs the call for this place before the command dials the captured
                            // number.
                            AnalyticsEvents
                                    .get(placeLink)
                                    .onPhoneCalled(number);

                            m_phoneCallCommand.execute(context, number);
                        }
                    },
                    data.getPlaceLink()));
        } else {
            m_actionBar.setCallButtonVisible(false);
        }

        // Shows the bar automatically only when the drawer is EXPANDED or FULLSCREEN and at least
        // one button is visible, still subject to showActionBar's flags.
        if (m_placeDetailsContainer.getState() == DrawerState.EXPANDED
                || m_placeDetailsContainer.getState() == DrawerState.FULLSCREEN) {
            if (m_actionBar.isAnyButtonVisible()) {
                showActionBar(TransitionStyle.ANIMATED);
            }
        }
    }

    @Override
    public void onDataInvalidated() {
        // Marks loading and hides the bar. With a place link, onDataChanged runs right away,
        // clears the flag and may show the bar again. Without one, the button listeners are
        // removed so old clicks do nothing.
        m_dataInLoading = true;
        m_actionBar.hide(TransitionStyle.ANIMATED, ACTION_BAR_SHOW_HIDE_VELOCITY_WHEN_SWIPING);

        if (getData().getPlaceLink() != null) {
            onDataChanged(getData());
        } else {
            m_actionBar.setShareButtonClickListener(null);
            m_actionBar.setSaveManageButtonClickListener(null);
            m_actionBar.setCallButtonClickListener(null);
        }
    }

    public void cancel() {
    }

    public void setListener(final PlaceDetailsActionBarListener listener) {
        m_listener = listener;
    }

    public PlaceDetailsActionBar getView() {
        return m_actionBar;
    }

    /**
     * Registers the same listener instances that detachListeners removes, so calls should be
     * paired.
     */
    public void attachListeners() {
        m_placeDetailsContainer.addDrawerListener(m_drawerListener);
        m_placeDetailsContainer.addContentScrollListener(m_drawerContentScrollListener);
        getContentScrollView().scrollListeners.add(m_contentScrollListener);
    }

    public void detachListeners() {
        m_placeDetailsContainer.removeDrawerListener(m_drawerListener);
        m_placeDetailsContainer.removeContentScrollListener(m_drawerContentScrollListener);
        getContentScrollView().scrollListeners.remove(m_contentScrollListener);
    }

    /**
     * Hides the bar without checking either flag.
     */
    public void hideActionBar(final TransitionStyle transitionStyle) {
        m_actionBar.hide(transitionStyle);
    }

    /**
     * Shows the bar only when data is not loading and the drawer is not being dragged.
     */
    private void showActionBar(TransitionStyle transitionStyle) {
        if (!m_dataInLoading && !m_drawerInScrolling) {
            m_actionBar.show(transitionStyle);
        }
    }

    /**
     * Returns the first number the command accepts, checking in list order.
     */
    private String canCallContact(Context context, List<String> numbers) {
        for (String number : numbers) {
            if (m_phoneCallCommand.canCallContact(context, number)) {
                return number;
            }
        }
        return null;
    }

    /**
     * Callbacks come from the share and save/manage button clicks; while no listener is set, those
     * clicks are ignored.
     */
    public interface PlaceDetailsActionBarListener extends PlaceDetailsModuleListener {

        void onSaveCollectionToggled(LocationPlaceLink placeLink);

        void onShareLink(LocationPlaceLink placeLink, String urlToShare);
    }
}
