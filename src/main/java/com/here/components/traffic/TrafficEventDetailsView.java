/*
 * Shows the details of one traffic event inside a drawer: distance, description, affected length,
 * affected streets, and a type label whose background level follows the severity. onFinishInflate
 * binds the child views. setTrafficEvent then fills them from a MapTrafficEvent, using the unit
 * system stored in the persistent settings. The drawer calls onDrawerShown and onDrawerHidden to
 * attach and detach the header, and it reads the scroll adapter built over the inner scroll view.
 */
package com.here.components.traffic;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.here.android.mpa.mapping.TrafficEvent;
import com.here.components.widget.ObservableScrollView;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.units.DistanceFormatter;
import com.here.components.units.UnitSystem;
import com.here.components.utils.Strings;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerHeaderView;
import com.here.components.widget.HereDrawerScrollAdapter;
import com.here.components.widget.HereDrawerScrollableContentView;
import com.here.components.widget.ScrollViewScrollAdapter;
import com.here.maps.components.R;

import java.util.List;
import java.util.Locale;

public class TrafficEventDetailsView extends LinearLayout implements HereDrawerScrollableContentView {

    public TextView descriptionText;

    public TextView distanceText;

    public TextView severityText;

    public TextView affectedLengthText;

    public TextView affectedStreetsText;

    public TextView streetInShort;

    /**
     * Formats distances. It is built once in the constructor, before inflation finishes.
     */
    public final DistanceFormatter unitSystemHolder;

    public ScrollViewScrollAdapter scrollAdapter;

    public TextView speedLimitText;

    public HereDrawerHeaderView drawerHeader;

    public View speedLimitPanel;

    public TrafficEventDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrafficEventDetailsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        unitSystemHolder = new DistanceFormatter(getContext());
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        distanceText = findViewById(R.id.distanceText);
        severityText = findViewById(R.id.severityText);
        descriptionText = findViewById(R.id.descriptionText);
        affectedLengthText = findViewById(R.id.affectedLengthText);
        affectedStreetsText = findViewById(R.id.affectedStreetsText);
        streetInShort = findViewById(R.id.streetInshort);

        speedLimitText = findViewById(R.id.speedLimit);
        speedLimitPanel = findViewById(R.id.speedLimitPanel);

        // In the layout editor, the views get sample text and the method returns early, so
        // drawerHeader and scrollAdapter stay null there.
        if (isInEditMode()) {
            severityText.setText("OTHER");
            distanceText.setText("in 4km");
            streetInShort.setText("on Martin-Strasse, but this string can be multiple lines");
            affectedLengthText.setText("103m");
            affectedStreetsText.setText("Invalidenstasse, Hermannstrasse, Karl-Marx str");
            descriptionText.setText("Accident on Martin-Luther-Strasse");
            speedLimitText.setText("30 km/h");
            return;
        }

        drawerHeader = findViewById(R.id.drawerHeader);
        ObservableScrollView scrollView = findViewById(R.id.scrollView);
        scrollAdapter = new ScrollViewScrollAdapter(scrollView);
    }

    @NonNull
    private UnitSystem getUnitSystem() {
        // Read on each call, so a changed unit setting shows on the next setTrafficEvent.
        return GeneralPersistentValueGroup.getInstance().UnitSystem.get();
    }

    public void setTrafficEvent(@NonNull final TrafficEventWrapper trafficEventItem) {
        // The cast expects the wrapper to hold a MapTrafficEvent; any other item type throws
        // ClassCastException.
        MapTrafficEvent trafficEvent = (MapTrafficEvent) trafficEventItem.item;

        long distance = trafficEvent.getDistance();
        // A distance of 0, as left when no valid target existed, is still formatted and shown.
        String distanceString = unitSystemHolder.formatDistance(distance, getUnitSystem());
        Resources resources = getResources();
        String distanceTag = resources.getString(R.string.comp_inpalm_traffic_event_distance,
                distanceString);

        // The distance row is hidden only when the formatted resource string comes out empty.
        if (distanceTag.isEmpty()) {
            distanceText.setVisibility(View.GONE);
        } else {
            distanceText.setText(distanceTag);
            distanceText.setVisibility(View.VISIBLE);
        }

        descriptionText.setText(trafficEvent.getText());
        affectedLengthText.setText(unitSystemHolder
                .formatDistance(trafficEvent.getAffectedLength(), getUnitSystem()));
        List<String> streets = trafficEvent.getAffectedStreets();

        // The full street list is joined with commas, while the short line below names only the
        // first street.
        affectedStreetsText.setText(Strings.collectionToString(streets, ","));

        // Without streets, the short line is set to an empty string rather than kept from an
        // earlier event.
        if (streets != null && streets.size() > 0) {
            String streetInshort = resources.getString(R.string.comp_inpalm_traffic_event_affected_street_short,
                    streets.get(0));
            streetInShort.setText(streetInshort);
        } else {
            streetInShort.setText("");
        }

        // The localized type label is lower-cased in the device locale before
        // toFirstCharacterUpperCase is applied.
        severityText.setText(Strings
                .toFirstCharacterUpperCase(trafficEvent.getTypeLabel().toLowerCase(Locale.getDefault())));

        TrafficEvent.Severity severity = trafficEvent.getSeverity();
        // The severity value becomes the level of the background drawable, which lets a
        // level-aware background choose its look by severity.
        severityText.getBackground().setLevel(severity.getValue());

        // hide the speed limit panel
        speedLimitPanel.setVisibility(View.GONE);
    }

    public void onDrawerShown(@NonNull HereDrawer drawer) {
        // Needs drawerHeader, which is set only when onFinishInflate runs outside edit mode.
        drawerHeader.onAttachedToDrawer(drawer);
    }

    public void onDrawerHidden(@NonNull HereDrawer drawer) {
        drawerHeader.onDetachedFromDrawer(drawer);
    }

    @Override
    public HereDrawerScrollAdapter getDrawerScrollAdapter() {
        // Null until onFinishInflate has run outside edit mode.
        return scrollAdapter;
    }
}
