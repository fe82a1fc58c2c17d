package com.here.automotive.dticlient.custom;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.here.automotive.dticlient.R;
import com.here.utils.Preconditions;

/**
 * A card displaying the information about incoming alert, either  a confirmation or inquiry.
 */
public class DtiAlertCard extends DtiCard {
    /** View displaying the icon symbolizing the type of the event. */
    private ImageView m_iconView;

    public DtiAlertCard(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DtiAlertCard(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Stays null if the inflated layout has no view with this id, in which case both setters
        // below fail their null check.
        m_iconView = findViewById(R.id.dti_event_detail_icon);
    }

    /**
     * Sets the icon displaying the cause of the event.
     *
     * @param causeIcon ID of the icon to be displayed.
     */
    public void setCauseIcon(final @DrawableRes int causeIcon) {
        Preconditions.checkNotNull(m_iconView).setImageResource(causeIcon);
    }

    /**
     * Sets the background color of the cause icon.
     *
     * @param colorId ID of the color to be used as background.
     */
    public void setCauseIconBackgroundResource(final @ColorRes int colorId) {
        setCauseIconBackground(ResourcesCompat.getColor(getResources(), colorId, null));
    }

    /**
     * Sets the background color of the cause icon.
     *
     * @param color color to be used as background.
     */
    public void setCauseIconBackground(final @ColorInt int color) {
        // mutate() keeps the color change from reaching other drawables loaded from the same
        // resource. A view without a background fails here before the type check.
        Drawable background = Preconditions.checkNotNull(m_iconView).getBackground().mutate();

        if (background instanceof ShapeDrawable) {
            ((ShapeDrawable)background).getPaint().setColor(color);
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable)background).setColor(color);
        } else if (background instanceof ColorDrawable) {
            ((ColorDrawable)background).setColor(color);
        } else {
            // Only shape, gradient and plain color backgrounds can be recolored; any other
            // background type is rejected.
            throw new IllegalStateException("The cause icon has an invalid background");
        }
    }
}
