package com.here.components.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.utils.ThemeUtils;
import com.here.utils.Preconditions;

/**
 *
 * Class that allows to configure and create a Dialog that shows a welcome overlay image.
 * Additionally, an area on the screen can be specified outside of which the overlay will be
 * darker. Optionally a custom touch listener can be assigned that is notified about touches
 * on the overlay.
 */
public class HereWelcomeOverlayBuilder extends HereAbstractDialogBuilder<DefaultDialogConfiguration> {

    /**
     * There is one reason for each dismissal path wired up in createDialog.
     */
    public enum DismissReason {
        CLOSE_CLICKED,
        CUT_OUT_AREA_CLICKED,
        BACK_PRESSED
    }

    public interface OnDismissListener {
        void onAboutToDismiss(@NonNull DismissReason reason);
    }

    /**
     * This container dims everything outside the cut-out at OPACITY_MASK_ALPHA. A click on the
     * cut-out area uses the DISMISS_ON_CUTOUT_AREA behaviour.
     */
    public static class HereWelcomeOverlayContainer extends HereAbstractDialogContainer {
        public static final float OPACITY_MASK_ALPHA = 0.9f;

        /**
         * A rect reused during computation of the overlay view position. It's created here as a
         * member variable to avoid object allocation when creating a new rect for each
         * measure/render pass.
         */
        public final Rect m_overlayHitRect = new Rect();

        public HereWelcomeOverlay m_welcomeOverlay;
        public OnTouchListener m_touchListener;

        public HereWelcomeOverlayContainer(Context context) {
            super(context);
            setOpacityMaskAlpha(OPACITY_MASK_ALPHA);
            setClickBehavior(HereAbstractOverlayContainer.ClickBehavior.DISMISS_ON_CUTOUT_AREA);
        }

        public void setWelcomeOverlay(@NonNull HereWelcomeOverlay view) {
            m_welcomeOverlay = view;
            addView(m_welcomeOverlay);
        }

        @Override
        public boolean isDismissedOnFadeOut() {
            return true;
        }

        @Override
        public ValueAnimator fadeOut() {
            // The overlay content fades together with the container. Only the container's animator
            // is returned to the caller.
            ValueAnimator animator = super.fadeOut();
            m_welcomeOverlay.fadeOut();
            return animator;
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            Rect cutOutArea = getCutOutArea();

            // This only applies when a cut-out is set. The placeholder is shifted only if it
            // overlaps that area, and the negative translation puts its bottom at the cut-out top.
            // For example, a cut-out top of 800 and a hit-rect bottom of 900 give -100.
            if (cutOutArea != null) {
                View placeholderView = m_welcomeOverlay.getPlaceholderView();
                placeholderView.getHitRect(m_overlayHitRect);

                if (Rect.intersects(m_overlayHitRect, cutOutArea)) {
                    // position the content placeholder (anchor view) above the cut-out area
                    int translationY = cutOutArea.top - m_overlayHitRect.bottom;
                    m_welcomeOverlay.getPlaceholderView().setTranslationY(translationY);
                }
            }
        }

        @Override
        public void setOnTouchListener(@Nullable OnTouchListener onTouchListener) {
            // The listener is kept in a field instead of being passed to View, so it is only
            // consulted from onTouchEvent below.
            m_touchListener = onTouchListener;
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouchEvent(MotionEvent event) {
            // The custom listener gets the first chance. The default handling runs only if the
            // listener returns false.
            boolean handled = (m_touchListener != null && m_touchListener.onTouch(this, event));

            if (!handled) {
                handled = super.onTouchEvent(event);
            }

            // always consume ACTION_DOWN so that touches are not passed to the views underneath
            return handled || event.getAction() == MotionEvent.ACTION_DOWN;
        }
    }

    @Nullable
    public OnDismissListener m_dismissListener;
    public HereWelcomeOverlay m_welcomeOverlay;
    public HereWelcomeOverlayContainer m_container;

    /**
     * The overlay is inflated without attaching, then added once by setWelcomeOverlay. The builder
     * and the container hold the same instance.
     */
    public HereWelcomeOverlayBuilder(@NonNull Context context) {
        super(context);
        setConfiguration(new DefaultDialogConfiguration());

        m_container = new HereWelcomeOverlayContainer(context);
        LayoutInflater inflater = LayoutInflater.from(context);

        HereWelcomeOverlay overlay = (HereWelcomeOverlay) inflater.inflate(
                R.layout.here_welcome_overlay, m_container, false);
        // Fails right away if inflation produced no view.
        Preconditions.checkNotNull(overlay);
        m_container.setWelcomeOverlay(overlay);

        m_welcomeOverlay = overlay;
    }

