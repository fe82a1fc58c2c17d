package com.here.components.animation;

import androidx.annotation.NonNull;

import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.components.widget.SimpleHereDrawerListener;

/**
 * BottomAreaDrawerListener moves bottom area when {@link HereDrawer} is expanded.
 */
public class BottomAreaDrawerListener extends SimpleHereDrawerListener {

    @NonNull
    public final DrawerState m_highestState;

    @NonNull
    public final BottomArea m_bottomArea;

    /**
     * Starts at 0 until the first state change. Scroll updates are applied as deltas against this
     * value.
     */
    public float m_currentDrawerPositionY;

    /**
     * Interface that holds bottom area related getters and setters
     */
    public interface BottomArea {

        /**
         * @param y Y-translation for bottom area
         */
        void setBottomAreaTranslationY(float y);

        /**
         * @return translation value current for bottom area in float.
         */
        float getBottomAreaTranslationY();
    }

    /**
     * @param bottomArea is bottom area which will translation is handled by {@link BottomAreaDrawerListener}
     * @param highestState is most highest state where {@link HereDrawer} can expand and
     *                     after {@link HereDrawer} or bottom area is not moved by dragging.
     *                     highestState cannot be the first (hidden) drawer state
     */
    public BottomAreaDrawerListener(@NonNull BottomArea bottomArea, @NonNull DrawerState highestState) {
        // Relies on the hidden state being declared first in DrawerState; any constant with
        // ordinal 0 is rejected.
        if (highestState.ordinal() <= DrawerState.values()[0].ordinal()) {
            throw new IllegalArgumentException("highestState drawerState cannot be hidden state");
        }
        m_bottomArea = bottomArea;
        m_highestState = highestState;
    }

    private DrawerState getHighestPossibleState(DrawerState state) {
        // States above m_highestState are clamped to it, so the bottom area stops at that state's
        // snap point. This relies on DrawerState being declared in ascending order.
        return state.ordinal() > m_highestState.ordinal() ? m_highestState : state;
    }

    private boolean isAllowedToMove(HereDrawer drawer, float newPositionY, float currentPositionY) {
        // An offset that grows is always accepted. An offset that shrinks is accepted only while
        // it stays at or beyond the snap point of m_highestState.
        return newPositionY >= currentPositionY
                || drawer.getSnapPoint(m_highestState).getAbsoluteSnapPointFromOrigin() <= newPositionY;
    }

    @Override
    public void onDrawerScrolled(@NonNull HereDrawer drawer, float slideOffset) {
        // A rejected scroll leaves m_currentDrawerPositionY unchanged, so the next accepted delta
        // is measured from the last accepted position.
        if (!isAllowedToMove(drawer, slideOffset, m_currentDrawerPositionY)) {
            return;
        }

        // Adds only the change since the last accepted scroll. With current 100, offset 130 and
        // translation -50, the new translation is -20.
        m_bottomArea.setBottomAreaTranslationY(
                slideOffset
                        - m_currentDrawerPositionY
                        + m_bottomArea.getBottomAreaTranslationY());

        m_currentDrawerPositionY = slideOffset;
    }

    @Override
    public void onDrawerStateChanged(@NonNull HereDrawer drawer, @NonNull HereDrawerStateTransition transition) {
        DrawerState state = getHighestPossibleState(transition.getTargetState());
        // Sets an absolute value rather than a delta, which discards any drift accumulated while
        // scrolling.
        m_bottomArea.setBottomAreaTranslationY(-drawer.getSnapPoint(state).getAbsoluteSnapPoint());

        m_currentDrawerPositionY = drawer.getSnapPoint(state).getAbsoluteSnapPointFromOrigin();
    }
}
