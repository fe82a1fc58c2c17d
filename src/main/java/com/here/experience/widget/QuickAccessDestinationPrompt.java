/*
 * Inflates the quick access destination prompt and returns its yes and later buttons by enum
 * choice. It also consumes every touch, so taps do not pass through the prompt.
 */
package com.here.experience.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.here.utils.Preconditions;
import com.here.experience.R;

public class QuickAccessDestinationPrompt extends FrameLayout {
    public enum ButtonChoice {
        YES(R.id.quick_access_button_prompt_yes),
        LATER(R.id.quick_access_button_prompt_later);

        /**
         * Holds an R.id value used to look up the button view in the inflated layout.
         */
        public final int labelRes;

        ButtonChoice(int labelRes) {
            this.labelRes = labelRes;
        }
    }

    public QuickAccessDestinationPrompt(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickAccessDestinationPrompt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.quick_access_destination_prompt, this, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return true;
    }

    @NonNull
    public View getButton(ButtonChoice buttonChoice) {
        // A missing view fails here instead of returning null to the caller.
        return Preconditions
                .checkNotNull(findViewById(buttonChoice.labelRes));
    }
}
