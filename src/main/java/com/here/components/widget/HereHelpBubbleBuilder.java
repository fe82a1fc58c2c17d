package com.here.components.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.utils.ThemeUtils;
import com.here.utils.Preconditions;

/**
 * Builder for {@link HereDialog} with content being a
 * {@link HereHelpBubble}.
 */
public class HereHelpBubbleBuilder extends HereAbstractDialogBuilder<HereHelpBubbleConfiguration> {
    /**
     * Dialog fragment displaying the bubble and keeping its configuration when recreated.
     */
    public static class HereHelpBubbleFragment
            extends HereDialogFragment {

        /**
         * Configuration storing properties of bubble.
         */
        public HereHelpBubbleConfiguration m_data;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // m_data is null when the system recreates the fragment without setConfigurationData,
            // so the configuration is read back from the saved state.
            if (m_data == null) {
                m_data = HereHelpBubbleConfiguration.fromBundle(savedInstanceState);
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Dialog dialog = HereHelpBubbleBuilder.createDialog(getActivity(), m_data);
            // The listener is looked up each time the dialog is created; with no listener, key
            // events get the dialog's default handling.
            final DialogListener dialogListener = (DialogListener)getListener();
            if (dialogListener != null) {
                dialog.setOnKeyListener((dialogInterface, keyCode, event) ->
                        dialogListener.onKey(HereHelpBubbleFragment.this, keyCode, event));
            }
            return dialog;
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            // Saving the configuration here is what lets onCreate rebuild m_data after recreation.
            m_data.onSaveInstanceState(outState);
        }

        /**
         * Sets the configuration data for the fragment.
         *
         * @param data  configuration data
         */
        public void setConfigurationData(@NonNull HereHelpBubbleConfiguration data) {
            m_data = data;
        }

    }

    /**
     * Dialog container hosting the bubble.
     */
    public static class HereHelpBubbleContainer extends HereAbstractDialogContainer {
        /**
         * Bubble that is displayed in the help window.
         */
        public HereHelpBubble m_bubble;

        /**
         * Sets bubble for given container.
         *
         * @param bubble    bubble to display
         */
        public void setBubble(HereHelpBubble bubble) {
            m_bubble = Preconditions.checkNotNull(bubble);
            addView(m_bubble);
        }

        /**
         * Creates the container.
         *
         * @param context   context of the container
         */
        public HereHelpBubbleContainer(Context context) {
            super(context);
        }

        @Override
        public boolean isDismissedOnFadeOut() {
            // The container does not dismiss itself after fading, because fadeOut below dismisses
            // only once both animations have ended.
            return false;
        }

