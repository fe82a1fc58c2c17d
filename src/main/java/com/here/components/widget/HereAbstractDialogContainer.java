/*
 * Overlay container tied to a Dialog: fadeOut can dismiss that dialog once the fade animation
 * ends, when the subclass asks for it through isDismissedOnFadeOut. setDialog has to be called
 * before dismiss or the end of such a fade, since both call the stored dialog.
 */
package com.here.components.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

public abstract class HereAbstractDialogContainer extends HereAbstractOverlayContainer {
    public Dialog m_dialog;

    public HereAbstractDialogContainer(final Context context) {
        super(context);
    }

    public HereAbstractDialogContainer(final Context context, final AttributeSet attrs,
                                       final int defStyle) {
        super(context, attrs, defStyle);
    }

    public void dismiss() {
        m_dialog.dismiss();
    }

    public abstract boolean isDismissedOnFadeOut();

    @Override
    public ValueAnimator fadeOut() {
        final ValueAnimator fadeAnimator = getFadeAnimator();
        if (isDismissedOnFadeOut()) {
            fadeAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    // The listener removes itself, so the dialog is dismissed at most once even if
                    // the animator runs again.
                    animation.removeListener(this);
                    m_dialog.dismiss();
                }
            });
        }

        return super.fadeOut();
    }

    public void setDialog(@NonNull final Dialog dialog) {
        m_dialog = dialog;
    }
}
