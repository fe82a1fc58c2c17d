/*
 * A walking maneuver panel that shows the next maneuver's image, instruction, street name and
 * distance, plus a smaller next-next panel with its own image. The setters write to child views
 * found after inflation, and the instruction and distance setters make their views visible again
 * after a hide. The next-next panel is hidden and shown by fading its alpha. The hide and show
 * methods share that panel's view animator.
 */
package com.here.guidance.widget.maneuverpanel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.here.components.animation.AnimationUtils;

import com.here.components.guidance.R;
import com.here.guidance.widget.maneuverpanel.ManeuverPanelView;

public class WalkManeuverPanelView extends ManeuverPanelView {

    public RelativeLayout container;
    public ImageView maneuverImage;
    public TextView instructionView;
    public TextView streetNameView;
    public TextView distanceView;
    public LinearLayout nextNextPanelContainer;
    public ImageView nextNextImage;

    public WalkManeuverPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WalkManeuverPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        container = (RelativeLayout) findViewById(R.id.gd_walk_maneuver_panel_container);
        maneuverImage = (ImageView) findViewById(R.id.wg_next_maneuver_image);
        instructionView = (TextView) findViewById(R.id.wg_next_maneuver_instruction);
        streetNameView = (TextView) findViewById(R.id.wg_next_maneuver_streetname);
        distanceView = (TextView) findViewById(R.id.wg_next_maneuver_distance);
        nextNextImage = (ImageView) findViewById(R.id.wg_next_next_maneuver_image);
        nextNextPanelContainer = (LinearLayout) findViewById(R.id.wg_next_next_maneuver_panel_container);
    }

    public void hideInstruction() {
        instructionView.setVisibility(GONE);
    }

    public void hideDistance() {
        distanceView.setVisibility(GONE);
    }

    public void setManeuverInstruction(String instruction) {
        // A prior hideInstruction leaves the view GONE, so setting a new instruction brings it
        // back.
        if (instructionView.getVisibility() == GONE) {
            instructionView.setVisibility(VISIBLE);
        }
        instructionView.setText(instruction);
    }

    public void setManeuverStreetName(@NonNull String streetName) {
        // Unlike the instruction and distance setters, this setter never changes visibility.
        streetNameView.setText(streetName);
    }

    public void setManeuverDistance(String distance) {
        if (distanceView.getVisibility() == GONE) {
            distanceView.setVisibility(VISIBLE);
        }
        distanceView.setText(distance);
    }

    public void setManeuverImage(Drawable drawable) {
        maneuverImage.setImageDrawable(drawable);
    }

    public void setNextNextManeuverColorFilter(int color) {
        nextNextImage.setColorFilter(color);
    }

    public void setNextNextManeuverImage(Drawable drawable) {
        nextNextImage.setImageDrawable(drawable);
    }

    @Override
    public void setManeuverPanelTouchListener(View.OnTouchListener onTouchListener) {
        container.setOnTouchListener(onTouchListener);
        // The main container and the next-next container send touches to the same listener.
        nextNextPanelContainer.setOnTouchListener(onTouchListener);
    }

    public void hideNextNextPanel() {
        final View panel = nextNextPanelContainer;
        // Only a VISIBLE panel fades out. An INVISIBLE or GONE panel is left as it is.
        if (panel.getVisibility() == View.VISIBLE) {
            panel.animate()
                    .setDuration(AnimationUtils.getSlideAnimationDuration(getContext()))
                    .alpha(0f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // INVISIBLE rather than GONE keeps the panel's space, so the layout
                            // does not shift. The listener is then cleared so that a later
                            // animation on the same animator does not hide the panel again when it
                            // ends.
                            panel.setVisibility(View.INVISIBLE);
                            panel.animate().setListener(null);
                        }
                    });
        }
    }

    /**
     * Starts from the alpha left by the hide, usually 0, and animates to 1. Nothing happens if the
     * panel is already VISIBLE and fully opaque.
     */
    public void showNextNextPanel() {
        // The alpha check also catches a panel that is still VISIBLE partway through a fade-out.
        // For example, a panel at alpha 0.4 passes the check and fades back to 1. Clearing the
        // listener first keeps the hide listener from setting the panel INVISIBLE when this
        // fade-in ends.
        if (nextNextPanelContainer.getVisibility() != View.VISIBLE || nextNextPanelContainer.getAlpha() < 1f) {
            nextNextPanelContainer.setVisibility(View.VISIBLE);
            nextNextPanelContainer.animate().setListener(null).setDuration(AnimationUtils.getSlideAnimationDuration(getContext())).alpha(1f);
        }
    }
}
