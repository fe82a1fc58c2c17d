/*
 * Shows the ride tracker's ongoing message and can switch it to a ride-ended look. Its child views
 * are looked up once inflation finishes. showRideAsEnded sets the completed title and subtitle,
 * shows the second subtitle, swaps in the ended icon and removes the padding from the content and
 * the icon. The tracker state calls it from showRideCompleted, just after making the ongoing
 * layout visible.
 */
package com.here.experience.ride_tracker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.here.components.utils.ViewUtils;
import com.here.experience.R;

/**
 *   Displays the ride ended message
 */
public class RideCompletedView extends RelativeLayout {

    public TextView m_textViewTitle;
    public TextView m_textViewSubtitle;
    public TextView m_textViewSubtitle2;
    public ImageView m_imgvRideOngoing;
    public View m_llContent;

    public RideCompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RideCompletedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        // The fields stay null until this runs, so showRideAsEnded may only be called on a view
        // that has been inflated.
        super.onFinishInflate();

        m_textViewTitle = (TextView)findViewById(R.id.txtvRideOngoingTitle);
        m_textViewSubtitle = (TextView)findViewById(R.id.txtvRideOngoingSubtitle);
        m_textViewSubtitle2 = (TextView)findViewById(R.id.txtvRideOngoingSubtitle2);
        m_imgvRideOngoing = (ImageView)findViewById(R.id.imgvRideOngoing);
        m_llContent = findViewById(R.id.llContent);
    }

    public void showRideAsEnded() {
        m_textViewTitle.setText(R.string.experience_mobility_ride_tracker_completed_title);
        m_textViewSubtitle.setText(R.string.experience_mobility_ride_tracker_completed_subtitle1);
        // The second subtitle is made visible only in the ended look.
        ViewUtils.updateViewVisibility(m_textViewSubtitle2, true);
        m_imgvRideOngoing.setImageResource(R.drawable.ride_ended_icon);
        m_llContent.setPadding(0, 0, 0, 0);
        m_imgvRideOngoing.setPadding(0, 0, 0, 0);
    }
}
