package com.here.mapcanvas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.components.map.MapCanvasTheme;
import com.here.utils.Preconditions;

import java.util.AbstractCollection;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Class holds an instance of current {@link MapOptions}.
 *
 * All map related preferences should set by the map options manager.
 *
 */
public final class MapOptionsManager {

    @NonNull
    public static final MapOptionsManager INSTANCE = new MapOptionsManager();

    @NonNull
    public MapOptions m_mapOptions;

    /**
     * A concurrent queue lets listeners register or unregister during dispatch without
     * ConcurrentModificationException. Iteration sees a weakly consistent view.
     */
    @NonNull
    public AbstractCollection<MapOptionsChangeListener> m_mapOptionsChangeListenerList =
            new ConcurrentLinkedQueue<>();

    /**
     * Forwards scheme changes from the held MapOptions to every registered listener.
     */
    @NonNull
    public final MapOptions.OnSchemeChangeListener m_schemeChangeListener = () -> {
        for (final MapOptionsChangeListener listener : m_mapOptionsChangeListenerList) {
                listener.onMapSchemeChanged();
            }
        };

    public MapOptionsManager() {
        m_mapOptions = new MapOptions();
        m_mapOptions.setOnSchemeChangeListener(m_schemeChangeListener);
    }

    @NonNull
    public static MapOptionsManager getInstance() {
        return INSTANCE;
    }

    public void addOnMapOptionsChangeListener(@NonNull MapOptionsChangeListener listener) {
        m_mapOptionsChangeListenerList.add(Preconditions.checkNotNull(listener));
    }

    @NonNull
    public MapOptions getMapOptions() {
        return m_mapOptions;
    }

    public void removeOnMapOptionsChangeListener(@Nullable MapOptionsChangeListener listener) {
        m_mapOptionsChangeListenerList.remove(listener);
    }

    /**
     * Replacing the options rewires the scheme callback and drops every registered listener.
     */
    @VisibleForTesting
    public void setMapOptions(@NonNull MapOptions mapOptions) {
        m_mapOptions = Preconditions.checkNotNull(mapOptions);
        m_mapOptions.setOnSchemeChangeListener(m_schemeChangeListener);
        m_mapOptionsChangeListenerList.clear();
    }

    public void setMapSchemeConverter(@Nullable MapOptions.MapSchemeConverter converter) {
        m_mapOptions.setMapSchemeConverter(converter);
    }

    /**
     * Edits the held scheme in place rather than through MapOptions.setMapScheme, so applyScheme
     * is not run from here.
     */
    public void setMapSchemeThemeMode(@NonNull MapScheme.ThemeMode themeMode) {
        m_mapOptions.getMapScheme().setThemeMode(Preconditions.checkNotNull(themeMode));
    }

    public void setTheme(@NonNull MapCanvasTheme theme) {
        if (m_mapOptions.getTheme() == Preconditions.checkNotNull(theme)) {
            return;
        }

        m_mapOptions.setTheme(theme);

        for (final MapOptionsChangeListener listener : m_mapOptionsChangeListenerList) {
            listener.onThemeChanged(theme);
        }
    }

    /**
     * Traffic and transit are mutually exclusive: turning traffic on also turns transit and
     * transit line off. Listeners are told only after that cascade.
     */
    public void setTrafficFlowEnabled(boolean enable) {
        if (m_mapOptions.isTrafficFlowEnabled() == enable) {
            return;
        }

        m_mapOptions.setTrafficFlowEnabled(enable);
        if (m_mapOptions.isTrafficFlowEnabled()) {
            setTransitEnabled(false);
            setTransitLineEnabled(false);
        }

        for (final MapOptionsChangeListener listener : m_mapOptionsChangeListenerList) {
            listener.onTrafficEnabledChanged(enable);
        }
    }

    /**
     * Unlike the other setters, this sends no listener callback of its own.
     */
    public void setTransitEnabled(boolean enable) {
        m_mapOptions.setTransitEnabled(enable);
    }

    /**
     * Turning transit line on turns traffic off. That call returns early once traffic is off, so
     * the mutual calls end.
     */
    public void setTransitLineEnabled(boolean enable) {
        if (m_mapOptions.isTransitLineEnabled() == enable) {
            return;
        }

        m_mapOptions.setTransitLineEnabled(enable);
        if (m_mapOptions.isTransitLineEnabled()) {
            setTrafficFlowEnabled(false);
        }

        for (final MapOptionsChangeListener listener : m_mapOptionsChangeListenerList ) {
            listener.onTransitLineEnabledChanged(enable);
        }
    }

    /**
     * The listener interface for receiving map options change events.
     */
    public interface MapOptionsChangeListener {
        /**
         * Invoked when Map Scheme for the map needs to be updated
         */
        void onMapSchemeChanged();

        /**
         * Invoked when the theme has been changed for Map or Satellite.
         */
        void onThemeChanged(MapCanvasTheme theme);

        /**
         * Invoked when the map traffic flow has been enabled or disabled.
         * @param isEnabled the boolean value of map traffic flow.
         */
        void onTrafficEnabledChanged(boolean isEnabled);

        /**
         * Invoked when the map transit line mode has been enabled or disabled.
         * @param isEnabled the boolean value of transit line mode.
         */
        void onTransitLineEnabledChanged(boolean isEnabled);
    }
}
