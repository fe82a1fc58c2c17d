package com.here.components.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.utils.Preconditions;

/**
 * Representation of a HereDrawer snap point. Holds information about its target state and
 * positioning.
 */
public class HereDrawerSnapPoint {
    @NonNull
    public DrawerState m_state = DrawerState.HIDDEN;
    public boolean m_absoluteSnapPointDefined;
    public float m_absoluteSnapPoint;
    public float m_relativeSnapPoint;
    /**
     * One bit per DrawerState ordinal. The default -1 sets every bit, so a new snap point accepts
     * every source state. int shifts use only the low five bits of the distance, so ordinals of 32
     * and above wrap onto lower bits.
     */
    public int m_allowedSourceStateFlags = -1;
    public boolean m_reverseDirection;
    public float m_absoluteOffset;
    /**
     * Stays 0 until setCachedMeasuredSize() is called. Until then getAbsoluteSnapPointFromOrigin()
     * computes against a zero height.
     */
    public int m_cachedMeasuredSize;
    public HereDrawerOverscrollBehavior m_overscrollBehavior;

    @NonNull
    public static HereDrawerSnapPoint makeAbsolute(float pixels) {
        HereDrawerSnapPoint sp = new HereDrawerSnapPoint();
        sp.setAbsoluteSnapPoint(pixels);
        return sp;
    }

    @NonNull
    public static HereDrawerSnapPoint makeRelative(float relativePosition) {
        HereDrawerSnapPoint sp = new HereDrawerSnapPoint();
        sp.setRelativeSnapPoint(relativePosition);
        return sp;
    }

    /**
     * Marks source state as allowed to make the transition.
     *
     * @param state the state that need to be allowed.
     */
    public void addAllowedSourceState(@NonNull DrawerState state) {
        // On the default -1 mask this changes nothing. Call clearAllowedSourceStates() first to
        // allow only chosen states.
        m_allowedSourceStateFlags |= 1 << state.ordinal();
    }

    /**
     * Clears all the states that are allowed to make the transition.
     * No source state can snap to this point until one is added again.
     */
    public HereDrawerSnapPoint clearAllowedSourceStates() {
        m_allowedSourceStateFlags = 0;
        return this;
    }

    /**
     * Returns the absolute snap point position in pixels from the bottom edge.
     */
    public float getAbsoluteSnapPoint() {
        return m_absoluteSnapPoint;
    }

    /**
     * Returns current offset of the snap point.
     * @see #setOffset(float)
     */
    public float getOffset() {
        return m_absoluteOffset;
    }

    /**
     * Returns relative position from the bottom edge.
     */
    public float getRelativeSnapPoint() {
        return m_relativeSnapPoint;
    }

    /**
     * Overscroll behavior represents how much the content can be scrolled beyond the bottom edge
     * to show more.
     *
     * @return defined overscroll behavior, null if there is none.
     */
    @Nullable
    public HereDrawerOverscrollBehavior getOverscrollBehavior() {
        return m_overscrollBehavior;
    }

    /**
     * Returns a {@link DrawerState} value associated with this snap point.
     */
    @NonNull
    public DrawerState getState() {
        return m_state;
    }

    /**
     * Returns position in pixels calculated with {@code getAbsoluteSnapPoint(int)} from the
     * size set by {@link #setCachedMeasuredSize(int)}.
     */
    public float getAbsoluteSnapPointFromOrigin() {
        return getAbsoluteSnapPoint(m_cachedMeasuredSize);
    }

    /**
     * Returns true if the position of the snap point has been defined as an
     * absolute value in pixels.
     */
    public boolean isAbsolute() {
        return m_absoluteSnapPointDefined;
    }

    /**
     * Returns true if this snap point can be snapped to from specified source state.
     */
    public boolean isSnappingAllowed(@NonNull DrawerState sourceState) {
        final int flag = 1 << sourceState.ordinal();
        return (m_allowedSourceStateFlags & flag) != 0;
    }

    /**
     * Unmarks source state from being allowed to perform transition to this snap point.
     *
     * @param state the state that needs to be disallowed.
     */
    public void removeAllowedSourceState(@NonNull DrawerState state) {
        m_allowedSourceStateFlags &= ~(1 << state.ordinal());
    }

