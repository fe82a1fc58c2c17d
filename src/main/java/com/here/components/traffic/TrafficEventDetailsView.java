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

import app.core.components.drawer.Drawer;
import app.core.components.drawer.DrawerContent;
import app.core.components.drawer.DrawerHeader;
import app.core.components.drawer.DrawerScrollAdapter;
import app.core.components.drawer.ScrollViewAdapter;
import app.core.components.settings.AppSettings;
import app.core.components.text.NameNormalizer;
import app.core.components.traffic.TrafficEventItem;
import app.core.components.units.DistanceFormatter;
import app.core.components.units.UnitSystem;
import app.core.resources.values.ResourceIds;
import app.core.resources.values.ViewIds;

import java.util.List;
import java.util.Locale;

/**
 * Drawer content showing the details of one traffic event.
 */
public class TrafficEventDetailsView extends LinearLayout implements DrawerContent {

    public TextView descriptionText;

    public TextView distanceText;

    public TextView severityText;

    public TextView affectedLengthText;

    public TextView affectedStreetsText;

    public TextView streetInShort;

    public final DistanceFormatter unitSystemHolder;

    public ScrollViewAdapter scrollAdapter;

    public TextView speedLimitText;

    public DrawerHeader drawerHeader;

    public View speedLimitPanel;

    public TrafficEventDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrafficEventDetailsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Created here because the field is final and needs a context.
        unitSystemHolder = new DistanceFormatter(getContext());
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        distanceText = findViewById(ViewIds.distanceText);
        severityText = findViewById(ViewIds.severityText);
        descriptionText = findViewById(ViewIds.descriptionText);
        affectedLengthText = findViewById(ViewIds.affectedLengthText);
        affectedStreetsText = findViewById(ViewIds.affectedStreetsText);
        streetInShort = findViewById(ViewIds.streetInshort);

        speedLimitText = findViewById(ViewIds.speedLimit);
        speedLimitPanel = findViewById(ViewIds.speedLimitPanel);

        // In the layout editor, sample text is set and the method returns early. drawerHeader and
        // scrollAdapter then stay null.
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

        drawerHeader = findViewById(ViewIds.drawerHeader);
        ObservableScrollView scrollView = findViewById(ViewIds.scrollView);
        scrollAdapter = new ScrollViewAdapter(scrollView);
    }

    @NonNull
    private UnitSystem getUnitSystem() {
        return AppSettings.getInstance().preferences.getUnitSystem();
    }

    public void setTrafficEvent(@NonNull final TrafficEventItem trafficEventItem) {
        // Assumes the item is a MapTrafficEvent; any other TrafficItem makes this cast throw.
        MapTrafficEvent trafficEvent = (MapTrafficEvent) trafficEventItem.item;

        // 0 when the event was built without a valid target location.
        long distance = trafficEvent.getDistance();
        String distanceString = unitSystemHolder.formatDistance(distance, getUnitSystem());
        Resources resources = getResources();
        String distanceTag = resources.getString(ResourceIds.comp_inpalm_traffic_event_distance,
                distanceString);

        // An empty resource string hides the distance row entirely.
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

        // Streets are joined with a bare comma.
        affectedStreetsText.setText(NameNormalizer.join(streets, ","));

        // The short line names only the first street. An empty or null list clears the text.
        if (streets != null && streets.size() > 0) {
            String streetInshort = resources.getString(ResourceIds.comp_inpalm_traffic_event_affected_street_short,
                    streets.get(0));
            streetInShort.setText(streetInshort);
        } else {
            streetInShort.setText("");
        }

        // The label is lowercased in the device locale and then capitalized, so "ACCIDENT" shows
        // as "Accident".
        severityText.setText(NameNormalizer
                .capitalize(trafficEvent.getTypeLabel().toLowerCase(Locale.getDefault())));

        TrafficEvent.Severity severity = trafficEvent.getSeverity();
        // The severity value becomes the background drawable level, so the background must vary by
        // level to show it.
        severityText.getBackground().setLevel(severity.getValue());

        // hide the speed limit panel
        speedLimitPanel.setVisibility(View.GONE);
    }

    public void onDrawerShown(@NonNull Drawer drawer) {
        // drawerHeader is null in edit mode and before onFinishInflate.
        drawerHeader.attachDrawer(drawer);
    }

    public void onDrawerHidden(@NonNull Drawer drawer) {
        drawerHeader.detachDrawer(drawer);
    }

    @Override
    public DrawerScrollAdapter getDrawerScrollAdapter() {
        // Null until onFinishInflate has run outside edit mode.
        return scrollAdapter;
    }
}
