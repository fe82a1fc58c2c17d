package com.here.mapcanvas.animation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * An animation that controls a set of other animations in parallel.
 *     For parallel animations, the duration is the maximum of the
 *     start delay plus duration of the children animations.
 */
public class ParallelMapAnimation extends MapBaseAnimation implements MapBaseAnimation.PropertyChangeListener {
    /**
     * Basic animation container List.
     */
    public final List<MapBaseAnimation> m_animations = new ArrayList<>();

    /**
     * Create a (parallel) container for other animations.
     */
    public ParallelMapAnimation() {
        // The container is not stopped by its duration; it stops itself once all children
        // have finished.
        setAutoStopOnDuration(false);
    }

    /**
     * Updates the duration of the parallel animations by finding the animation with the
     * largest combined delay and duration.
     */
    private void updateDuration() {
        // Starting at Integer.MIN_VALUE lets any child's delay plus duration win. For example,
        // children of 0+500 and 200+400 give 600.
        int maxDuration = Integer.MIN_VALUE;
        for (int x = 0; x < m_animations.size(); x++) {
            MapBaseAnimation animation = m_animations.get(x);
            int duration = animation.getStartDelay() + animation.getDuration();
            maxDuration = Math.max(maxDuration, duration);
        }
        setDuration(maxDuration);
    }

    /**
     * Add an animation to the parallel container.
     * @param animation the animation. May not be null.
     * @throws NullPointerException if animation is null.
     */
    public void add(MapBaseAnimation animation) {
        if (animation == null) {
            throw new NullPointerException("null animation");
        }
        m_animations.add(animation);
        // Registering as listener lets a later change to a child's duration refresh this
        // container's duration.
        animation.setPropertyChangeListener(this);
        updateDuration();
    }

    @Override
    public void onDurationChanged(int duration) {
        updateDuration();
    }

    @Override
    public void setInstant(boolean instant) {
        // Children are switched before the container itself.
        for (MapBaseAnimation anim : m_animations) {
            anim.setInstant(instant);
        }
        super.setInstant(instant);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append(super.toString());
        result.append(String.format(Locale.ROOT,
                ", %d children",
                m_animations.size()));
        if (m_animations.size() > 0) {
            result.append("\n");

            String lineSep = System.getProperty("line.separator");
            for (int x = 0; x < m_animations.size(); x++) {
                MapBaseAnimation animation = m_animations.get(x);
                result.append("  ");
                result.append(x)
                        .append(": ");
                String[] lines = animation.toString().split(lineSep);
                for (int i = 0; i < lines.length; i++) {
                    result.append("  ");
                    result.append(lines[i]);
                    result.append(lineSep);
                }
            }
        }
        return result.toString();
    }

    @Override
    public void updateAnimationFrame(long ts) {
        // Every child is driven by time elapsed since the container started, not by the raw
        // timestamp.
        long elapsedTime = ts - getStartTime();
        for (int x = 0; x < m_animations.size(); x++) {
            MapBaseAnimation anim = m_animations.get(x);
            if (!anim.atEnd()) {
                anim.postFrame(elapsedTime);
            } else {
                // Remove finished animations; stop the container once none are left.
                m_animations.remove(x);
                // Stepping the index back keeps the child that shifted into slot x from being
                // skipped this frame.
                --x;
                if (m_animations.size() == 0) {
                    stop();
                }
            }
        }

        // Also stops a container that never had children, on its first frame.
        if (m_animations.size() == 0) {
            stop();
        }
    }
}
