/*
 * Draws a dimmed opacity mask (alpha 0.8) over the screen with hint views laid on top of it.
 * showStateDelayed waits for the state's delay, hides every hint view, sets the texts and icons
 * for that state, fades its views in and then shows the mask. Clicks on the close, next, menu and
 * get-directions views are passed to the OverlayListener, and every other touch is consumed by the
 * overlay. The stgScreenEnabled flag picks between two variants of the side-menu hint and is read
 * only when the delayed state is applied.
 */
package com.here.app.ftu.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.here.app.maps.R;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.HereTextView;
import com.here.components.widget.OpacityMaskOverlay;

/**
 * Welcome overlay drawing an opacity mask with hints for the user on top of it.
 */
public class WelcomeStateOverlay extends OpacityMaskOverlay {
    private final View upperKeyline;
    private final ImageView menuIcon;
    private final HereTextView upperText;
    private final ImageView getDirectionsButton;

    private final ImageView closeButton;
    private final HereTextView bottomText;
    private final HereTextView tapAgainText;

    private final ImageView nextButton;
    private final View bottomKeyline;
    /**
     * Pixel values worked out from dp in the constructor; they become the bottom keyline's margins
     * in SEND_TO_GD_HINT.
     */
    private int bottomMargin;
    private int rightMargin;
    private int leftMargin;
    private OverlayListener overlayListener;
    /**
     * Read inside applyState, which runs after the delay, so a change made during that delay still
     * takes effect.
     */
    private boolean stgScreenEnabled;

