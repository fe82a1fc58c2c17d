package com.here.routeplanner.routemaneuverview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.here.components.routeplanner.R;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerHeaderView;
import com.here.routeplanner.ManeuverItemData;
import com.here.routeplanner.RouteTimeProvider;

/**
 * A view that describes maneuver instruction.
 * Include information about action (text and icon), road name and distance
 */
public class RouteManeuverCard extends RelativeLayout implements ManeuverCard {

    /**
     * Receives the route action taps of the maneuver view.
     */
    public interface RouteManeuverViewListener {
        void onRouteActionButtonClicked();

        boolean onRouteActionButtonLongClicked();
    }

    /**
     * Current subtitle max lines. onMeasure keeps it in step with the title's line count.
     */
    public int subtitleMaxLines = 1;
    public TextView title;
    public TextView subtitle;
    public TextView distanceText;
    public ImageView maneuverIcon;
    public TextView maneuverTextIcon;
    public HereDrawerHeaderView maneuverViewHeader;
    public ManeuverItemData maneuver;

    public RouteManeuverCard(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RouteManeuverCard(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The icon is hidden first and then shown with the new resource. The distance is set when it
     * is positive and cleared otherwise, and for the last maneuver setLastManeuverText replaces it
     * with the arrival time.
     */
    @Override
    public void setData(ManeuverItemData maneuver) {
        this.maneuver = maneuver;

        maneuverIcon.setVisibility(INVISIBLE);
        maneuverTextIcon.setVisibility(GONE);
        title.setText(maneuver.getTitle());

        if (TextUtils.isEmpty(maneuver.getSubtitle())) {
            subtitle.setVisibility(GONE);
        } else {
            subtitle.setVisibility(VISIBLE);
            subtitle.setText(maneuver.getSubtitle());
        }

        maneuverIcon.setVisibility(VISIBLE);
        maneuverIcon.setImageResource(maneuver.getIconResourceId());

        if(maneuver.getDistance() > 0){
            distanceText.setVisibility(VISIBLE);
            distanceText.setText(maneuver.getDistanceString());
        } else {
            distanceText.setText("");
        }

        setLastManeuverText(maneuver);
    }

    /**
     * Only the last maneuver shows an arrival time: current RouteTimeProvider time plus route
     * duration. For example, 12:00 plus 5,400,000 ms gives 13:30.
     */
    public void setLastManeuverText(ManeuverItemData maneuver) {
        if(maneuver.isLast()){
            long timeProviderTime = getTimeProviderTime();
            String format = maneuver.getRelativeArrivalTimeString(timeProviderTime);
            distanceText.setText(format);
            distanceText.setVisibility(VISIBLE);
        }
    }

    private long getTimeProviderTime() {
        return RouteTimeProvider.getTime();
    }

    @SuppressLint("SetTextI18n")
    public void showSample() {
        title.setText("Turn left");
        subtitle.setText("Chausseestrasse");
        distanceText.setText("1mi");
    }

    public ManeuverItemData getData() {
        return maneuver;
    }

    /**
     * The arrival time of the last maneuver follows the provider's time.
     */
    public void onTimeChanged() {
        if (maneuver != null) {
            setLastManeuverText(maneuver);
        }
    }

    @Override
    public void onAttachedToDrawer(HereDrawer hereDrawer) {
        maneuverViewHeader.onAttachedToDrawer(hereDrawer);
    }

    @Override
    public void onDetachedFromDrawer(HereDrawer hereDrawer) {
        maneuverViewHeader.onDetachedFromDrawer(hereDrawer);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        title = findViewById(R.id.title);
        subtitle = findViewById(R.id.subtitle);
        distanceText = findViewById(R.id.distanceText);
        maneuverIcon = findViewById(R.id.maneuverIcon);
        maneuverViewHeader = findViewById(R.id.maneuverViewHeader);
        maneuverTextIcon = findViewById(R.id.maneuverTextIcon);

        if (isInEditMode()) {
            showSample();
        }
    }

    /**
     * A multi-line title leaves one subtitle line and a one-line title leaves two. Zero lines
     * gives -1, which keeps the current value. Re-layout is posted only when the value changes, so
     * measuring does not loop.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // resize in case title needs more than 1 line
        int newSubtitleMaxLines = -1;
        if (title.getLineCount() > 1) {
            newSubtitleMaxLines = 1;
        } else if (title.getLineCount() == 1) {
            newSubtitleMaxLines = 2;
        }
        if (subtitleMaxLines != newSubtitleMaxLines && newSubtitleMaxLines != -1) {
            subtitleMaxLines = newSubtitleMaxLines;
            subtitle.setMaxLines(newSubtitleMaxLines);
            post(this::requestLayout);
        }
    }
}
