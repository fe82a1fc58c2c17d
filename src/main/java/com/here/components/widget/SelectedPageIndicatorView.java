/*
 * Shows a row of page indicator icons, one per page, and marks the current one. The constructor
 * inflates the layout holding m_viewContainer and loads the scale animation. setNumPages rebuilds
 * the icons, and setSelectedPageIndex activates one of them and plays the animation on it. The
 * page count must therefore be set before a selection has any effect.
 */
package com.here.components.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.here.utils.Preconditions;

/**
 * A view which shows current pager position
 */
public class SelectedPageIndicatorView extends LinearLayout {

    public static final int INDICATOR_DRAWABLE_RES_ID
            = com.here.experience.R.drawable.selected_page_indicator_icon;

    @NonNull
    public final ViewGroup m_viewContainer;

    @NonNull
    public final Animation m_selectedPageAnimation;

    public SelectedPageIndicatorView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0 /*defStyleAttr*/);
    }

    /**
     * Called once per page by setNumPages to create each indicator icon.
     */
    public ImageView newImageView() {
        return new ImageView(getContext());
    }

    public void setNumPages(final int numPages) {
        // Clears first, so repeated calls replace the icons rather than adding to them; zero or
        // negative numPages leaves the container empty.
        m_viewContainer.removeAllViews();

        for (int i = 0; i < numPages; i++) {
            ImageView imageView = newImageView();
            imageView.setImageDrawable(getContext().getDrawable(INDICATOR_DRAWABLE_RES_ID));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // One density-independent pixel converted to pixels and truncated by the int cast; at
            // density 2.75 this gives 2, used as padding on both sides.
            int widthDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                    getResources().getDisplayMetrics());
            imageView.setPadding(widthDp, 0, widthDp, 0);
            m_viewContainer.addView(imageView);
        }
    }

    public void setSelectedPageIndex(final int position) {
        for (int i = 0; i < m_viewContainer.getChildCount(); i++) {
            // A position outside 0..childCount-1 matches no child, leaving every icon deactivated
            // and none animated.
            boolean active = i == position;
            m_viewContainer.getChildAt(i).setActivated(active);
            m_viewContainer.getChildAt(i).clearAnimation();
            if (active) {
                // The same Animation instance is shared by all icons, so it is reset before being
                // restarted on the newly selected one.
                m_selectedPageAnimation.reset();
                m_viewContainer.getChildAt(i).startAnimation(m_selectedPageAnimation);
            }
        }
    }

    public SelectedPageIndicatorView(final Context context, final AttributeSet attrs,
                                     final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates into this view; the indicators go into the viewContainer found in it, not
        // directly into this LinearLayout.
        inflate(context, com.here.experience.R.layout.selected_page_indicator_view, this);
        setOrientation(VERTICAL);
        m_viewContainer = Preconditions.checkNotNull(findViewById(com.here.experience.R.id.viewContainer));
        m_selectedPageAnimation = AnimationUtils.loadAnimation(getContext(), com.here.experience.R.anim.scale);
    }
}
