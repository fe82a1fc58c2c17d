/*
 * Fixed signed scale factors for bounce curves, from -0.05 to 0.15, returned unchanged by
 * getScale.
 */
package com.here.components.animation;

/**
 * Predefined bounce scales for divergent animation curves
 */
public enum BounceScale {

    NEGATIVE_SMALL(-0.05f),
    NEGATIVE_TINY(-0.015f),
    TINY(0.015f),
    SMALL(0.05f),
    LARGE(0.15f);

    public float m_bounceScale;

    BounceScale(float bounceScale) {
        this.m_bounceScale = bounceScale;
    }

    public float getScale() {
        return m_bounceScale;
    }
}
