package com.nokia.maps;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class WarningTextViewHelper {
    private TextView textView = null;
    private Context context;

    /**
     * A text view is created only for an evaluation package whose positive expiry is still in the
     * future; otherwise getTextView returns null.
     */
    public WarningTextViewHelper(Context context) {
        this.context = context;

        // Check if app is using an evaluation package
        if (MapsEngine.isEval() == true) {
            long expiryDate = MapsEngine.getPermissionStringTimeExpiry();
            if (expiryDate > 0) {
                // Check if task for creating text view should be started.
                // It should not be executed if expiry date is in the past
                long today = new Date().getTime();
                // The expiry is stored in seconds, so it is converted to milliseconds before
                // comparing it with Date.getTime.
                long version = TimeUnit.SECONDS.toMillis(expiryDate);
                if (today > version) {
                    return;
                }

                // Initialize the date on which app starts to show warnings
                Date fromDate = new Date(version);
                Calendar c = Calendar.getInstance();
                c.setTime(fromDate);
                // Start of the 30-day warning window. An expiry on day 100 of the year gives a
                // window starting on day 70.
                c.add(Calendar.DAY_OF_YEAR, -30);

                // Create the warning text view

                textView = new TextView(this.context);
                // Set text view color to red
                textView.setTextColor(Color.RED);

                // Set text
                Calendar cal = Calendar.getInstance();
                cal.setTime(fromDate);
                StringBuilder sb = new StringBuilder();
                // Calendar.MONTH is zero-based, hence the +1. The date is shown in the default
                // time zone.
                sb.append(String.format("HERE SDK for Android Evaluation Package expires on %04d/%02d/%02d",
                            cal.get(Calendar.YEAR),
                            cal.get(Calendar.MONTH) + 1,
                            cal.get(Calendar.DAY_OF_MONTH)));

                textView.append(sb.toString());
                // Align to top center
                textView.setGravity(Gravity.CENTER_HORIZONTAL + Gravity.TOP);

                // Inside the warning window the text stays visible, with no animation.
                if(c.getTimeInMillis() <= today) {
                    // Expiry date is 30 days or less from today: keep showing the text
                    return;
                }

                // Show the animation only once at start of application
                if (MapsEngine.shouldShowEvalWarningAnimation() == true) {
                    MapsEngine.setShowEvalWarningAnimation(false);

                    // Animation set
                    Animation anim = new AlphaAnimation(0.0f, 1.0f);
                    anim.setAnimationListener(new Animation.AnimationListener() {
                       @Override
                       public void onAnimationStart(Animation animation) {
                           // Nothing to do
                       }
                       @Override
                       public void onAnimationEnd(Animation animation) {
                           textView.setVisibility(View.GONE);
                       }
                       @Override
                       public void onAnimationRepeat(Animation animation) {
                           // Nothing to do
                       }
                    });
                    // Duration in ms
                    anim.setDuration(10000);
                    // Reverse the animation
                    anim.setRepeatMode(Animation.REVERSE);
                    // Repeat animation once
                    anim.setRepeatCount(1);
                    // It fades in over 10 s, reverses once to fade out over another 10 s, and is
                    // then set to GONE.
                    textView.startAnimation(anim);
                } else {
                    textView = null;
                }
            } else {
                textView = null;
            }
        }
    }

    public final TextView getTextView() {
        return textView;
    }
}