        @Override
        public ValueAnimator fadeOut() {
            final ValueAnimator superAnimator = super.fadeOut();
            // The bubble hide animation runs in parallel with the container fade.
            final ValueAnimator bubbleAnimator = m_bubble.animateIn();

            // Dismiss only after both the fade and the bubble animations have ended.
            bubbleAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Each listener removes itself so that reusing an animator cannot dismiss the
                    // dialog again.
                    animation.removeListener(this);
                    // Whichever animation ends last sees the other one stopped and dismisses;
                    // posting moves the dismissal out of the animator callback.
                    if (!superAnimator.isRunning()) {
                        post(() -> dismiss());
                    }
                }
            });
            superAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animation.removeListener(this);
                    if (!bubbleAnimator.isRunning()) {
                        post(() -> dismiss());
                    }
                }
            });

            return superAnimator;
        }
    }

    /**
     * Attaches to the animator a listener that will dismiss the dialog
     * when the animation ends.
     *
     * @param animator  animator used for displaying hide effect
     * @param dialog    dialog that will be dismissed when the animation ends
     * @param bubble    bubble that will receive post callback for dismissing dialog
     */
    public static void attachHideAnimatorListener(@NonNull ValueAnimator animator,
                                                  @NonNull final Dialog dialog,
                                                  @NonNull final HereHelpBubble bubble) {
        // This listener stays attached; the dismissal is posted to the bubble so it runs after the
        // animation callback returns.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                bubble.post(dialog::dismiss);
            }
        });
    }

    /**
     * Prepares a fullscreen bubble style.
     *
     * @param dialog    dialog instance
     * @param context   theme context
     * @param data      configuration data
     */
    public static void buildFullscreenBubble(@NonNull HereDialog dialog, Context context,
                                             @NonNull HereHelpBubbleConfiguration data) {
        final LayoutInflater inflater;

        Preconditions.checkNotNull(context);
        inflater = LayoutInflater.from(context);
        data.m_container = new HereHelpBubbleContainer(context);
        // The bubble is inflated with the container as parent for layout params but not attached,
        // since setBubble adds it to the container.
        data.m_bubble = (HereHelpBubble)inflater.inflate(R.layout.here_help_bubble,
                data.m_container, false);
        data.m_container.setBubble(data.m_bubble);
        data.m_container.setDialog(dialog);

        dialog.setContentView(data.m_container);
        // The container fills the window, so the bubble is positioned in screen coordinates.
        data.m_bubble.setCoordinateMode(HereHelpBubble.CoordinateMode.SCREEN);
    }

    /**
     * Prepares a dialog showing a bubble with content wrap mode.
     *
     * @param dialog    dialog instance
     * @param data      configuration data
     */
    public static void buildWrappedContentBubble(@NonNull HereDialog dialog,
                                                 @NonNull HereHelpBubbleConfiguration data) {
        dialog.setContentView(R.layout.here_help_bubble);
        // getWindow is non-null here because setContentView has just been called on the dialog.
        data.m_bubble =
                dialog.getWindow().getDecorView().findViewById(R.id.helpBubble);
        // Without a mask, the window wraps the bubble, so positions are relative to that window,
        // which the bubble needs to know.
        data.m_bubble.setCoordinateMode(HereHelpBubble.CoordinateMode.WINDOW);
        data.m_bubble.setParentWindow(dialog.getWindow());
        data.m_bubble.setOnClickListener(v ->
                attachHideAnimatorListener(data.m_bubble.animateIn(), dialog, data.m_bubble));
        // A touch outside uses the fast hide; the dialog is dismissed when that animation ends.
        dialog.setOnTouchOutsideListener(event ->
                hideBubbleOnTouchOutside(data, dialog, event));
    }

    /**
     * Called whenever touching outside the window that is in window mode.
     *
     * @param data      configuration data
     * @param dialog    parent dialog
     * @param event     event data
     * @return          always true
     */
    public static boolean hideBubbleOnTouchOutside(HereHelpBubbleConfiguration data,
                                                   HereDialog dialog,
                                                   MotionEvent event) {
        attachHideAnimatorListener(data.m_bubble.animateInFast(), dialog, data.m_bubble);
        // Returning true consumes the outside touch.
        return true;
    }

    /**
     * Initializes configuration of the builder.
     *
     * @param context scope of the {@link HereDialog} instance
     */
    public HereHelpBubbleBuilder(@NonNull Context context) {
        super(context);
        setConfiguration(new HereHelpBubbleConfiguration());
    }

    /**
     * Builds the fragment with given resolver.
     *
     * <p>
     * The listener class of the resolver is set to DialogListener. When the configuration
     * has a target fragment, it is set on the fragment with the configured request code.
     * </p>
     *
     * @param resolver  listener resolver
     * @return          not null fragment
     */
    @NonNull
    public HereDialogFragment buildFragment(@NonNull FragmentListenerResolver resolver) {
        final HereHelpBubbleFragment fragment = new HereHelpBubbleFragment();

        // The resolver's listener class is always overwritten with DialogListener, the type that
        // onCreateDialog casts to.
        resolver.setListenerClass(HereDialogFragment.DialogListener.class);

        fragment.setConfigurationData(m_data);
        fragment.setListenerResolver(resolver);

        // The target fragment is set only when configured, together with its request code.
        if (m_data.m_targetFragment != null) {
            fragment.setTargetFragment(m_data.m_targetFragment,
                    m_data.m_fragmentRequestCode);
        }
        return fragment;
    }

    /**
     * Builds the fragment with default resolver.
     *
     * @return          not null fragment
     */
    @NonNull
    public HereDialogFragment buildFragmentWithDefaultResolver() {
        final FragmentListenerResolver resolver = new FragmentListenerResolver();
        resolver.setListenerClass(HereDialogFragment.DialogListener.class);

        return buildFragment(resolver);
    }

    /**
     * Creates dialog on current theme context.
     *
     * @return newly created dialog
     */
    @Override
    @NonNull
    public Dialog createDialog() {
        return createDialog(getContext(), m_data);
    }

    /**
     * Gets the bubble associated with the builder.
     *
     * @return          instance of {@link HereHelpBubble}; null if no dialog was created yet
     */
    public HereHelpBubble getHelpBubble() {
        return m_data.m_bubble;
    }

    /**
     * Sets the rectangle onto which the bubble will be attached.
     *
     * @param attachedRect  rectangle onto which the bubble will be attached
     * @see HereHelpBubble
     * @return              current instance
     */
    public HereHelpBubbleBuilder setAttachedRect(@NonNull Rect attachedRect) {
        m_data.m_attachedRect = attachedRect;
        return this;
    }

    /**
     * Sets the view to which the bubble should be attached.
     *
     * <p>
     * Use this function only for measured views, as the view size and location are read
     * at the moment of the call.
     * </p>
     *
     * @param view  view having location in window
     * @return current instance
     */
    public HereHelpBubbleBuilder setAttachedView(@NonNull View view) {
        m_data.m_viewWasAttached = true;

        // The position and size are a snapshot taken now; later layout changes are not tracked.
        int[] viewLoc = new int[2];
        view.getLocationInWindow(viewLoc);
        m_data.m_attachedViewPosition = viewLoc;
        m_data.m_attachedViewMeasuredWidth = view.getMeasuredWidth();
        m_data.m_attachedViewMeasuredHeight = view.getMeasuredHeight();

        m_data.m_attachedViewLeft = view.getLeft();
        m_data.m_attachedViewTop = view.getTop();
        m_data.m_attachedViewRight = view.getRight();
        m_data.m_attachedViewBottom = view.getBottom();

        return this;
    }

    /**
     * Sets the drawable for the bubble icon.
     *
     * @param resId     icon resource id
     * @return          current instance
     */
    public HereHelpBubbleBuilder setDrawableLeft(@DrawableRes int resId) {
        // The id is kept next to the drawable so createDialog can load the drawable again on its
        // own context.
        m_data.m_icon = getContext().getDrawable(resId);
        m_data.m_iconId = resId;
        return this;
    }

    /**
     * Sets how the position of the bubble should be determined.
     *
     * @param positionBehavior      position behavior
     * @return                      current instance
     */
    public HereHelpBubbleBuilder setPositionBehavior(
            @NonNull HereHelpBubble.PositionBehavior positionBehavior) {
        m_data.m_positionBehavior = positionBehavior;
        return this;
    }

    /**
     * Displays or hides the mask in transparent areas.
     *
     * @param showMask      whether to show mask for dialog (area outside the bubble content)
     * @return              current instance
     */
    public HereHelpBubbleBuilder setShowMask(boolean showMask) {
        m_data.m_showMask = showMask;
        return this;
    }

    /**
     * Sets the text inside the bubble.
     *
     * @param text      text
     * @return          current instance
     */
    public HereHelpBubbleBuilder setText(@NonNull String text) {
        m_data.m_text = text;
        return this;
    }

    /**
     * Creates new dialog with content defined in bubble configuration.
     *
     * Given config changes, depending on {@link HereHelpBubbleConfiguration#m_showMask}
     *
     * @param context   context of the inflating activity
     * @param data      config class
     * @return          inherited dialog class
     */
    @NonNull
    public static HereDialog createDialog(Context context,
                                          @NonNull final HereHelpBubbleConfiguration data) {
        int dialogStyle = ThemeUtils.getResourceId(context,
                R.attr.hereCustomDialogStyle);
        final HereDialog dialog = new HereDialog(context, dialogStyle);
        dialog.setOnBackPressedListener(new HereDialog.OnBackPressedListener() {
            @Override
            public void onBackPressed() {
                // In mask mode, m_container exists and fadeOut dismisses after both animations;
                // without a mask, only the bubble animates and m_container is not set by this
                // builder.
                if (data.m_showMask) {
                    data.m_container.fadeOut();
                } else {
                    data.m_bubble.animateIn()
                            .addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    animation.removeListener(this);
                                    data.m_bubble.post(dialog::dismiss);
                                }
                            });
                }
            }
        });
        // The layout depends on m_showMask: with a mask, a full-window container hosts the bubble;
        // without one, the window wraps the bubble.
        if (data.m_showMask) {
            buildFullscreenBubble(dialog, context, data);
        } else {
            buildWrappedContentBubble(dialog, data);
        }

        // Transparent window background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        data.m_bubble.setText(data.m_text);
        // A non-zero id loads the drawable again from this context; with id 0, the stored m_icon
        // is used as is.
        if (data.m_iconId != 0) {
            data.m_icon = context.getDrawable(data.m_iconId);
        }
        data.m_bubble.setDrawableLeft(data.m_icon);
        data.m_bubble.setPositionBehavior(data.m_positionBehavior);

        // An attached view takes precedence over an attached rect; with neither set, no attachment
        // is passed to the bubble.
        if (data.m_viewWasAttached) {
            data.m_bubble.setAttachedView(data.m_attachedViewPosition,
                    data.m_attachedViewMeasuredWidth,
                    data.m_attachedViewMeasuredHeight,
                    data.m_attachedViewLeft, data.m_attachedViewTop,
                    data.m_attachedViewRight, data.m_attachedViewBottom);
        } else if (data.m_attachedRect != null) {
            data.m_bubble.setAttachedRect(data.m_attachedRect);
        }

        dialog.setOnShowListener(dialogInterface -> {
            // The container fades in only in mask mode, because only that mode creates it.
            if (data.m_showMask) {
                data.m_container.fadeIn();
            }
            data.m_bubble.scheduleAnimation();
        });

        return dialog;
    }
}
