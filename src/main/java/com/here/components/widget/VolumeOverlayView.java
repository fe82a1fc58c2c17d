/*
 * Hosts a translucent full-screen overlay and a volume bar inflated from a layout, and animates
 * them in and out as one panel. show() raises this view above its siblings, fades the overlay in
 * and slides the bar in. hide() runs the reverse animations, and their end listeners mark the bar,
 * the overlay and this view gone. Whether the overlay is visible decides if either call animates,
 * and show() cancels any hide still running so the two can be called in any order.
 */
package com.here.components.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.here.components.animation.AnimationEndListener;
import com.here.utils.Preconditions;
import com.here.maps.components.R;

/**
 * Fullscreen translucent layer with a volume settings bar sliding in from the right.
 */
public class VolumeOverlayView extends RelativeLayout {
    @NonNull
    public final View m_overlay;
    @NonNull
    public final VolumeBar m_volumeBar;
    public Animation m_fadeInAnimation;
    public Animation m_fadeOutAnimation;
    public Animation m_slideInAnimation;
    public Animation m_slideOutAnimation;

    public VolumeOverlayView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    public VolumeOverlayView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        RelativeLayout.inflate(context, R.layout.volume_overlay_view_contents, this);

        m_overlay = Preconditions.checkNotNull(findViewById(R.id.volume_settings_overlay));
        m_volumeBar = Preconditions.checkNotNull(findViewById(R.id.volume_settings_bar));

        // A touch anywhere on the overlay closes the panel and is consumed.
        m_overlay.setOnTouchListener((view, e) -> {
            hide();
            return true;
        });
        // Touches on the bar are consumed here, so they are not passed on to the views under it.
        m_volumeBar.setOnTouchListener(VolumeOverlayView::consumeTouch);

        m_fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        m_fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        m_slideInAnimation = AnimationUtils.loadAnimation(
                context, R.anim.layout_slide_in_from_right);
        m_slideOutAnimation = AnimationUtils.loadAnimation(
                context, R.anim.layout_slide_out_to_right);

        // When the slide-out ends, only the bar is hidden; hiding the overlay and this view is
        // left to the fade-out listener below.
        m_slideOutAnimation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                m_volumeBar.setVisibility(GONE);
            }
        });
        // The fade-out starts 200 ms after the slide-out. This view is only marked gone once that
        // fade has finished.
        m_fadeOutAnimation.setStartOffset(200);
        m_fadeOutAnimation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                m_overlay.setVisibility(GONE);
                setVisibility(GONE);
            }
        });
    }

    public static boolean consumeTouch(View view, MotionEvent e) {
        return true;
    }

    public void hide() {
        // The panel animates out only when the overlay is shown and not already animating.
        // Otherwise both children are hidden at once, and this view keeps its current visibility.
        if (m_overlay.getAnimation() == null && isOverlayVisible()) {
            m_overlay.startAnimation(m_fadeOutAnimation);
            m_volumeBar.startAnimation(m_slideOutAnimation);
        } else {
            m_volumeBar.setVisibility(GONE);
            m_overlay.setVisibility(GONE);
        }
    }

    public boolean isOverlayVisible() {
        return m_overlay.getVisibility() == VISIBLE;
    }

    public void show() {
        Animation volumeBarAnimation = m_volumeBar.getAnimation();
        Animation overlayAnimation = m_overlay.getAnimation();

        final ViewParent viewParent = getParent();
        if (viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).bringChildToFront(this);
        }
        setVisibility(VISIBLE);

        // A pending hide is dropped without running its end listeners, which would hide the bar
        // and this view again, and the overlay marked gone. The visibility check below then
        // restarts the fade-in and slide-in from the start.
        if (volumeBarAnimation == m_slideOutAnimation) {
            volumeBarAnimation.reset();
            m_overlay.setVisibility(GONE);
        }
        if (overlayAnimation == m_fadeOutAnimation) {
            overlayAnimation.reset();
            m_overlay.setVisibility(GONE);
        }
        // When the overlay is already visible, show() only brings the view to the front and makes
        // it visible.
        if (!isOverlayVisible()) {
            m_overlay.startAnimation(m_fadeInAnimation);
            m_volumeBar.startAnimation(m_slideInAnimation);
            // The visibility is set right after the animations start, so the children are visible
            // while the animations run.
            m_volumeBar.setVisibility(VISIBLE);
            m_overlay.setVisibility(VISIBLE);
        }
    }

    @NonNull
    public VolumeBar getVolumeBar() {
        return m_volumeBar;
    }
}
