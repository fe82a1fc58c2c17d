/*
 * Controller that lazily inflates the map options drawer into a parent view, turns item selections
 * into MapOptionsManager calls, and reports drawer visibility to registered listeners. The first
 * show() inflates and attaches the drawer and waits for it to report a hidden state before opening
 * it fullscreen; later calls open it directly. hide() moves the drawer to HIDDEN and cancels a
 * pending first open. Turning traffic on passes through a connectivity check and, until the
 * warning flag is stored, a one-time legal or warning dialog; every cancel path re-syncs the
 * drawer's checked states with the settings.
 */
package com.here.mapcanvas.mapoptions;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.MapEngine;
import com.here.components.analytics.Analytics;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.map.MapCanvasTheme;
import com.here.components.mapcanvas.R;
import com.here.components.utils.CheckConnectionUtils;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerListener;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.components.widget.SimpleHereDrawerListener;
import com.here.components.widget.TransitionStyle;
import com.here.mapcanvas.MapOptionsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Controller to manage the map options drawer.
 */
public class MapOptionsViewController {

    public static final boolean DEBUG = false;
    public static final String LOG_TAG = "MapOptionsViewController";

    /**
     * Visibility listeners, notified in registration order; a listener added twice is notified
     * twice.
     */
    public final List<MapOptionsVisibilityListener> m_listeners = new ArrayList<>();
    @NonNull
    public final ViewGroup m_parentView;
    public MapOptionsDrawer m_mapOptionsDrawer;
    @NonNull
    public final HereDrawerListener m_drawerListener = new SimpleHereDrawerListener() {
        @Override
        public void onDrawerStateChanged(@NonNull final HereDrawer drawer,
                                         @NonNull final HereDrawerStateTransition transition) {
            // Only transitions that cross the HIDDEN boundary notify listeners: leaving HIDDEN
            // reports true, entering it reports false.
            if (transition.getTargetState() == DrawerState.HIDDEN
                    && transition.getFromState() != DrawerState.HIDDEN) {
                for (final MapOptionsVisibilityListener listener : m_listeners) {
                    listener.onMapOptionsVisibilityChanged(false);
                }
            } else if (transition.getTargetState() != DrawerState.HIDDEN
                    && transition.getFromState() == DrawerState.HIDDEN) {
                for (final MapOptionsVisibilityListener listener : m_listeners) {
                    listener.onMapOptionsVisibilityChanged(true);
                }
            } else if (transition.getTargetState() == DrawerState.HIDDEN
                    && !m_firstTimeShown) {
                m_firstTimeShown = true;
                if (m_firstShowRequested) {
                    drawer.setState(DrawerState.FULLSCREEN);
                }
            }

        }
    };
    /**
     * Routes every selected option id from the drawer into handleMapOptionSelected.
     */
    public MapOptionsDrawer.DrawerCallback m_mapOptionsCallback = id -> handleMapOptionSelected(id);
    /**
     * False until the freshly inflated drawer first reports a HIDDEN-to-HIDDEN transition.
     */
    public boolean m_firstTimeShown;
    /**
     * Set by the first show() and cleared by hide(), so hiding before the drawer settles cancels
     * the first open.
     */
    public boolean m_firstShowRequested;

    public MapOptionsViewController(@NonNull final ViewGroup parentView) {
        m_parentView = parentView;
    }

    /**
     * Listener interface for when the options view is shown/hidden
     */
    public interface MapOptionsVisibilityListener {
        void onMapOptionsVisibilityChanged(final boolean visible);
    }

    public void addListener(final MapOptionsVisibilityListener listener) {
        m_listeners.add(listener);
    }

    public void hide() {
        hide(TransitionStyle.ANIMATED);
    }

    /**
     * Only FULLSCREEN counts as showing; any other non-hidden drawer state returns false.
     */
    public boolean isShowing() {
        return m_mapOptionsDrawer != null
                && m_mapOptionsDrawer.getState() == DrawerState.FULLSCREEN;
    }

    public void removeListener(final MapOptionsVisibilityListener listener) {
        m_listeners.remove(listener);
    }

