/*
 * Holds the current map scheme and keeps it in step with map preferences stored in the shared
 * MapPersistentValueGroup and GeneralPersistentValueGroup singletons. The theme, traffic and
 * transit setters write those preferences, then updateScheme compares a fresh hashCode with the
 * stored m_hash and, when they differ, runs the MapSchemeConverter and applies its scheme. Setting
 * a scheme directly works the other way, deriving theme and transit preferences from it. Each
 * actual scheme change notifies the OnSchemeChangeListener.
 */
package com.here.mapcanvas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.map.MapCanvasTheme;
import com.here.components.preferences.EnumPersistentValue;
import com.here.utils.Preconditions;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Representation of map options.
 */
public class MapOptions {

    @Nullable
    public OnSchemeChangeListener m_onSchemeChangeListener;
    @NonNull
    public final MapScheme m_mapScheme = new MapScheme();
    @NonNull
    public MapSchemeConverter m_schemeConverter = new DefaultMapSchemeConverter();
    /**
     * Snapshot of hashCode taken after the last scheme update; updateScheme compares against it to
     * tell whether any preference changed since.
     */
    public int m_hash;

    /**
     * Copies only the scheme and the hash snapshot; the listener stays null and the converter is a
     * fresh default one.
     */
    @VisibleForTesting
    public MapOptions(@NonNull MapOptions source) {
        m_mapScheme.apply(source.m_mapScheme);
        m_hash = source.m_hash;
    }

    /** default constructor */
    public MapOptions() {}

    /**
     * Derives preferences from the scheme: the theme is reset to MAP, then becomes SATELLITE for a
     * satellite or hybrid theme or a hybrid overlay. For example, theme HYBRID with overlay
     * TRANSIT gives SATELLITE and TransitEnabled true. The transit line is always cleared.
     */
    private void applyScheme() {
        MapPersistentValueGroup persistentValueGroup = MapPersistentValueGroup.getInstance();
        persistentValueGroup.MapOptionsTheme.set(MapCanvasTheme.MAP);
        if (m_mapScheme.getThemeMode() == MapScheme.ThemeMode.SATELLITE ||
            m_mapScheme.getThemeMode() == MapScheme.ThemeMode.HYBRID ||
            m_mapScheme.getOverlayMode() == MapScheme.OverlayMode.HYBRID) {
            persistentValueGroup.MapOptionsTheme.set(MapCanvasTheme.SATELLITE);
        }

        persistentValueGroup.TransitEnabled.set(m_mapScheme.getOverlayMode() ==
                MapScheme.OverlayMode.TRANSIT);
        persistentValueGroup.TransitLineEnabled.set(false);

        // Refreshing the snapshot here means these preference writes do not make a later
        // updateScheme run the converter.
        m_hash = hashCode();
    }

    private void executeConverter() {
        internalSetScheme(m_schemeConverter.convert(this), true);
    }

    private void internalSetScheme(MapScheme mapScheme) {
        internalSetScheme(mapScheme, false);
    }

    private void internalSetScheme(MapScheme mapScheme, boolean fromConverter) {
        // A null scheme or one equal to the current scheme changes nothing and fires no listener.
        if ((mapScheme != null) && !mapScheme.equals(getMapScheme())) {
            m_mapScheme.apply(mapScheme);
            // Converter output skips applyScheme so it does not rewrite the preferences it was
            // derived from.
            if (!fromConverter) {
                applyScheme();
            }
            if (m_onSchemeChangeListener != null) {
                m_onSchemeChangeListener.onSchemeChanged();
            }
        }
    }

    private void updateScheme() {
        // Runs the converter only when preferences or scheme changed; the snapshot is then renewed
        // so the same state does not trigger it again.
        if (hashCode() != m_hash) {
            executeConverter();
            m_hash = hashCode();
        }
    }

    @Override
    public boolean equals(Object otherInstance) {
        if (otherInstance == this) {
            return true;
        }

        if (!(otherInstance instanceof MapOptions)) {
            return false;
        }

        MapOptions other = (MapOptions) otherInstance;
        return other.m_mapScheme.equals(m_mapScheme);
    }

    @NonNull
    public MapScheme getMapScheme() {
        return m_mapScheme;
    }

