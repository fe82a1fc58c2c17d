package com.here.dti.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import androidx.core.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.here.automotive.dticlient.R;
import com.here.utils.Preconditions;

/**
 * An extension over the regular {@link DtiCard} which allows to show an alert card.
 */
public class DtiAlertCard extends DtiCard {
    private ImageView m_iconView;

    /**
     * Default constructor.
     * @param context the android application context.
     * @param attrs attributes associated to the view.
     */
    public DtiAlertCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Default constructor.
     * @param context the android application context.
     * @param attrs attributes associated to the view.
     * @param defStyleAttr related defStyleRes.
     */
    public DtiAlertCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the base class has bound its views. The icon view stays null if the layout
        // has no view with this id.
        m_iconView = (ImageView) findViewById(R.id.dti_event_detail_icon);
    }

    /**
     * Sets the resource icon associated to an alert.
     * @param causeDrawable the resource to be set representing the icon.
     */
    public void setCauseIcon(int causeDrawable) {
        // Needs the icon view found in onFinishInflate, so call it only after inflation.
        Preconditions.checkNotNull(m_iconView).setImageResource(causeDrawable);
    }

    /**
     * Sets the background coloring to an icon.
     * @param backgroundColor the color resource to be used at rendering.
     */
    public void setCauseIconBackgroundResource(int backgroundColor) {
        // Resolves the color resource to an ARGB value with no theme, then applies it as a plain
        // color.
        setCauseIconBackground(ResourcesCompat.getColor(getResources(), backgroundColor, null));
    }

    /**
     * Adjusts the background coloring to an icon.
     * @param backgroundColor the background color to be used at rendering.
     */
    public void setCauseIconBackground(int backgroundColor) {
        // mutate() keeps the color change on this view's background rather than on the drawable
        // state shared by every view loaded from the same resource. The icon view must have a
        // background, or getBackground() returns null here.
        final Drawable background = Preconditions.checkNotNull(m_iconView).getBackground().mutate();

        // Each drawable type has its own color setter. Any other background type is rejected.
        if (background instanceof ShapeDrawable) {
            ((ShapeDrawable) background).getPaint().setColor(backgroundColor);
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(backgroundColor);
        } else if (background instanceof ColorDrawable) {
            ((ColorDrawable) background).setColor(backgroundColor);
        } else {
            throw new IllegalStateException("The cause icon has an invalid background");
        }
    }
}
