/*
 * Inflates a layout holding a card drawer, fixes its collapsed snap point at the theme's medium
 * header height, removes its expanded point and collapses it without animation. The host learns
 * how much screen the drawer covers through an attached bottom view, created once and reused. That
 * view reads its offsets from the drawer, so the drawer must be set in onCreateView before any
 * offset is requested.
 */
package com.here.experience.ride_tracker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.states.StateFragmentListenerResolver;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.AttachedVerticalView;
import com.here.components.widget.AttachedView;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.CardFragment;
import com.here.components.widget.DrawerState;
import com.here.components.widget.FragmentListenerResolver;
import com.here.components.widget.TransitionStyle;
import com.here.experience.R;
import com.here.utils.Preconditions;

/**
 * Fragment set above the map that hosts a {@link RideTrackerDrawer}
 */
@SuppressWarnings({"initialization", "TypeParameterHidesVisibleType"})
public class RideTrackerFragment extends CardFragment<RideTrackerFragment.Listener> {

    public static final String TAG = "RideTrackerFragment";

    // Created on first call to getAttachedBottomView and returned on every later call.
    public AttachedVerticalView.AttachedBottomView m_bottomView;
    // Assigned in onCreateView; null before that.
    public CardDrawer m_cardDrawer;

    @NonNull
    private AttachedVerticalView.AttachedBottomView createAttachedBottomView() {
        return new AttachedVerticalView.AttachedBottomView() {

            @Nullable
            public AttachedView.AttachedViewUpdateListener m_listener;

            @Override
            public int getViewOffsetHeight() {
                // Both offset queries return the drawer's view offset height, so the viewport
                // offset equals the view offset.
                return (m_cardDrawer.getViewOffsetHeight());
            }

            @Override
            public int getViewportOffsetHeight() {
                return getViewOffsetHeight();
            }

            @Override
            public void removeAttachedViewUpdateListener() {
                m_listener = null;
            }

            @Override
            public void setAttachedViewUpdateListener(
                    @Nullable final AttachedView
                            .AttachedViewUpdateListener listener) {
                // A non-null listener is notified right away so it picks up the current offsets;
                // null only clears it.
                m_listener = listener;
                if (m_listener == null) {
                    return;
                }

                m_listener.onUpdate();
            }
        };
    }

    @NonNull
    @Override
    public final AttachedVerticalView.AttachedBottomView getAttachedBottomView() {
        if (m_bottomView == null) {
            m_bottomView = createAttachedBottomView();
        }
        return m_bottomView;
    }


    @NonNull
    @Override
    public final CardDrawer getCardDrawer() {
        // Valid only after onCreateView has assigned the drawer.
        return Preconditions.checkNotNull(m_cardDrawer, "CardDrawer not set");
    }

    @Override
    @NonNull
    public final FragmentListenerResolver getListenerResolver() {
        // Builds a new resolver on each call, set to resolve listeners of type Listener.
        final StateFragmentListenerResolver resolver = new StateFragmentListenerResolver();
        resolver.setListenerClass(Listener.class);
        return resolver;
    }

    @Nullable
    @Override
    public final View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, which is left to the
        // fragment framework.
        final View hostingLayout =
                inflater.inflate(R.layout.fragment_ride_tracker, container, false);
        m_cardDrawer = hostingLayout.findViewById(R.id.overviewCardDrawer);
        // The collapsed height comes from a theme attribute rather than a fixed dimension. With
        // the expanded point removed and an instant transition, the drawer starts collapsed with
        // no animation.
        m_cardDrawer.setSnapPoint(
                DrawerState.COLLAPSED,
                CardDrawer.createCollapsedSnapPoint(
                        getContext(),
                        ThemeUtils.getDimensionPixelSize(getContext(),
                                R.attr.drawerHeaderHeightMedium)
                )
        );
        m_cardDrawer.removeSnapPoint(DrawerState.EXPANDED);
        m_cardDrawer.setState(DrawerState.COLLAPSED, TransitionStyle.INSTANT);
        return hostingLayout;
    }

    /**
     * Listener for {@link RideTrackerFragment}.
     */
    public interface Listener extends CardFragment.Listener {
    }
}
