/*
 * Binds each module type to its module class and resolves that class's public static CREATOR field
 * by reflection. typeByModuleClass is built once at class load for reverse lookup, and
 * creatorCache memoizes creators by class name under its own lock. getModuleCreator delegates to
 * findCreator with the type's class.
 */
package com.here.placedetails.modules;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.utils.HereLog;
import com.here.utils.Preconditions;

import java.util.HashMap;
import java.util.Map;

/**
 * Types of the place details modules, each bound to its module class.
 * A module class exposes its {@link PlaceDetailsModule.Creator} in a public static
 * {@code CREATOR} field.
 */
public enum ModuleType {
    LOADER(PlaceDetailsLoaderModule.class),
    CATEGORY(PlaceDetailsCategoryModule.class),
    CONTACT_INFO(PlaceDetailsContactInfoModule.class),
    DEPARTURES(PlaceDetailsDeparturesModule.class),
    IMAGES(PlaceDetailsImagesModule.class),
    COLLECTIONS(PlaceDetailsCollectionsModule.class),
    REVIEWS(PlaceDetailsReviewsModule.class),
    DIVIDER_LINE(PlaceDetailsDividerModule.class),
    GUIDES(PlaceDetailsGuidesModule.class);

    public static final String TAG = ModuleType.class.getSimpleName();

    /**
     * Keyed by the class name string; guarded by synchronizing on the map itself.
     */
    public static final Map<String, PlaceDetailsModule.Creator> creatorCache = new HashMap<>();

    public static final Map<Class<? extends PlaceDetailsModule>, ModuleType> typeByModuleClass;
    static {
        typeByModuleClass = new HashMap<>();
        for (ModuleType type : ModuleType.values()) {
            typeByModuleClass.put(type.getModuleClass(), type);
        }
    }

    @Nullable
    public static PlaceDetailsModule.Creator findCreator(final Class<? extends PlaceDetailsModule> moduleClass) {
        // The whole check-then-put runs under the lock, so concurrent callers reflect on a class
        // at most once after a success.
        synchronized (creatorCache) {
            PlaceDetailsModule.Creator moduleCreator = creatorCache.get(moduleClass.getName());
            if (moduleCreator == null) {
                try {
                    // get(null) reads a static field; a missing or inaccessible field leaves
                    // moduleCreator null.
                    moduleCreator = (PlaceDetailsModule.Creator) moduleClass.getField("CREATOR").get(null);
                } catch (final NoSuchFieldException | IllegalAccessException exception) {
                    HereLog.wtf(TAG, "no CREATOR in module class", exception);
                }

                if (moduleCreator == null) {
                    core.lib.components.checks.Preconditions.reportError(TAG, "Creator not found for module "
                            + moduleClass.getName());
                }
                // A null stored here reads back the same as a miss, so a failed lookup runs again
                // and is reported again on each call.
                creatorCache.put(moduleClass.getName(), moduleCreator);
            }

            return moduleCreator;
        }
    }

    @NonNull
    public final Class<? extends PlaceDetailsModule> moduleClass;

    ModuleType(@NonNull final Class<? extends PlaceDetailsModule> moduleClass) {
        this.moduleClass = moduleClass;
    }

    @NonNull
    public Class<? extends PlaceDetailsModule> getModuleClass() {
        return moduleClass;
    }

    @Nullable
    public PlaceDetailsModule.Creator getModuleCreator() {
        return findCreator(moduleClass);
    }

    @NonNull
    public static ModuleType forModuleClass(
            @NonNull final Class<? extends PlaceDetailsModule> moduleClass) {
        // After reporting, the map lookup returns null for a class missing from the enum.
        if (!typeByModuleClass.containsKey(moduleClass)) {
            core.lib.components.checks.Preconditions.reportError(TAG, "Class " + moduleClass.getName()
                    + " not added to ModuleType enum.");
        }
        return typeByModuleClass.get(moduleClass);
    }
}
