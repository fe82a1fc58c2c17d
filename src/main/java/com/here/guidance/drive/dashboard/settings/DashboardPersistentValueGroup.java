/*
 * Keeps the three persisted dashboard slot choices for one dashboard mode, stored in that mode's
 * own preference file, together with the set of item types the mode offers. There are two lazily
 * created singletons, one for guidance and one for drive assistance, each with its own defaults
 * and offered types. getInstance picks one by mode and uses the application context. reset clears
 * the stored values through the base class and then drops both singletons, so the next lookup
 * builds fresh groups.
 */
package com.here.guidance.drive.dashboard.settings;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.components.utils.ApplicationContextProvider;
import com.here.guidance.drive.dashboard.DriveDashboardController;
import com.here.components.preferences.AbstractPersistentValueGroup;
import com.here.components.preferences.EnumPersistentValue;

import java.util.ArrayList;
import java.util.EnumSet;

/**
 * <p>Mode specific group of persistent dashboard item values/settings.
 * Provides access to the per-mode instances.</p>
 * @see AbstractPersistentValueGroup
 */
public class DashboardPersistentValueGroup extends AbstractPersistentValueGroup {

    public static final String DASHBOARD_PREFERENCES_FILE_GUIDANCE = "DashboardPreferences_Guidance";
    public static final String DASHBOARD_PREFERENCES_FILE_ASSISTANCE = "DashboardPreferences_Assistance";

    /**
     * Preference keys for the three slots, added to Items in this order, so Items index 0 is
     * Item_1.
     */
    public static final String ITEM_1 = "Item_1";
    public static final String ITEM_2 = "Item_2";
    public static final String ITEM_3 = "Item_3";

    /**
     * Volatile fields read through synchronized getters; null means the instance is built on the
     * next lookup.
     */
    public static volatile DashboardPersistentValueGroup s_guidanceInstance;
    public static volatile DashboardPersistentValueGroup s_assistanceInstance;

    /**
     * Slot values in display order, filled once by the constructor, so valid indexes are 0 to 2.
     */
    public final ArrayList<EnumPersistentValue<DashboardItemType>> Items = new ArrayList<>();

    /**
     * Kept as the passed-in set itself, not a copy.
     */
    public final EnumSet<DashboardItemType> m_availableItems;
    public final DriveDashboardController.Mode m_mode;

    public DashboardPersistentValueGroup(@NonNull Context context, DriveDashboardController.Mode mode, String preferenceFileName,
                                         DashboardItemType item1DefaultValue, DashboardItemType item2DefaultValue, DashboardItemType item3DefaultValue,
                                         @NonNull EnumSet<DashboardItemType> availableItems) {
        super(context, preferenceFileName);
        m_mode = mode;
        Items.add(createEnumPersistentValue(ITEM_1, item1DefaultValue));
        Items.add(createEnumPersistentValue(ITEM_2, item2DefaultValue));
        Items.add(createEnumPersistentValue(ITEM_3, item3DefaultValue));
        m_availableItems = availableItems;
    }

    /**
     * On first call, builds the group with defaults DRIVEN_DISTANCE, HEADING_DIRECTION and
     * DRIVEN_TIME, and offers only those three types. Later calls return the same object and
     * ignore the context.
     */
    public static synchronized DashboardPersistentValueGroup getAssistanceInstance(@NonNull Context context) {
        if (s_assistanceInstance == null) {
            s_assistanceInstance = new DashboardPersistentValueGroup(context, DriveDashboardController.Mode.DRIVE_ASSISTANCE, DASHBOARD_PREFERENCES_FILE_ASSISTANCE,
                    DashboardItemType.DRIVEN_DISTANCE,
                    DashboardItemType.HEADING_DIRECTION,
                    DashboardItemType.DRIVEN_TIME,
                    EnumSet.of(DashboardItemType.DRIVEN_TIME,
                            DashboardItemType.DRIVEN_DISTANCE,
                            DashboardItemType.HEADING_DIRECTION));
        }
        return s_assistanceInstance;
    }

    /**
     * Same pattern for guidance: the defaults are TIME_OF_ARRIVAL, TRAFFIC_DELAY and
     * HEADING_DIRECTION, and five types are offered, without DRIVEN_DISTANCE or DRIVEN_TIME.
     */
    public static synchronized DashboardPersistentValueGroup getGuidanceInstance(@NonNull Context context) {
        if (s_guidanceInstance == null) {
            s_guidanceInstance = new DashboardPersistentValueGroup(context, DriveDashboardController.Mode.GUIDANCE, DASHBOARD_PREFERENCES_FILE_GUIDANCE,
                    DashboardItemType.TIME_OF_ARRIVAL,
                    DashboardItemType.TRAFFIC_DELAY,
                    DashboardItemType.HEADING_DIRECTION,
                    EnumSet.of(DashboardItemType.TIME_OF_ARRIVAL,
                            DashboardItemType.DISTANCE_TO_DESTINATION,
                            DashboardItemType.TIME_TO_DESTINATION,
                            DashboardItemType.TRAFFIC_DELAY,
                            DashboardItemType.HEADING_DIRECTION));
        }
        return s_guidanceInstance;
    }

    /**
     * Every mode other than GUIDANCE, not only DRIVE_ASSISTANCE, maps to the assistance group.
     */
    public static DashboardPersistentValueGroup getInstance(@NonNull DriveDashboardController.Mode mode) {
        return mode == DriveDashboardController.Mode.GUIDANCE ?
                getGuidanceInstance(ApplicationContextProvider.getApplicationContext()) :
                getAssistanceInstance(ApplicationContextProvider.getApplicationContext());
    }


    /**
     * Only drops the cached references; objects already handed out stay usable but are no longer
     * returned.
     */
    public static synchronized void resetInstance() {
        s_guidanceInstance = null;
        s_assistanceInstance = null;
    }

    public EnumSet<DashboardItemType> getAvailableItems() {
        return m_availableItems;
    }

    public DriveDashboardController.Mode getMode() {
        return m_mode;
    }

    @Override
    public void reset() {
        // Stored values are cleared first, then both singletons are dropped, even though only this
        // group's values were reset.
        super.reset();
        resetInstance();
    }

}
