/*
 * Shows the button only when the map zoom is above 6 and the content loader has reported success,
 * checking again after each map transform and each loader completion. onShow fetches the button,
 * applies the current visibility, sets the click listener and starts listening to the map and the
 * loader. onPause undoes all of this and drops the button reference, so the two calls are meant to
 * alternate. When the button becomes visible, an appear animation plays if animations are enabled.
 */
package com.here.experience.maplings;

import android.view.View;

import com.google.common.base.Optional;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapState;
import com.here.components.animation.AnimationUtils;
import com.here.components.utils.ViewUtils;
import com.here.experience.R;
import com.here.mapcanvas.HereMap;

public class MaplingsButtonController {

    static final double BUTTON_VISIBLE_ZOOM_THRESHOLD = 6.0d;
    private final MaplingsButtonAccessor m_accessor;
    private final MaplingsContentLoader m_loader;
    private final View.OnClickListener m_clickListener;
    /**
     * Absent until the first transform ends; it is then read as zoom 0, so the button stays
     * hidden.
     */
    private Optional<Double> m_zoomLevel;
    private View m_button;
    private boolean m_contentReady;

    public MaplingsButtonController(
            MaplingsButtonAccessor accessor, MaplingsContentLoader loader, View.OnClickListener clickListener) {
        m_accessor = accessor;
        m_loader = loader;
        m_clickListener = clickListener;
        m_zoomLevel = Optional.absent();
    }

    public void onShow(HereMap hereMap) {
        // Fetched again on each show; with a null button nothing is registered, yet onPause still
        // removes the listener and stops the loader.
        m_button = m_accessor.getButton();
        if (m_button != null) {
            ViewUtils.updateViewVisibility(m_button,  getButtonVisibility());
            m_button.setOnClickListener(m_clickListener);
            hereMap.addTransformListener(m_transformListener);
            m_loader.start(m_loaderListener);
        }
    }

    public void onPause(HereMap hereMap) {
        if (m_button != null) {
            m_button.setOnClickListener(null);
        }
        m_button = null;
        hereMap.removeTransformListener(m_transformListener);
        m_loader.stop();
    }

    private boolean getButtonVisibility() {
        // Strictly greater: at zoom 6.0 the button stays hidden, while at 6.5 with content ready
        // it shows.
        return m_zoomLevel.or(0d) > BUTTON_VISIBLE_ZOOM_THRESHOLD && m_contentReady;
    }

    private void setButtonVisibility(boolean visible) {
        // Callbacks that arrive after onPause find no button and are ignored.
        if (m_button == null) return;
        // Acts only on an actual change, so repeated callbacks do not restart the appear
        // animation.
        if (ViewUtils.toVisibility(visible) != m_button.getVisibility()) {
            ViewUtils.updateViewVisibility(m_button,  visible);
            if (visible && AnimationUtils.areAnimationsEnabled(m_button.getContext())) {
                m_button.startAnimation(android.view.animation.AnimationUtils.loadAnimation(
                        m_button.getContext(), R.anim.maplings_grid_item_appear));
            }
        }
    }

    private final Map.OnTransformListener m_transformListener = new Map.OnTransformListener() {
        @Override
        public void onMapTransformStart() {
            //Not used
        }

        @Override
        public void onMapTransformEnd(MapState mapState) {
            m_zoomLevel = Optional.of(mapState.getZoomLevel());
            setButtonVisibility(getButtonVisibility());
        }
    };

    private final MaplingsContentLoader.Listener m_loaderListener = new MaplingsContentLoader.Listener() {
        @Override
        public void onCompleted(boolean result) {
            m_contentReady = result;
            setButtonVisibility(getButtonVisibility());
        }
    };
}
