package com.here.components.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;

/**
 * An overlay container whose opacity mask fades in when it is shown and fades out when it is
 * hidden; once faded out it is gone.
 */
public class OpacityMaskOverlay extends HereAbstractOverlayContainer {

    public OpacityMaskOverlay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void show() {
        fadeInMask();
    }

    public void hide() {
        fadeOutMask();
    }

    public void showOverlay() {
        fadeInMask();
    }

    public void hideOverlay() {
        fadeOutMask();
    }

    private void fadeInMask() {
        getFadeAnimator().removeAllListeners();
        setVisibility(VISIBLE);
        fadeIn();
    }

    private void fadeOutMask() {
        getFadeAnimator().removeAllListeners();
        getFadeAnimator().addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
            }
        });
        fadeOut();
    }
}
