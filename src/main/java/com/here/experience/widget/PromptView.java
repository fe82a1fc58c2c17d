/*
 * Shows a prompt card with a title, a message, an optional tinted image and two buttons, filled
 * from a PromptMessage and animated in or out. show stores the message, and the button listeners
 * read it when clicked to pass the matching action id to the callback. A click before show, or
 * with no callback set, does nothing. The view consumes every touch that reaches it, so taps on
 * the card do not fall through to views beneath.
 */
package com.here.experience.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.here.components.animation.AnimationOffsetDuration;
import com.here.components.animation.BounceScale;
import com.here.components.animation.HereAccelerateDecelerateAltInterpolator;
import com.here.components.animation.HereOvershootInterpolator;
import com.here.components.widget.HereButton;
import com.here.components.widget.HereTextView;
import com.here.components.widget.ResourceImageView;
import com.here.experience.R;

public class PromptView extends RelativeLayout {
    @NonNull
    public ResourceImageView imageView;
    @NonNull
    public HereTextView messageView;
    @NonNull
    public HereTextView titleView;
    @NonNull
    public HereButton firstButton;
    @NonNull
    public HereButton secondButton;

    @Nullable
    public PromptMessage promptData;

    @Nullable
    public PromptCallback callback;

    public PromptView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PromptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaching the inflated layout to this view lets the findViewById calls below resolve its
        // children.
        LayoutInflater.from(context).inflate(R.layout.here_prompt, this, true);

        titleView = findViewById(R.id.here_prompt_title);
        messageView = findViewById(R.id.here_prompt_message);
        imageView = findViewById(R.id.here_prompt_image);
        firstButton = findViewById(R.id.here_prompt_first_button);
        secondButton = findViewById(R.id.here_prompt_second_button);

        // Both listeners read callback and promptData at click time, so later calls to setCallback
        // or show take effect without registering them again.
        firstButton.setOnClickListener(view -> {
            if (callback != null && promptData != null) {
                //noinspection ConstantConditions
                callback.onAction(promptData.firstButton.actionId);
            }
        });

        secondButton.setOnClickListener(view -> {
            if (callback != null && promptData != null) {
                //noinspection ConstantConditions
                callback.onAction(promptData.secondButton.actionId);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning true consumes every touch event, including ones outside the buttons.
        return true;
    }

    public void setCallback(@NonNull PromptCallback callback) {
        this.callback = callback;
    }

    /**
     * With noAnimation the view is gone at once. Otherwise alpha runs from 1 to 0 over 500 ms with
     * PromptHideListener attached to the fade.
     */
    public void hide(boolean noAnimation) {
        if (noAnimation) {
            setVisibility(GONE);
        } else {
            // fade out animation
            float alpha[] = {1, 0};
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(this, "alpha", alpha);
            fadeOut.setDuration(500);
            fadeOut.addListener(new PromptHideListener(this));
            fadeOut.start();
        }
    }

    public void show(@NonNull PromptMessage promptData) {
        this.promptData = promptData;

        titleView.setText(promptData.title);
        messageView.setText(promptData.message);
        firstButton.setText(promptData.firstButton.text);
        secondButton.setText(promptData.secondButton.text);

        // If there is no image resource, the image view is cleared.
        if (promptData.imageResource != null) {
            imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), promptData.imageResource));
            imageView.setImageColor(promptData.imageColor);
        } else {
            imageView.setImageDrawable(null);
        }

        // Resets the view to transparent and zero size before it becomes visible, so nothing
        // flashes at full size. Pivot x is half the root view's width (540 for a 1080 px root) and
        // pivot y is the top edge, so the card grows outward and down from that point.
        setAlpha(0f);
        setPivotX(0.5f * getRootView().getWidth());
        setPivotY(0f);
        setScaleX(0f);
        setScaleY(0f);
        setVisibility(View.VISIBLE);

        final AnimatorSet promptAnim = new AnimatorSet();
        // The delay covers the whole set, so the card stays invisible for 500 ms after show is
        // called.
        promptAnim.setStartDelay(500);

        // grow sideways animation
        TimeInterpolator growInterpolator =
                new HereOvershootInterpolator.Builder()
                        .scale(0f, 1f, BounceScale.TINY, AnimationOffsetDuration.SHORT_BOUNCE, 400L);
        // With a single value, each animator runs from the current property (0 from the reset
        // above) to 1.
        ObjectAnimator growX = ObjectAnimator.ofFloat(this, "scaleX", 1f);
        growX.setDuration(400);
        growX.setInterpolator(growInterpolator);

        // grow down animation
        ObjectAnimator growY = ObjectAnimator.ofFloat(this, "scaleY", 1f);
        // 200 + 2 × 33 = 266 ms, so the height is finished well before the 400 ms width overshoot
        // and the 500 ms fade.
        growY.setDuration(200 + 2 * 33);
        growY.setInterpolator(new HereAccelerateDecelerateAltInterpolator());

        // fade in animation
        float alpha[] = {0f, 1f};
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(this, "alpha", alpha);
        fadeIn.setDuration(500);

        promptAnim.playTogether(growX, growY, fadeIn);
        promptAnim.start();
    }
}
