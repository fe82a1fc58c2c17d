/*
 * Moves the map canvas view vertically as the drawer travels between collapsed and expanded. The
 * offset for the expanded state is computed once in the constructor from the difference between
 * the collapsed and expanded transform centers, less half the top bar content height. Scrolling
 * scales that offset by the drawer's progress between the two states. A state change jumps to the
 * full offset for expanded or fullscreen, and to zero for any other state.
 */
package com.here.experience;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.components.utils.ThemeUtils;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.components.widget.SimpleHereDrawerListener;
import com.here.mapcanvas.MapCanvasView;

public class MapCanvasViewDrawerListener extends SimpleHereDrawerListener {

    public final @NonNull MapCanvasView m_mapCanvasView;
    /**
     * Final and computed once, so later layout changes don't alter it.
     */
    public final float m_mapCanvasTranslationChange;

    public MapCanvasViewDrawerListener(@NonNull final MapCanvasView mapCanvasView,
            @NonNull final CardDrawer drawer) {
        m_mapCanvasView = mapCanvasView;
        // For a collapsed center y of 800, an expanded one of 500 and a top bar height of 100: 300
        // - 50 = 250, stored as -250, moving the canvas up by 250 pixels when expanded.
        float translationChange = HereDrawerMapInteractionListener.calculateCollapsedTransformCenter(
                m_mapCanvasView, drawer).y
                - HereDrawerMapInteractionListener.calculateExpandedTransformCenter(
                        m_mapCanvasView, drawer).y;
        // use the viewport transform center position only considering the vertical center position
        // of the content view - so using the half height of the top_bar
        float halfTopBarHeight = ThemeUtils.getDimensionPixelSize(
                mapCanvasView.getContext(), R.attr.topBarContentHeight) / 2.0F;
        translationChange -= halfTopBarHeight;
        // invert the translation change to match current MapVeiwport positive translation
        // behavior(down)
        m_mapCanvasTranslationChange = translationChange * -1;
    }

    @VisibleForTesting
    public float getMapCanvasTranslationChange() {
        return m_mapCanvasTranslationChange;
    }

    @Override
    public void onDrawerScrolled(final @NonNull HereDrawer drawer, final float translationPercentage) {
        // The translationPercentage argument is unused; progress comes from the drawer between
        // collapsed and expanded, so halfway gives -125 in the example above.
        m_mapCanvasView.setTranslationY(drawer.getTranslationPercentage(
                DrawerState.COLLAPSED, DrawerState.EXPANDED) * m_mapCanvasTranslationChange);
    }

    @Override
    public void onDrawerStateChanged(@NonNull final HereDrawer drawer,
            @NonNull final HereDrawerStateTransition transition) {
        DrawerState state = transition.getTargetState();
        m_mapCanvasView.setTranslationY((state == DrawerState.EXPANDED
                || state == DrawerState.FULLSCREEN) ? m_mapCanvasTranslationChange : 0);
    }
}
