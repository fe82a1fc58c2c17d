/*
 * Shows the six avoid-road settings for drive routing as views whose opacity reflects the stored
 * preferences. The constructor picks a plain or card layout from the useCardViewStyle XML
 * attribute, inflates it into this LinearLayout and looks up the six setting views.
 * updateRouteSettings then reads each avoid flag from RoutePersistentValueGroup and dims the
 * matching view. Nothing here listens for preference changes, so callers must call
 * updateRouteSettings again after the stored values change.
 */
package com.here.routeplanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.here.components.preferences.RoutePersistentValueGroup;
import com.here.components.routeplanner.R;

public class RouteSettingsView extends LinearLayout {
    public static final float ACTIVE_ALPHA = 1f;
    public static final float INACTIVE_ALPHA = .5f;
    public View m_settingHighways;
    public View m_settingTollRoads;
    public View m_settingFerries;
    public View m_settingTunnels;
    public View m_settingDirtRoads;
    public View m_settingTrains;

    public RouteSettingsView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RouteSettingsView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        int resource = R.layout.route_settings;
        // The attribute defaults to false, so a view declared without it uses the plain layout.
        if (getUseCardStyle(attributeSet)) {
            resource = R.layout.route_settings_card;
        }
        // Inflating with this view as root attaches the layout's children directly to it, which is
        // why the lookups below find them; findViewById returns null for an id the chosen layout
        // lacks.
        getLayoutInflater().inflate(resource, this);

        m_settingHighways = getViewById(R.id.route_settings_highways);
        m_settingTollRoads = getViewById(R.id.route_settings_tollroads);
        m_settingFerries = getViewById(R.id.route_settings_ferries);
        m_settingTunnels = getViewById(R.id.route_settings_tunnels);
        m_settingDirtRoads = getViewById(R.id.route_settings_dirtroads);
        m_settingTrains = getViewById(R.id.route_settings_trains);
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(getContext());
    }

    public boolean getUseCardStyle(AttributeSet attributeSet) {
        TypedArray styledAttrTypedArray = getContext().obtainStyledAttributes(
                attributeSet, R.styleable.RouteSettingsView, 0, 0);
        boolean useCardStyle = styledAttrTypedArray.getBoolean(
                R.styleable.RouteSettingsView_useCardViewStyle, false);
        // The value is read before recycle releases the TypedArray, so it stays valid afterwards.
        styledAttrTypedArray.recycle();
        return useCardStyle;
    }

    public View getViewById(int resource) {
        return findViewById(resource);
    }

    /**
     * Enable (alpha 1) the route settings that are active and disable (alpha 0.5) the settings that
     * are inactive.
     */
    public void updateRouteSettings() {
        RoutePersistentValueGroup persistentValueGroup = RoutePersistentValueGroup.getInstance();
        // A true avoid flag means that road type is excluded, so it is shown at 0.5 opacity, while
        // a false flag shows the view at full opacity.
        m_settingHighways.setAlpha(getSettingAlpha(persistentValueGroup.AvoidHighway.get()));
        m_settingTollRoads.setAlpha(getSettingAlpha(persistentValueGroup.AvoidTollRoad.get()));
        m_settingFerries.setAlpha(getSettingAlpha(persistentValueGroup.AvoidBoatFerry.get()));
        m_settingTunnels.setAlpha(getSettingAlpha(persistentValueGroup.AvoidTunnel.get()));
        m_settingDirtRoads.setAlpha(getSettingAlpha(persistentValueGroup.AvoidDirtRoad.get()));
        m_settingTrains.setAlpha(getSettingAlpha(persistentValueGroup.AvoidMotorailTrain.get()));
    }

    /**
     * The boolean maps inversely to opacity: true yields 0.5 and false yields 1, so AvoidTunnel
     * set to true shows the tunnels view at half opacity.
     */
    private float getSettingAlpha(boolean isActive) {
        return isActive ? INACTIVE_ALPHA : ACTIVE_ALPHA;
    }
}
