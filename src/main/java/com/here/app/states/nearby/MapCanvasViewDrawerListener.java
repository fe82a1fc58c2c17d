/*
 * Keeps the map canvas shifted vertically in step with the card drawer. The constructor computes
 * one fixed offset from the collapsed and expanded transform centers, less half the top bar
 * content height. State changes snap the canvas to that offset or back to zero. Scrolling scales
 * the offset by the drawer's progress between COLLAPSED and EXPANDED.
 */
package com.here.app.states.nearby;

import android.graphics.PointF;

import com.here.app.maps.R;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.components.widget.SimpleHereDrawerListener;
import com.here.experience.HereDrawerMapInteractionListener;
import com.here.mapcanvas.MapCanvasView;

// Translates the MapCanvasView vertically as the drawer moves or changes state
public class MapCanvasViewDrawerListener extends SimpleHereDrawerListener {
    private final MapCanvasView m_mapCanvasView;
    private final float m_mapCanvasTranslationChange;

    public MapCanvasViewDrawerListener(MapCanvasView mapCanvasView, CardDrawer cardDrawer) {
        m_mapCanvasView = mapCanvasView;

        PointF collapsedTransformCenterPoint =
                HereDrawerMapInteractionListener.calculateCollapsedTransformCenter(
                        m_mapCanvasView, cardDrawer);
        PointF expandedTransformCenterPoint =
                HereDrawerMapInteractionListener.calculateExpandedTransformCenter(
                        m_mapCanvasView, cardDrawer);
        float topBarDistance = ThemeUtils.getDimensionPixelSize(
                mapCanvasView.getContext(), R.attr.topBarContentHeight) / 2f;
        // Negated so that a collapsed center lower on screen than the expanded one gives an upward
        // shift. For example, a collapsed y of 800, an expanded y of 400 and a top bar height of
        // 56 (half is 28) give -(800 - 400 - 28) = -372 px.
        m_mapCanvasTranslationChange = -(collapsedTransformCenterPoint.y -
                expandedTransformCenterPoint.y - topBarDistance);
    }

    @Override
    public void onDrawerStateChanged(HereDrawer hereDrawer,
                                     HereDrawerStateTransition hereDrawerStateTransition) {

        float translationY = 0f;

        DrawerState targetState = hereDrawerStateTransition.getTargetState();
        // Any other target state, such as COLLAPSED, leaves translationY at 0, which returns the
        // canvas to its resting position.
        if (targetState == DrawerState.EXPANDED || targetState == DrawerState.FULLSCREEN) {
            translationY = m_mapCanvasTranslationChange;
        }

        m_mapCanvasView.setTranslationY(translationY);
    }

    @Override
    public void onDrawerScrolled(HereDrawer hereDrawer, float drawerY) {
        float translationPercentage =
                hereDrawer.getTranslationPercentage(DrawerState.COLLAPSED, DrawerState.EXPANDED);
        // The offset scales with the drawer's progress. A progress of 0.5 with an offset of -372
        // moves the canvas by -186 px.
        m_mapCanvasView.setTranslationY(m_mapCanvasTranslationChange * translationPercentage);
    }

    /**
     * @return the value of this class' m_mapCanvasTranslationChange field.
     */
    float getMapCanvasTranslationChange() {
        return m_mapCanvasTranslationChange;
    }
}
