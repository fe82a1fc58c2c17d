/*
 * Tracks the current map scheme as a triple of theme, light and overlay mode, checks it against
 * ALLOWED_SCHEMES, which is parsed from SOURCE_SCHEMES when the class loads, and tells per-mode
 * listeners about changes. apply takes a full scheme and throws when it is not allowed, while
 * setThemeMode, setLightMode and setOverlayMode change one mode through getBestAllowedScheme,
 * which falls back to a nearby allowed scheme. Both paths end in applyScheme, which copies each
 * changed mode and notifies its listeners. equals and hashCode cover only the three modes so set
 * lookups match freshly parsed schemes, and toString writes the dotted form that create reads.
 */
package com.here.mapcanvas;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.maps.components.BuildConfig;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Class to set and get the current map scheme.
 *
 * <p>A map scheme consists of three dimensions, the theme mode, light mode and overlay mode.
 *
 * <p>If you want to set two or three of the dimensions at once, you can apply a full scheme string
 * using {@link #apply(String)}.
 *
 * <p>Not every combination of modes is supported. If a requested mode is not supported, the
 * scheme is reduced to the next best supported one.
 *
 * <p>For example the satellite theme only exists in day mode.
 */
public class MapScheme {
    /**
     * Concurrent queues let a listener be added or removed, even by itself, while a notify loop
     * iterates, without a ConcurrentModificationException; notifications follow registration
     * order.
     */
    public final AbstractCollection<ThemeModeChangeListener> m_themeModeChangeListeners = new ConcurrentLinkedQueue<>();
    public final AbstractCollection<LightModeChangeListener> m_lightModeChangeListeners = new ConcurrentLinkedQueue<>();
    public final AbstractCollection<OverlayModeChangeListener> m_overlayModeChangeListeners = new ConcurrentLinkedQueue<>();
    /**
     * When true, getBestAllowedScheme applies the transit special cases before the general
     * fallback.
     */
    public boolean m_exceptionsEnabled = false;
    /**
     * Stays true until apply succeeds or any setter runs, even a setter asking for the current
     * mode.
     */
    public boolean m_isInitialScheme = true;

    public enum ThemeMode {
        NORMAL,
        PEDESTRIAN,
        HYBRID,
        TERRAIN,
        CARNAV,
        SATELLITE
    }

    public enum LightMode {
        DAY,
        NIGHT
    }

    public enum OverlayMode {
        NONE,
        GREY,
        TRANSIT,
        HYBRID,
        TRAFFIC
    }

    /**
     * Parts after the theme come either as light then overlay or as overlay then light, as in the
     * traffic entries; create accepts both. This array must stay declared above ALLOWED_SCHEMES,
     * because static fields initialize in textual order and that initializer parses it.
     */
    public static final String[] SOURCE_SCHEMES = new String[]{
        "carnav.day",
        "carnav.day.grey",
        "carnav.night",
        "carnav.night.grey",
        "carnav.traffic.day",
        "carnav.traffic.night",
        "hybrid.day",
        "hybrid.day.transit",
        "hybrid.night",
        "hybrid.traffic.day",
        "hybrid.traffic.night",
        "normal.day",
        "normal.day.grey",
        "normal.day.transit",
        "normal.night",
        "normal.night.grey",
        "normal.night.transit",
        "normal.traffic.day",
        "normal.traffic.night",
        "satellite.day",
        "terrain.day",
        "pedestrian.day",
        "pedestrian.day.hybrid",
        "pedestrian.night"
    };

    // caches all allowed schemes as objects
    public static final Set<MapScheme> ALLOWED_SCHEMES = create(SOURCE_SCHEMES);

    @NonNull
    public ThemeMode m_themeMode;

    @NonNull
    public LightMode m_lightMode;

    @NonNull
    public OverlayMode m_overlayMode;

    public MapScheme() {
        // Theme and overlay come from BuildConfig strings through valueOf, which throws
        // IllegalArgumentException for a name that is not an enum constant; light is DAY. The
        // result is not checked against ALLOWED_SCHEMES.
        this(ThemeMode.valueOf(BuildConfig.INIT_MAP_THEMEMODE), MapScheme.LightMode.DAY,
                OverlayMode.valueOf(BuildConfig.INIT_MAP_OVERLAYMODE));
    }

    public MapScheme(@NonNull ThemeMode themeMode, @NonNull LightMode lightMode,
            @NonNull OverlayMode overlayMode) {
        this.m_themeMode = themeMode;
        this.m_lightMode = lightMode;
        this.m_overlayMode = overlayMode;
    }

    /**
     * Takes over the modes of <code>mapScheme</code> and notifies the listeners of every mode
     * that changed.
     */
    private void applyScheme(MapScheme mapScheme) {
        // Equal schemes change nothing and notify no one.
        if (this.equals(mapScheme)) {
            return;
        }

        MapScheme.ThemeMode themeMode = mapScheme.m_themeMode;
        MapScheme.ThemeMode oldThemeMode = m_themeMode;

        // Each field is written before its listeners run, so getters return the new value; a theme
        // listener still sees the old light and overlay modes because those are copied afterwards.
        if (themeMode != m_themeMode) {
            m_themeMode = themeMode;
            notifyThemeModeChanged(oldThemeMode, m_themeMode);
        }

        MapScheme.LightMode lightMode = mapScheme.m_lightMode;
        MapScheme.LightMode oldLightMode = m_lightMode;
        if (lightMode != m_lightMode) {
            m_lightMode = lightMode;
            notifyLightModeChanged(oldLightMode, m_lightMode);
        }

        MapScheme.OverlayMode overlayMode = mapScheme.m_overlayMode;
        MapScheme.OverlayMode oldOverlayMode = m_overlayMode;

        if (overlayMode != m_overlayMode) {
            m_overlayMode = overlayMode;
            notifyOverlayModeChanged(oldOverlayMode, m_overlayMode);
        }
    }

    /**
     * Parses one to three dot-separated parts, case-insensitively, into a scheme. Missing parts
     * keep the defaults: "satellite" gets DAY and the BuildConfig overlay. For
     * "normal.traffic.day" the second part fails as a light mode and is read as overlay TRAFFIC,
     * then DAY is read as the light mode.
     */
    public static MapScheme create(@NonNull String scheme) {
        // upperize, because this is independent of the locale.
        final String[] mapModes = scheme.toUpperCase(Locale.ENGLISH).split("\\.");
        if (mapModes.length > 3) {
            throw new IllegalArgumentException(String.format("Map scheme '%s' has to many parts.", scheme));
        }

        MapScheme mapScheme = new MapScheme();

        try {
            mapScheme.m_themeMode = ThemeMode.valueOf(mapModes[0]);
        } catch (IllegalArgumentException exception) {
            throw new IllegalArgumentException(String.format("'%s' is not a valid map theme.", mapModes[0]));
        }

        if (mapModes.length > 1) {
            try {
                // A two-part theme.light string sets overlay NONE, replacing the BuildConfig
                // default, whereas overlay-first input such as "normal.traffic" keeps light DAY
                // from the default constructor.
                mapScheme.m_lightMode = LightMode.valueOf(mapModes[1]);

                // the first two modes are defined, now check if a third is applied
                if (mapModes.length > 2) {
                    try {
                        mapScheme.m_overlayMode = OverlayMode.valueOf(mapModes[2]);
                    } catch (IllegalArgumentException e) {
                        throw new IllegalArgumentException(String.format("'%s' is no overlay mode.", mapModes[2]), e);
                    }
                } else {
                    // this is a two part scheme, so assign the normal overlay mode
                    mapScheme.m_overlayMode = MapScheme.OverlayMode.NONE;
                }
            } catch (IllegalArgumentException lightEx) {
                // The errors raised for a bad third part carry a cause, so they are rethrown here;
                // a bare valueOf failure has none and means the second part may still be an
                // overlay.
                if (lightEx.getCause() != null) {
                    throw lightEx;
                }
                // this is no light mode, check if it an overlay mode
                try {
                    mapScheme.m_overlayMode = OverlayMode.valueOf(mapModes[1]);

                    // a light mode may follow the overlay mode
                    if (mapModes.length > 2) {
                        try {
                            mapScheme.m_lightMode = LightMode.valueOf(mapModes[2]);
                        } catch (IllegalArgumentException e) {
                            throw new IllegalArgumentException(String.format("'%s' is no light mode.", mapModes[2]), e);
                        }
                    }
                } catch (IllegalArgumentException overlayEx) {
                    // Same cause test: a bad light mode after an overlay is rethrown unchanged,
                    // otherwise the second part matched neither enum.
                    if (overlayEx.getCause() != null) {
                        throw overlayEx;
                    }
                    throw new IllegalArgumentException(
                            String.format("'%s' is neither a valid light or overlay mode.", mapModes[1]));
                }
            }
        }

        return mapScheme;
    }

    public static Set<MapScheme> create(String[] items) {
        // Duplicate strings collapse into one set entry, and an invalid entry throws out of the
        // loop.
        final Set<MapScheme> map = new HashSet<>(items.length);
        for (String item : items) {
            final MapScheme mapScheme = create(item);
            map.add(mapScheme);
        }
        return map;
    }

    /**
     * Returns the requested scheme if it is allowed, otherwise the closest allowed alternative.
     */
    @NonNull
    private MapScheme getBestAllowedScheme(@NonNull MapScheme.ThemeMode themeMode,
            @NonNull MapScheme.LightMode lightMode, @NonNull OverlayMode overlayMode) {
        // Outside the exception cases, the requested triple is returned if allowed; otherwise the
        // other overlays with the same theme and light are tried in enum order, then the other
        // light mode with every overlay in enum order.
        MapScheme mapScheme;

        if (getExceptionsEnabled()) {
            // if transit is already chosen, check if theme requires a reduction
            if (m_overlayMode == OverlayMode.TRANSIT) {
                // With transit active and the theme switching to satellite, pedestrian.day.hybrid
                // is returned directly.
                if (themeMode != m_themeMode &&
                        themeMode == MapScheme.ThemeMode.SATELLITE) {
                    return new MapScheme(MapScheme.ThemeMode.PEDESTRIAN, MapScheme.LightMode.DAY,
                            MapScheme.OverlayMode.HYBRID);
                }
            } else if (overlayMode != m_overlayMode && overlayMode == MapScheme.OverlayMode.TRANSIT) {
                // check if one of the exception schemes is requested via transit overlay,
                // only when the theme and light mode stay unchanged
                if (themeMode == m_themeMode && lightMode == m_lightMode) {
                    // Reached when only the overlay changes to transit: satellite becomes
                    // hybrid.day.transit and pedestrian becomes normal.day.transit. These returns
                    // skip the ALLOWED_SCHEMES check; all three results are entries of
                    // SOURCE_SCHEMES.
                    if (m_themeMode == MapScheme.ThemeMode.SATELLITE) {
                        return new MapScheme(MapScheme.ThemeMode.HYBRID,
                                MapScheme.LightMode.DAY, MapScheme.OverlayMode.TRANSIT);
                    } else if (m_themeMode == MapScheme.ThemeMode.PEDESTRIAN) {
                        return new MapScheme(MapScheme.ThemeMode.NORMAL,
                                MapScheme.LightMode.DAY, MapScheme.OverlayMode.TRANSIT);
                    }
                }
            }
        }

        mapScheme = new MapScheme(themeMode, lightMode, overlayMode);
        boolean schemeSupported = ALLOWED_SCHEMES.contains(mapScheme);

        // With exceptions disabled, setThemeMode(SATELLITE) from normal.night.transit requests
        // satellite.night.transit; no night overlay is allowed for satellite, so the light loop
        // reaches DAY with NONE and yields satellite.day.
        if (!schemeSupported) {
            // get the first supported overlay mode
            for (MapScheme.OverlayMode alternativeOverlay : MapScheme.OverlayMode.values()) {
                if (alternativeOverlay != overlayMode) {
                    mapScheme = new MapScheme(themeMode, lightMode, alternativeOverlay);

                    if (ALLOWED_SCHEMES.contains(mapScheme)) {
                        schemeSupported = true;
                        break;
                    }
                }
            }

            if (!schemeSupported) {
                for (MapScheme.LightMode alternativeLightMode : MapScheme.LightMode.values()) {
                    if (alternativeLightMode != lightMode) {
                        for (MapScheme.OverlayMode alternativeOverlay : MapScheme.OverlayMode
                                .values()) {
                            mapScheme = new MapScheme(themeMode, alternativeLightMode,
                                    alternativeOverlay);

                            if (ALLOWED_SCHEMES.contains(mapScheme)) {
                                // Ends only the overlay loop; with two light modes the outer loop
                                // has just one alternative to try.
                                break;
                            }
                        }
                    }
                }
            }
        }

        return mapScheme ;
    }

    private boolean getExceptionsEnabled() {
        return m_exceptionsEnabled;
    }

    @VisibleForTesting
    public static boolean isTransitOverlayModeSupported(@NonNull ThemeMode themeMode,
            @NonNull LightMode lightMode) {
        // NORMAL with NIGHT gives true through "normal.night.transit", while CARNAV with DAY gives
        // false.
        final MapScheme mapScheme = new MapScheme(themeMode, lightMode, OverlayMode.TRANSIT);
        return ALLOWED_SCHEMES.contains(mapScheme);
    }

    private void notifyLightModeChanged(@NonNull LightMode oldLightMode,
            @NonNull LightMode newLightMode) {
        // Runs listeners in registration order on the calling thread.
        for (LightModeChangeListener listener : m_lightModeChangeListeners) {
            listener.onLightModeChanged(oldLightMode, newLightMode);
        }
    }

    private void notifyOverlayModeChanged(@NonNull OverlayMode oldOverlayMode,
            @NonNull OverlayMode newOverlayMode) {
        for (OverlayModeChangeListener listener : m_overlayModeChangeListeners) {
            listener.onOverlayModeChanged(oldOverlayMode, newOverlayMode);
        }
    }

    private void notifyThemeModeChanged(@NonNull ThemeMode oldThemeMode,
            @NonNull ThemeMode newThemeMode) {
        for (ThemeModeChangeListener listener : m_themeModeChangeListeners) {
            listener.onThemeModeChanged(oldThemeMode, newThemeMode);
        }
    }

    public interface ThemeModeChangeListener {
        void onThemeModeChanged(@NonNull ThemeMode oldThemeMode, @NonNull ThemeMode newThemeMode);
    }

    public interface LightModeChangeListener {
        void onLightModeChanged(@NonNull LightMode oldLightMode, @NonNull LightMode newLightMode);
    }

    public interface OverlayModeChangeListener {
        void onOverlayModeChanged(@NonNull OverlayMode oldOverlayMode,
                @NonNull OverlayMode newOverlayMode);
    }

    public void addLightModeChangedListener(LightModeChangeListener lightModeChangeListener) {
        // contains compares with equals, so a listener already registered is not added again.
        if (!m_lightModeChangeListeners.contains(lightModeChangeListener)) {
            m_lightModeChangeListeners.add(lightModeChangeListener);
        }
    }

    public void addOverlayModeChangedListener(OverlayModeChangeListener overlayModeChangeListener) {
        if (!m_overlayModeChangeListeners.contains(overlayModeChangeListener)) {
            m_overlayModeChangeListeners.add(overlayModeChangeListener);
        }
    }

    public void addThemeModeChangedListener(ThemeModeChangeListener themeModeChangeListener) {
        if (!m_themeModeChangeListeners.contains(themeModeChangeListener)) {
            m_themeModeChangeListeners.add(themeModeChangeListener);
        }
    }

    public void apply(String scheme) {
        // Parse errors and unsupported schemes both surface as IllegalArgumentException;
        // "satellite.night" parses but is rejected.
        apply(create(scheme));
    }

    /**
     * Applies the given scheme.
     *
     * @throws IllegalArgumentException if the scheme is not supported.
     */
    public void apply(MapScheme mapScheme) {
        // No reduction here, unlike the setters; the initial-scheme flag is cleared only once the
        // check passes.
        if (!ALLOWED_SCHEMES.contains(mapScheme)) {
            throw new IllegalArgumentException(String.format(
                    Locale.ENGLISH, "Map scheme '%s' is not supported.", mapScheme));
        }

        m_isInitialScheme = false;
        applyScheme(mapScheme);
    }

    @Override
    public boolean equals(Object obj) {
        // Only the three modes count; listeners and flags are ignored so a scheme built by create
        // matches an ALLOWED_SCHEMES entry.
        if (!(obj instanceof MapScheme)) {
            return false;
        }
        final MapScheme other = (MapScheme)obj;
        return (m_themeMode == other.m_themeMode) &&
                (m_lightMode == other.m_lightMode) &&
                (m_overlayMode == other.m_overlayMode);
    }

    @NonNull
    public LightMode getLightMode() {
        return m_lightMode;
    }

    @NonNull
    public OverlayMode getOverlayMode() {
        return m_overlayMode;
    }

    @NonNull
    public ThemeMode getThemeMode() {
        return m_themeMode;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, keeping hashCode consistent with equals
        // for the HashSet.
        HashCodeBuilder builder = new HashCodeBuilder(3797, 2203);
        builder.append(m_themeMode);
        builder.append(m_lightMode);
        builder.append(m_overlayMode);
        return builder.toHashCode();
    }

    public boolean isInitialScheme() {
        return m_isInitialScheme;
    }

    public boolean isMap() {
        // normal.day.grey is a map and pedestrian.day.hybrid is not; the hybrid, satellite,
        // terrain and carnav themes never are.
        return (m_themeMode == MapScheme.ThemeMode.NORMAL ||
                m_themeMode == MapScheme.ThemeMode.PEDESTRIAN) &&
                m_overlayMode != MapScheme.OverlayMode.HYBRID;
    }

    public boolean isReduced() {
        return m_overlayMode == MapScheme.OverlayMode.GREY;
    }

    public boolean isSatellite() {
        // True for the satellite and hybrid themes and for any theme with the hybrid overlay, such
        // as pedestrian.day.hybrid.
        return m_themeMode == MapScheme.ThemeMode.SATELLITE
                || m_themeMode == MapScheme.ThemeMode.HYBRID
                || m_overlayMode == MapScheme.OverlayMode.HYBRID;
    }

    public void removeLightModeChangedListener(LightModeChangeListener lightModeChangeListener) {
        // A listener that was never registered leaves the queue unchanged.
        if (m_lightModeChangeListeners.contains(lightModeChangeListener)) {
            m_lightModeChangeListeners.remove(lightModeChangeListener);
        }
    }

    public void removeOverlayModeChangedListener(OverlayModeChangeListener
            overlayModeChangeListener) {
        if (m_overlayModeChangeListeners.contains(overlayModeChangeListener)) {
            m_overlayModeChangeListeners.remove(overlayModeChangeListener);
        }
    }

    public void removeThemeModeChangedListener(ThemeModeChangeListener themeModeChangeListener) {
        if (m_themeModeChangeListeners.contains(themeModeChangeListener)) {
            m_themeModeChangeListeners.remove(themeModeChangeListener);
        }
    }

    public void setExceptionsEnabled(boolean enabled) {
        m_exceptionsEnabled = enabled;
    }

    /**
     * Returns whether the requested light mode was reached. From satellite.day, NIGHT finds no
     * allowed satellite night scheme, falls back to satellite.day, changes nothing and returns
     * false.
     */
    public boolean setLightMode(@NonNull MapScheme.LightMode lightMode) {
        m_isInitialScheme = false;

        if (m_lightMode == lightMode) {
            return true;
        }

        applyScheme(getBestAllowedScheme(m_themeMode, lightMode, m_overlayMode));
        return m_lightMode == lightMode;
    }

    /**
     * Returns whether the requested overlay was reached. From carnav.day, TRANSIT is not allowed
     * and the fallback tries NONE first, landing on carnav.day, so the result is false; from
     * normal.night it yields normal.night.transit and true.
     */
    public boolean setOverlayMode(@NonNull OverlayMode overlayMode) {
        m_isInitialScheme = false;

        if (m_overlayMode == overlayMode) {
            return true;
        }

        applyScheme(getBestAllowedScheme(m_themeMode, m_lightMode, overlayMode));
        return m_overlayMode == overlayMode;
    }

    /**
     * Returns nothing; a reduced result shows only in the getters, for instance satellite
     * replacing a night light mode with day.
     */
    public void setThemeMode(@NonNull MapScheme.ThemeMode themeMode) {
        m_isInitialScheme = false;

        if (m_themeMode == themeMode) {
            return;
        }

        applyScheme(getBestAllowedScheme(themeMode, m_lightMode, m_overlayMode));
    }

    @Override
    public String toString() {
        // Writes theme, light and overlay in lower case and leaves out overlay NONE: NORMAL, DAY,
        // NONE gives "normal.day", and NORMAL, NIGHT, TRAFFIC gives "normal.traffic.night" after
        // the swap.
        final List<String> schemeList = new ArrayList<>();
        schemeList.add(m_themeMode.toString().toLowerCase(Locale.ENGLISH));
        schemeList.add(m_lightMode.toString().toLowerCase(Locale.ENGLISH));

        if (m_overlayMode != MapScheme.OverlayMode.NONE) {
            schemeList.add(m_overlayMode.toString().toLowerCase(Locale.ENGLISH));

            // This is a hack, because "normal.traffic.day" and "normal.traffic.night" do exist,
            // but not "normal.day.traffic" nor "normal.night.traffic".
            if (m_overlayMode == MapScheme.OverlayMode.TRAFFIC) {
                Collections.swap(schemeList, 1, 2);
            }
        }

        return TextUtils.join(".", schemeList);
    }
}