    @NonNull
    public MapCanvasTheme getTheme() {
        // Read from the persisted preference each time, not from a field of this object.
        return MapPersistentValueGroup.getInstance().MapOptionsTheme.get();
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder needs odd, nonzero seeds. Because the hash reads the singleton
        // preferences, it changes whenever those stored values change, which is what updateScheme
        // relies on.
        final HashCodeBuilder hashBuilder = new HashCodeBuilder(3797, 2203);
        MapPersistentValueGroup persistentValueGroup = MapPersistentValueGroup.getInstance();
        GeneralPersistentValueGroup generalPersistenceGroup =
                GeneralPersistentValueGroup.getInstance();
        hashBuilder.append(generalPersistenceGroup.ShowTraffic.get());
        hashBuilder.append(persistentValueGroup.TransitEnabled.get());
        hashBuilder.append(persistentValueGroup.TransitLineEnabled.get());
        hashBuilder.append(persistentValueGroup.MapOptionsTheme.get());
        hashBuilder.append(m_mapScheme);
        return hashBuilder.toHashCode();
    }

    public boolean isTrafficFlowEnabled() {
        return GeneralPersistentValueGroup.getInstance().ShowTraffic.get();
    }

    public boolean isTransitEnabled() {
        return MapPersistentValueGroup.getInstance().TransitEnabled.get();
    }

    public boolean isTransitLineEnabled() {
        return MapPersistentValueGroup.getInstance().TransitLineEnabled.get();
    }

    public void setMapScheme(MapScheme mapScheme) {
        internalSetScheme(mapScheme);
    }

    /**
     * Overrides the default converter.
     * Converter will change the property of mapScheme according to any logic required by a client.
     * If set to null, converter is reset to default.
     * @param converter the new converter to apply. Set to null to apply default converter.
     */
    public void setMapSchemeConverter(@Nullable MapSchemeConverter converter) {
        // Null restores the default converter; either way the converter runs at once and the
        // snapshot is renewed.
        if (converter == null) {
            m_schemeConverter = new DefaultMapSchemeConverter();
        } else {
            m_schemeConverter = converter;
        }
        executeConverter();
        m_hash = hashCode();
    }

    public void setOnSchemeChangeListener(@Nullable OnSchemeChangeListener onSchemeChangeListener) {
        m_onSchemeChangeListener = onSchemeChangeListener;
    }

    public void setTheme(@NonNull MapCanvasTheme theme) {
        if (getTheme() == theme) {
            return;
        }
        MapPersistentValueGroup.getInstance().MapOptionsTheme.set(Preconditions.checkNotNull(theme));
        updateScheme();
    }

    public void setTrafficFlowEnabled(boolean enable) {
        if (isTrafficFlowEnabled() == enable) {
            return;
        }
        GeneralPersistentValueGroup.getInstance().ShowTraffic.set(enable);
        updateScheme();
    }

    public void setTransitEnabled(boolean enable) {
        if (isTransitEnabled() == enable) {
            return;
        }
        MapPersistentValueGroup.getInstance().TransitEnabled.set(enable);

        // Enabling transit turns traffic off through the MapOptionsManager singleton, so its
        // listeners hear of that change.
        if (enable) {
            MapOptionsManager.getInstance().setTrafficFlowEnabled(false);
        }

        // Any transit change, on or off, also clears the transit line.
        setTransitLineEnabled(false);

        updateScheme();
    }

    public void setTransitLineEnabled(boolean enable) {
        if (isTransitLineEnabled() == enable) {
            return;
        }
        MapPersistentValueGroup.getInstance().TransitLineEnabled.set(enable);
        updateScheme();
    }

    @VisibleForTesting
    public final void update(@NonNull MapOptions options) {
        setMapScheme(options.getMapScheme());
        setTrafficFlowEnabled(options.isTrafficFlowEnabled());
        setTransitEnabled(options.isTransitEnabled());
        setTransitLineEnabled(options.isTransitLineEnabled());
    }

    /**
     * The interface which must be implemented by a client to change the MapScheme.
     */
    public interface MapSchemeConverter {
        MapScheme convert(MapOptions mapOptions);
    }

    /**
     * The interface which must be implemented by a client for notification when a scheme changes.
     */
    public interface OnSchemeChangeListener {
        public void onSchemeChanged();
    }
}
