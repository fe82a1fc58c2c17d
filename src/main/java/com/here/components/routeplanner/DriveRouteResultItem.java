/*
 * Driving route result row that adds a via line and a traffic status view to the base fields. Both
 * children are looked up in onFinishInflate, so the setters need inflation to be done first. In
 * the layout editor, sample data is filled in at that point.
 */
package com.here.components.routeplanner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.here.utils.Preconditions;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.R;

/**
 * Extension of {@link RouteResultItem} which is responsible for showing driving route info.
 */
public class DriveRouteResultItem extends RouteResultItem {

    public static final int LAYOUT_ID = R.layout.drive_route_result_item;

    protected TextView m_via;
    protected TrafficStatusView m_traffic;

    public DriveRouteResultItem(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DriveRouteResultItem(final Context context, final AttributeSet attrs,
                                final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        m_via = (TextView) getViewById(R.id.viaText);
        m_traffic = (TrafficStatusView) getViewById(R.id.trafficStatus);

        if (isInEditMode()) {
            setDesignTimeData();
        }
    }

    @Override
    public void setIcon(final IconRouteBarContentView view) {
        // Fills each icon part built by setDurations with the drive mode icon; the base class
        // leaves the parts empty.
        view.setIcon(getResources().getDrawable(R.drawable.transport_mode_drive));
    }

    public void setVia(final String via) {
        // The formatted string is set even when via is empty; the view is only hidden then.
        updateViewVisibility(m_via, !TextUtils.isEmpty(via));
        m_via.setText(getContext().getResources().getString(R.string.ui_route_via, via));
    }

    public void updateTrafficStatusVisibility(final boolean visible) {
        updateViewVisibility(m_traffic, visible);
    }

    public void showRouteBlocked() {
        m_traffic.showRouteBlocked();
    }

    public void showRouteDelayFullMessage(int trafficDelay) {
        m_traffic.showRouteDelayFullMessage(trafficDelay);
    }

    public void showNoTrafficInfo() {
        m_traffic.showNoTrafficInfo();
    }

    @SuppressLint("SetTextI18n")
    private void setDesignTimeData() {
        // Fails fast when called outside the layout editor, so sample text cannot reach a real
        // screen.
        Preconditions.checkState(isInEditMode());

        setDuration("1 hr 2 min");
        setArrival("arriving at 13:33");
        setVia("via B1/B5");
        setDistance("17 km");

        m_traffic.setText("incl. 5hr delay lorem ipsum long string");
        m_traffic.setTextColor(ThemeUtils.getColor(getContext(), R.attr.colorWarningInverse));
    }
}