    public WelcomeStateOverlay(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WelcomeStateOverlay(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // Inflated with this view as parent, so the findViewById calls below find the hint views
        // among its children.
        LayoutInflater.from(context).inflate(R.layout.welcome_state_overlay_content, this);

        setOpacityMaskAlpha(0.8f);

        closeButton = (ImageView) findViewById(R.id.welcomeOverlayCloseButton);

        menuIcon = (ImageView) findViewById(R.id.welcomeOverlayMenuIcon);
        upperText = (HereTextView)findViewById(R.id.welcomeOverlayUpperText);
        upperKeyline = findViewById(R.id.welcomeOverlayUpperKeyline);

        nextButton = (ImageView) findViewById(R.id.welcomeOverlayNextButton);
        bottomText = (HereTextView)findViewById(R.id.welcomeOverlayBottomText);
        bottomKeyline = findViewById(R.id.welcomeOverlayBottomKeyline);
        tapAgainText = (HereTextView)findViewById(R.id.welcomeOverlayTapAgainText);

        getDirectionsButton = (ImageView) findViewById(
            R.id.welcomeOverlayGetDirectionsButton);

        menuIcon.setColorFilter(ThemeUtils.getColor(context, R.attr.colorBackgroundView));
        getDirectionsButton.setColorFilter(ThemeUtils.getColor(context, R.attr.colorBackgroundView));

        // Every hint view starts invisible; each state fades in only its own views.
        hideAllViews();

        getFadeAnimator().setDuration(1000);

        attachListeners();

        Resources resources = getResources();
        // applyDimension turns dp into pixels by screen density; at density 2.0, 15 dp gives 30 px
        // and 48 dp gives 96 px, and the cast drops any fraction.
        bottomMargin = (int) (TypedValue
                                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, resources
                                        .getDisplayMetrics()));
        leftMargin = (int) (TypedValue
                                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, resources
                                        .getDisplayMetrics()));
        rightMargin = (int) (TypedValue
                                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, resources
                                        .getDisplayMetrics()));
    }

    private void fadeInDefault(final View view) {
        fadeInView(view, 100, 0);
    }

    /**
     * The post runs on this view's UI thread after the delay; attaching the alpha animation before
     * making the view visible makes it appear from fully transparent to opaque over the given
     * duration.
     */
    private void fadeInView(final View view, final long duration, final long delay) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setInterpolator(new AccelerateInterpolator());
                animation.setDuration(duration);
                view.setAnimation(animation);
                view.setVisibility(View.VISIBLE);
            }
        }, delay);
    }

    private void applyState(final OverlayState state) {
        switch (state) {

        case SIDE_MENU_HINT:
            // The stg variant shows the download-maps menu text with the next icon and is the only
            // case that also reveals the close button.
            if (stgScreenEnabled) {
                bottomText.setText(R.string.comp_sap_download_maps_menu);
                nextButton.setImageDrawable(getResources()
                        .getDrawable(R.drawable.next_button_icon));
                tapAgainText.setText(R.string.comp_sap_als);
                fadeInDefault(closeButton);
            }
            else {
                bottomText.setText(R.string.app_welcome_overlay_third_screen_text);
                bottomText.setText(R.string.app_welcome_overlay_download_maps_screen_text);
                nextButton.setImageDrawable(getResources()
                        .getDrawable(R.drawable.contextual_menu_ftu_ok));
                tapAgainText.setText(android.R.string.ok);
            }
            // These fade-ins are shared by both side-menu variants.
            fadeInDefault(nextButton);
            fadeInDefault(tapAgainText);
            fadeInDefault(bottomKeyline);
            fadeInDefault(bottomText);
            fadeInDefault(menuIcon);
            break;
        case SEND_TO_GD_HINT:
            nextButton.setImageDrawable(getResources()
                                         .getDrawable(R.drawable.contextual_menu_ftu_ok));
            bottomText.setText(R.string.comp_sap_get_around_with_gear);
            tapAgainText.setText(android.R.string.ok);

            // The cast requires the keyline's parent to be a RelativeLayout. These margins are not
            // reset by any other state, so they remain in place afterwards.
            RelativeLayout.LayoutParams mm =
                    (RelativeLayout.LayoutParams) bottomKeyline.getLayoutParams();
            mm.setMargins(leftMargin, 0, rightMargin, bottomMargin);
            bottomKeyline.setLayoutParams(mm);

            fadeInDefault(nextButton);
            fadeInDefault(tapAgainText);
            fadeInDefault(bottomKeyline);
            fadeInDefault(bottomText);
            fadeInDefault(getDirectionsButton);
            break;
        default:
            // Only reached if an OverlayState is added without a matching case here.
            throw new IllegalStateException("Configuration not available.");
        }
    }

    private void attachListeners() {

        // Each handler checks for a listener, so clicks that come before setOverlayListener are
        // ignored.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (overlayListener != null) {
                    overlayListener.onCloseClicked();
                }
            }
        });

        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (overlayListener != null) {
                    overlayListener.onNextClicked();
                }
            }
        });

        menuIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (overlayListener != null) {
                    overlayListener.onMenuClicked();
                }
            }
        });

        getDirectionsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (overlayListener != null) {
                    overlayListener.onGetDirectionsClicked();
                }
            }
        });

    }

    /**
     * INVISIBLE is used instead of GONE, so hidden views still hold their place in the layout and
     * faded-in views do not shift the others.
     */
    private void hideAllViews() {
        closeButton.setVisibility(View.INVISIBLE);

        menuIcon.setVisibility(View.INVISIBLE);
        getDirectionsButton.setVisibility(View.INVISIBLE);

        upperText.setVisibility(View.INVISIBLE);
        upperKeyline.setVisibility(View.INVISIBLE);

        nextButton.setVisibility(View.INVISIBLE);
        bottomText.setVisibility(View.INVISIBLE);
        bottomKeyline.setVisibility(View.INVISIBLE);
        tapAgainText.setVisibility(View.INVISIBLE);
    }

    /**
     * Views are hidden first, then the superclass hides the mask.
     */
    public void hide() {
        hideAllViews();
        super.hideOverlay();
    }

    /**
     * Each call posts its own runnable, so two quick calls both run in order and the later state
     * wins; hiding all views first clears anything left over from the earlier state.
     */
    public void showStateDelayed(final OverlayState state) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                hideAllViews();
                applyState(state);
                WelcomeStateOverlay.super.showOverlay();
                setVisibility(View.VISIBLE);
            }
        }, state.delayMs);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Returning true consumes every touch that reaches the overlay itself, and parents are
        // asked not to intercept, so views beneath it get no input. Hint views with click
        // listeners still receive their clicks first.
        requestDisallowInterceptTouchEvent(true);
        return true;
    }

    public void setOverlayListener(final OverlayListener overlayListener) {
        this.overlayListener = overlayListener;
    }

    public void setStgScreenEnabled(final boolean stgScreenEnabled) {
        this.stgScreenEnabled = stgScreenEnabled;
    }

    /**
     * Interface for communication between overlay and its parent.
     */
    public interface OverlayListener {
        void onCloseClicked();
        void onNextClicked();
        void onMenuClicked();
        void onGetDirectionsClicked();
    }

    /**
     * List of the ways the overlay can appear on the screen.
     */
    public enum OverlayState {

        SIDE_MENU_HINT(500),
        SEND_TO_GD_HINT(500);

        OverlayState(final long delayMs) {
            this.delayMs = delayMs;
        }

        /**
         * Delay in milliseconds that showStateDelayed waits before applying the state; 500 for
         * both states.
         */
        long delayMs;
    }
}
