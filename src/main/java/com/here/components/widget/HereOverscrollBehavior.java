package com.here.components.widget;

import com.here.utils.MathUtils;

/**
 * In order to make overscroll behavior more flexible and extensible, it can be parametrized by
 * implementations of this class.
 */
public abstract class HereOverscrollBehavior implements HereDrawerOverscrollBehavior {

    /**
     * Scales the raw overscroll before easing. The curve reaches m_max only after ten times m_max
     * of drag.
     */
    public static final float DAMPING = 0.1f;

    public float m_max;

    /**
     * @return maximum overscroll allowed for the drawer in its direction.
     */
    public abstract float getMaximumOverscroll();

    /**
     * Constructs overscroll behavior with set maximum overscroll.
     */
    public HereOverscrollBehavior() {
        // Runs before any subclass constructor body, so getMaximumOverscroll must not read
        // subclass fields.
        m_max = getMaximumOverscroll();
    }

    /**
     * Computes displacement for unconstrained overscroll, so that if value is above
     * maximum, the final overscroll will be constrained.
     *
     * @param overscroll distance of potentially unconstrained overscroll
     * @return constrained delta
     */
    @Override
    public float getDelta(float overscroll) {
        // Example, m_max 100: overscroll 500 gives progress 0.5 and a delta of about 70.7. 1000 or
        // more gives 100, and -500 gives about -70.7.
        if (m_max == 0f) {
            return 0f;
        }
        float progress = MathUtils.clamp(Math.abs(DAMPING * overscroll / m_max), 0f, 1f);
        float delta = (float) Math.min(m_max,
                Math.sin((progress * Math.PI) / 2.0) * m_max);
        return Math.signum(overscroll) * delta;
    }

    /**
     * Since overscrolling is normally an edge case, it is often more convenient to have a
     * prepared overscroll configuration like this, that does not allow for any over scroll.
     */
    public static class FullscreenBehavior extends HereOverscrollBehavior {
        @Override
        public float getMaximumOverscroll() {
            return 0;
        }

        @Override
        public HereDrawerOverscrollBehavior.OverScrollDirection getDirection() {
            return OverScrollDirection.UP;
        }
    }
}