    /**
     * Sets an absolute pixel snap point. Snapping to absolute positioned snap points is not
     * related to displays size.
     */
    public void setAbsoluteSnapPoint(float pixelsFromBottom) {
        m_absoluteSnapPoint = pixelsFromBottom;
        // Absolute and relative modes exclude each other. The last setter called wins and zeroes
        // the other value.
        m_relativeSnapPoint = 0;
        m_absoluteSnapPointDefined = true;
    }

    /**
     * Sets allowed source states that the drawer can be snapped to from.
     */
    public void setAllowedSourceStates(DrawerState... allowedSourceStates) {
        // Starts from an empty mask, so null or no arguments leave no source state allowed. Null
        // entries are skipped.
        m_allowedSourceStateFlags = 0;
        if (allowedSourceStates != null) {
            for (int i = 0; i < allowedSourceStates.length; ++i) {
                if (allowedSourceStates[i] != null) {
                    addAllowedSourceState(allowedSourceStates[i]);
                }
            }
        }
    }

    /**
     * Caches given size to be used in getAbsoluteSnapPointFromOrigin.
     *
     * @param height measured content view height.
     */
    public void setCachedMeasuredSize(int height) {
        m_cachedMeasuredSize = height;
    }

    /**
     * Sets and offset of the snap point. The offset acts as an extra displacement in pixels
     * of the snap point.
     */
    public void setOffset(float pixels) {
        m_absoluteOffset = pixels;
    }

    /**
     * Overscroll behavior represents how much the content can be scrolled beyond the bottom edge
     * to show more.
     */
    public void setOverscrollBehavior(@Nullable HereDrawerOverscrollBehavior overscrollBehavior) {
        m_overscrollBehavior = overscrollBehavior;
    }

    /**
     * Defines a relative position of the snap point. Take note that the relative snap point
     * describes the intended position on the screen, not the actual one in the context of drawer
     * content. Which means that the actual, absolute position within the drawer component, relative
     * to its content, can be substantially different when the contents vertical position is
     * triggered to adjust on changes.
     *
     * @param position relative position from the bottom (i.e 0.2f to position the snap point
     *                 1/5 of a display height from bottom)
     */
    public void setRelativeSnapPoint(float position) {
        // Inclusive range: 0 and 1 are accepted, anything else fails the precondition.
        Preconditions.checkArgument(position >= 0 && position <= 1);
        m_absoluteSnapPoint = 0;
        m_relativeSnapPoint = position;
        m_absoluteSnapPointDefined = false;
    }

    /**
     * The same as setting negative relative position - which means having the drawer slide
     * in from outside and animating until it meets the bottom edge of the screen.
     */
    public void setReverseDirection(boolean reverse) {
        m_reverseDirection = reverse;
    }

    /**
     * Associates a {@link DrawerState} value with this snap point.
     */
    public void setState(@NonNull DrawerState state) {
        m_state = state;
    }

    /**
     * Converts snap point position to an absolute one for the given measured content height.
     * @see #getAbsoluteSnapPointFromOrigin()
     */
    public float getAbsoluteSnapPoint(int measuredContentHeight) {
        final float position;
        // Converts a distance from the bottom into a position from the top of the content, rounded
        // down. Example with height 1000 and offset 0: relative 0.2 gives 800, reversed relative
        // 0.2 gives -800, absolute 300 gives 700, reversed absolute 300 gives -700.
        if (m_reverseDirection) {
            if (m_absoluteSnapPointDefined) {
                // Math.floor rounds towards negative infinity, so a reversed result of -700.5
                // becomes -701.
                position = (float) Math.floor(
                        m_absoluteSnapPoint + m_absoluteOffset - measuredContentHeight);
            } else {
                position = (float) Math.floor(
                        measuredContentHeight * (m_relativeSnapPoint - 1) + m_absoluteOffset);
            }
        } else {
            if (m_absoluteSnapPointDefined) {
                position = (float) Math.floor(
                        measuredContentHeight - m_absoluteSnapPoint - m_absoluteOffset);
            } else {
                position = (float) Math.floor(
                        measuredContentHeight - measuredContentHeight * m_relativeSnapPoint - m_absoluteOffset);
            }
        }

        return position;
    }
}
