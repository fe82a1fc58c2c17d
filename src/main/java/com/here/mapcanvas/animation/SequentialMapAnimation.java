package com.here.mapcanvas.animation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * An animation that controlls a set of other animations in sequential order.
 */
public class SequentialMapAnimation extends MapBaseAnimation implements MapBaseAnimation.PropertyChangeListener {
    /**
     * Basic animation container list.
     */
    public final List<MapBaseAnimation> m_animations = new ArrayList<>();

    /**
     * Index of the currently running animation.
     */
    public int m_index = 0;

    /**
     * Create a (sequential) container for other animations.
     */
    public SequentialMapAnimation() {
        // The container is not stopped by its duration; it stops itself once the last child
        // has finished.
        setAutoStopOnDuration(false);
    }

    /**
     * Updates the duration of this sequential animation.
     */
    private void updateDuration() {
        // The total is the sum of each child's delay plus duration. For example, 100+500 then
        // 0+300 gives 900.
        int duration = 0;
        for (int x = 0; x < m_animations.size(); x++) {
            MapBaseAnimation animation = m_animations.get(x);
            int startDelay = animation.getStartDelay();
            duration += (startDelay + animation.getDuration());
        }
        setDuration(duration);
    }

    /**
     * Add an animation to the sequential container.
     * @param animation the animation. May not be null.
     * @throws NullPointerException if animation is null.
     */
    public void add(MapBaseAnimation animation) {
        if (animation == null) {
            throw new NullPointerException("null animation");
        }
        m_animations.add(animation);
        animation.setPropertyChangeListener(this);
        updateDuration();
    }

    @Override
    public void onDurationChanged(int duration) {
        updateDuration();
    }

    @Override
    public void setInstant(boolean instant) {
        for (MapBaseAnimation anim : m_animations) {
            anim.setInstant(instant);
        }
        super.setInstant(instant);
    }

    @Override
    public void start(long ts) {
        m_index = 0;
        super.start(ts);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append(super.toString());
        result.append(String.format(Locale.ROOT, ", %d children", m_animations.size()));
        if (m_animations.size() > 0) {
            result.append("\n");
            String lineSep = System.getProperty("line.separator");
            for (int x = 0; x < m_animations.size(); x++) {
                MapBaseAnimation animation = m_animations.get(x);
                result.append("  ");
                result.append(x).append(": ");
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
        long elapsedTime = ts - getStartTime();
        // Only the child at m_index receives frames. It gets the time elapsed since the container
        // started, not since that child began.
        if (m_index < m_animations.size()) {
            MapBaseAnimation anim = m_animations.get(m_index);
            if (anim.atEnd()) {
                m_index++;
                if (m_index == m_animations.size()) {
                    stop();
                } else {
                    // Recursing hands this same tick to the next child. A run of already finished
                    // children is passed through in one tick, one call level per child.
                    updateAnimationFrame(ts);
                }
            } else {
                anim.postFrame(elapsedTime);
            }
        } else if (m_animations.size() == 0) {
            stop();
        }
    }
}
