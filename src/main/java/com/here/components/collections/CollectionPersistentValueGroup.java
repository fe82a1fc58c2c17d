/*
 * Holds the collection feature's persisted settings in the "CollectionPreferences" preferences
 * file. It tracks two sync timestamps and several one-time hint flags. Each value is created in
 * the constructor under a key string equal to its field name, with a default of 0L or false. One
 * shared instance is built lazily from the application context by getInstance. resetInstance drops
 * that instance so the next getInstance builds a fresh group over the same file.
 */
package com.here.components.collections;

import android.content.Context;

import com.here.components.utils.ApplicationContextProvider;
import com.here.components.preferences.AbstractPersistentValueGroup;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.components.preferences.LongPersistentValue;

public class CollectionPersistentValueGroup extends AbstractPersistentValueGroup {

    public static final String PREFERENCES_FILE = "CollectionPreferences";
    /**
     * Volatile and also written only inside the class-level synchronized methods, so a reference
     * published by getInstance or cleared by resetInstance is seen by other threads.
     */
    public static volatile CollectionPersistentValueGroup s_instance;

    /**
     * Both timestamps default to 0L until something is stored under their keys.
     */
    public final LongPersistentValue LastSuccessfulSyncTime;
    public final LongPersistentValue LastScbeSyncRequestTime;

    /** Hint shown when the app suggests to create default collections of places */
    public final BooleanPersistentValue DefaultCollectionsHintDismissed;

    /** Hint shown when an unsorted place is displayed */
    public final BooleanPersistentValue UnsortedPlacesHintDismissed;

    /**
     * True if default collections were created on this device instead of being downloaded.
     */
    public final BooleanPersistentValue DefaultCollectionsCreatedOnThisDevice;

    public final BooleanPersistentValue UnsortedPlacesFirstPlaceMoved;

    public CollectionPersistentValueGroup(final Context context) {
        super(context, PREFERENCES_FILE);
        // The string is the stored key; changing it makes the value start again from its default
        // instead of reading what was saved before.
        LastSuccessfulSyncTime =
                createLongPersistentValue("LastSuccessfulSyncTime", 0L);
        LastScbeSyncRequestTime =
                createLongPersistentValue("LastScbeSyncRequestTime", 0L);
        DefaultCollectionsHintDismissed =
                createBooleanPersistentValue("DefaultCollectionsHintDismissed", false);
        UnsortedPlacesHintDismissed =
                createBooleanPersistentValue("UnsortedPlacesHintDismissed", false);
        DefaultCollectionsCreatedOnThisDevice =
                createBooleanPersistentValue("DefaultCollectionsCreatedOnThisDevice", false);
        UnsortedPlacesFirstPlaceMoved =
                createBooleanPersistentValue("UnsortedPlacesFirstPlaceMoved", false);
    }

    /**
     * Synchronized on the class, so concurrent first calls build only one group. It uses the
     * application context rather than any caller's context.
     */
    synchronized public static CollectionPersistentValueGroup getInstance() {
        if (s_instance == null) {
            s_instance = new CollectionPersistentValueGroup(
                    ApplicationContextProvider.getApplicationContext());
        }

        return s_instance;
    }

    synchronized public static void resetInstance() {
        // Code that still holds the old instance keeps using it; only later getInstance calls get
        // a new one.
        s_instance = null;
    }
}