    private void confirmEnableTraffic() {
        final Context context = m_parentView.getContext();
        // Negative button and dialog cancel both refresh checked states so the drawer reflects the
        // unchanged traffic setting.
        final DialogInterface.OnClickListener cancelClickListener =
                (dialog, which) -> m_mapOptionsDrawer.updateCheckedStates();

        final DialogInterface.OnCancelListener cancelListener = dialog -> {
            // back key and dismissing the dialog
            m_mapOptionsDrawer.updateCheckedStates();
        };

        final Resources res = m_parentView.getResources();
        // True while the traffic warning has never been accepted and stored.
        final boolean unknownSetting = !GeneralPersistentValueGroup.getInstance().TrafficWarningShown.get();
        final boolean turningOnTraffic =
                (!GeneralPersistentValueGroup.getInstance().TrafficEnabled.get() && unknownSetting);

        // Traffic off and warning never accepted shows the legal text; traffic already on but
        // warning never accepted shows the titled warning; otherwise traffic is enabled without a
        // dialog. Traffic is only enabled and the drawer only hidden on a positive answer or the
        // no-dialog path.
        if (turningOnTraffic) {
            // Show Here legal string
            final String message = res.getString(R.string.map_dialog_traffic_legal_07d);
            final DialogInterface.OnClickListener clickListener = (dialog, which) -> {
                MapOptionsManager.getInstance().setTrafficFlowEnabled(true);
                // We want to show this dialog only once.
                GeneralPersistentValueGroup.getInstance().TrafficWarningShown.set(true);
                hide();
            };

            new HereAlertDialogBuilder(context)
                    .setMessage(message)
                    .setPositiveButtonListener(clickListener)
                    .setNegativeButtonListener(cancelClickListener)
                    .setOnCancelListener(cancelListener)
                    .build().show();
        } else if (unknownSetting) {
            // Otherwise if the user has no value for TrafficWarningShown, present a traffic
            // warning dialog
            final String message = res.getString(R.string.map_drive_traffic_warning_dialog_message);
            final String title = res.getString(R.string.map_drive_traffic_warning_dialog_title);
            final DialogInterface.OnClickListener clickListener = (dialog, which) -> {
                MapOptionsManager.getInstance().setTrafficFlowEnabled(true);
                // Stored asynchronously here, unlike the synchronous set in the legal-text branch.
                GeneralPersistentValueGroup.getInstance().TrafficWarningShown.setAsync(true);
                hide();
            };

            new HereAlertDialogBuilder(context)
                    .setMessage(message)
                    .setTitle(title)
                    .setPositiveButtonListener(clickListener)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setNegativeButtonListener(cancelClickListener)
                    .setOnCancelListener(cancelListener)
                    .build().show();
        } else {
            MapOptionsManager.getInstance().setTrafficFlowEnabled(true);
            hide();
        }
    }

    private void enableTrafficWhenConnected() {
        // The first action switches analytics, the stored online preference and the map engine
        // online before asking for traffic consent; the second action only re-syncs checked
        // states.
        CheckConnectionUtils.checkConnectionBeforeExecute(m_parentView.getContext(),
                () -> {
                    Analytics.setOnlineMode(true);
                    GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.set(true);
                    MapEngine.setOnline(true);
                    confirmEnableTraffic();
                },
                () -> m_mapOptionsDrawer.updateCheckedStates());
    }

    private void handleMapOptionSelected(final int mapOptionId) {
        final MapOptionsManager mapOptionsManager = MapOptionsManager.getInstance();
        // Ids come in pairs by sign: 4/-4 traffic on/off, 2/-2 transit on/off, 1/-1 satellite/map
        // theme. Every branch hides the drawer except traffic on, which hides only once enabling
        // succeeds; unknown ids just hide.
        switch (mapOptionId) {
            case 4: // traffic on
                enableTrafficWhenConnected();
                break;
            case -2: // public transit off
                mapOptionsManager.setTransitEnabled(false);
                hide();
                break;
            case 2: // public transit on
                mapOptionsManager.setTransitEnabled(true);
                hide();
                break;
            case 1:
                mapOptionsManager.setTheme(MapCanvasTheme.SATELLITE);
                hide();
                break;
            case -1:
                mapOptionsManager.setTheme(MapCanvasTheme.MAP);
                hide();
                break;
            case -4: // traffic off
                mapOptionsManager.setTrafficFlowEnabled(false);
                hide();
                break;
            default:
                hide();
                break;
        }
    }

    public void show() {
        // Inflating against the parent with attachToRoot false gives the drawer the parent's
        // layout params before it is added explicitly.
        if (m_mapOptionsDrawer == null) {
            // we need to inflate the map_options manually and add it to the root view
            // otherwise it inflates with wrong layout params
            final LayoutInflater layoutInflater = LayoutInflater.from(m_parentView.getContext());
            final ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.map_options, m_parentView, false);
            m_parentView.addView(viewGroup);
            m_mapOptionsDrawer = (MapOptionsDrawer) viewGroup.findViewById(R.id.mapOptionsDrawer);
            m_mapOptionsDrawer.setDrawerCallback(m_mapOptionsCallback);
            m_mapOptionsDrawer.addDrawerListener(m_drawerListener);
            // Arms the drawer listener so the drawer opens fullscreen once it first settles in
            // HIDDEN.
            m_firstTimeShown = false;
            m_firstShowRequested = true;
        } else {
            m_mapOptionsDrawer.setState(DrawerState.FULLSCREEN);
        }
    }

    public void hide(@NonNull final TransitionStyle transitionStyle) {
        // Nothing to hide before the first show() has inflated the drawer.
        if (m_mapOptionsDrawer == null) {
            return;
        }
        m_mapOptionsDrawer.setState(DrawerState.HIDDEN, transitionStyle);
        m_firstShowRequested = false;
    }
}
