/*
 * Dims the screen behind a panel of feature buttons and passes each button tap to one optional
 * listener. The constructor sets a 0.8 opacity mask, turns off dismiss-on-tap, makes fades
 * instant, inflates the content layout into this view and then wires the buttons, so the layout
 * must contain every id that setupButtons looks up. showOverlay and hideOverlay pair the base show
 * and hide with the visibility of the inflated root. Touches that reach the overlay itself are
 * taken here and go no further.
 */
package com.here.app.ftu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.here.app.maps.R;
import com.here.components.widget.OpacityMaskOverlay;

/**
 * Semi-transparent overlay with buttons explaining key features.
 */
public class KeyFeaturesOverlay extends OpacityMaskOverlay {
    /**
     * Four callbacks, one per button; they are only called while a listener is set.
     */
    public interface OverlayListener {
        /**
         * OK button has been clicked/tapped.
         */
        void onOkClicked();

        /**
         * The public transit button has been clicked/tapped.
         */
        void onPublicTransitClicked();

        /**
         * The drive button has been clicked/tapped.
         */
        void onDriveClicked();

        /**
         * The offline button has been clicked/tapped.
         */
        void onOfflineClicked();
    }

    /**
     * Starts as null, and may be set back to null; every click handler checks it, so taps before
     * setOverlayListener do nothing.
     */
    private OverlayListener listener;
    /**
     * Root of the inflated content, looked up once after inflation; show and hide toggle its
     * visibility.
     */
    private final View rootView;

    public KeyFeaturesOverlay(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyFeaturesOverlay(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOpacityMaskAlpha(0.8f);
        // Tapping the dimmed mask must not close the overlay, so it only goes away when
        // hideOverlay is called.
        setClickBehavior(ClickBehavior.DO_NOT_DISMISS);
        // Zero duration makes show and hide take effect at once, with no fade.
        getFadeAnimator().setDuration(0);
        // Inflation has to come before the findViewById calls below and setupButtons, or those
        // lookups find nothing.
        LayoutInflater.from(context).inflate(R.layout.welcome_state_key_features_content, this);
        rootView = findViewById(R.id.keyFeaturesOverlayRoot);
        setupButtons();
    }

    /**
     * Setup click listeners for the buttons in the overlay.
     */
    private void setupButtons() {
        final View okButton = findViewById(R.id.okButton);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (listener != null) {
                    listener.onOkClicked();
                }
            }
        });

        View button = findViewById(R.id.keyFeaturesPT);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (listener != null) {
                    listener.onPublicTransitClicked();
                }
            }
        });

        button = findViewById(R.id.keyFeaturesDrive);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (listener != null) {
                    listener.onDriveClicked();
                }
            }
        });

        button = findViewById(R.id.keyFeaturesOffline);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (listener != null) {
                    listener.onOfflineClicked();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns all four callbacks off.
     */
    public void setOverlayListener(final OverlayListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the overlay.
     */
    public void showOverlay() {
        // The base show comes first, then the content root is made visible.
        show();
        rootView.setVisibility(VISIBLE);
    }

    /**
     * Hides the overlay.
     */
    public void hideOverlay() {
        // The reverse of showOverlay: the content is hidden first, then the base hide runs.
        rootView.setVisibility(INVISIBLE);
        hide();
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Asks the parent views not to intercept the rest of this gesture, and returning true
        // keeps the gesture here.
        requestDisallowInterceptTouchEvent(true);
        return true;
    }
}