    /**
     * Returns the welcome overlay view shown in the dialog.
     *
     * @return the welcome overlay view
     */
    public HereWelcomeOverlay getDialogView() {
        return m_welcomeOverlay;
    }

    /**
     * Set the desired icon to be shown on the overlay.
     *
     * @param icon can be null
     */
    public HereWelcomeOverlayBuilder setIcon(@Nullable Drawable icon) {
        m_welcomeOverlay.setIcon(icon);
        return this;
    }

    /**
     * Set the desired icon to be shown on the overlay.
     *
     * @param resourceId resource id of the icon
     */
    public HereWelcomeOverlayBuilder setIcon(int resourceId) {
        m_welcomeOverlay.setIcon(resourceId);
        return this;
    }

    /**
     * Set the desired area (in screen coordinates) that is cut out of the overlay.
     *
     * @param cutOutArea in screen coordinates (can be null)
     */
    public HereWelcomeOverlayBuilder setCutOutArea(@Nullable Rect cutOutArea) {
        m_container.setCutOutArea(cutOutArea);
        return this;
    }

    /**
     * Set a view for which the overlay will cut out the background.
     *
     * @param cutOutView can be null
     */
    public HereWelcomeOverlayBuilder setCutOutView(@Nullable View cutOutView) {
        m_container.setCutOutView(cutOutView);
        return this;
    }

    /**
     * The listener may be null. Every notify path checks for null before calling it.
     */
    public HereWelcomeOverlayBuilder setOnDismissListener(@Nullable OnDismissListener listener) {
        m_dismissListener = listener;
        return this;
    }

    /**
     * Set the desired title to be shown on the overlay.
     *
     * @param resourceId resource id of the title
     */
    public HereWelcomeOverlayBuilder setTitle(int resourceId) {
        m_welcomeOverlay.setTitle(resourceId);
        return this;
    }

    /**
     * Set the desired subtitle to be shown on the overlay.
     *
     * @param resourceId resource id of the subtitle
     */
    public HereWelcomeOverlayBuilder setSubtitle(int resourceId) {
        m_welcomeOverlay.setSubtitle(resourceId);
        return this;
    }

    /**
     * Set the desired title to be shown on the overlay.
     *
     * @param text can be null
     */
    public HereWelcomeOverlayBuilder setTitle(@Nullable CharSequence text) {
        m_welcomeOverlay.setTitle(text);
        return this;
    }

    /**
     * Set the desired subtitle to be shown on the overlay.
     *
     * @param text can be null
     */
    public HereWelcomeOverlayBuilder setSubtitle(@Nullable CharSequence text) {
        m_welcomeOverlay.setSubtitle(text);
        return this;
    }

    /**
     * Each call builds a new HereDialog around the same container and overlay instances held by
     * this builder.
     */
    @Override
    @NonNull
    public Dialog createDialog() {
        // resolve the dialog style from the theme
        int dialogStyle = ThemeUtils.getResourceId(getContext(), R.attr.hereCustomDialogStyle);
        HereDialog dialog = new HereDialog(getContext(), dialogStyle);
        // Back press starts the fade-out instead of dismissing at once. The container reports that
        // fade-out ends in dismissal. The listener is told after the fade has started.
        dialog.setOnBackPressedListener(() -> {
            m_container.fadeOut();

            if (m_dismissListener != null) {
                m_dismissListener.onAboutToDismiss(DismissReason.BACK_PRESSED);
            }
        });

        m_container.setDialog(dialog);
        dialog.setContentView(m_container);

        // start fully transparent so the overlay can fade in when shown
        m_welcomeOverlay.setAlpha(0.0f);
        m_welcomeOverlay.setOnCloseClickListener(v -> {
            m_container.fadeOut();
            if (m_dismissListener != null) {
                m_dismissListener.onAboutToDismiss(DismissReason.CLOSE_CLICKED);
            }
        });

        // Unlike the back and close paths, this does not call fadeOut. Only the listener is
        // notified here.
        m_container.setOnCutOutAreaClickListener(v -> {
            if (m_dismissListener != null) {
                m_dismissListener.onAboutToDismiss(DismissReason.CUT_OUT_AREA_CLICKED);
            }
        });

        // remove the window background
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Container and overlay fade in together once the dialog is shown, starting from the zero
        // alpha set above.
        dialog.setOnShowListener(dialogInterface -> {
            m_container.fadeIn();
            m_welcomeOverlay.fadeIn();
        });

        return dialog;
    }
}
