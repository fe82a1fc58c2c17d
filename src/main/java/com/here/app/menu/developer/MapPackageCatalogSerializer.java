package com.here.app.menu.developer;

import androidx.annotation.NonNull;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;
import com.here.android.mpa.odml.MapPackage;
import com.here.utils.FileUtils;
import com.here.utils.Preconditions;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Serializer to dump {@link MapPackage}s to a file, using
 * Gson library.
 */

public class MapPackageCatalogSerializer {

    /**
     * Fields are matched by name alone, so a field with this name is skipped in every class Gson
     * reaches, not only in MapPackage.
     */
    @NonNull
    public static final String INSTANCE_VAR_PARENT = "mParent";

    /**
     * Writes the package as JSON to the given file, leaving out the parent reference.
     * @param mapPackage {@link MapPackage} to write
     * @param filename path of the target file
     */
    public static void serialize(@NonNull final MapPackage mapPackage,
        @NonNull final String filename) throws IOException {
        final String mapPackageGsonString = Preconditions.checkNotNull(
                new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        // Dropping the parent reference keeps Gson from following a link back up
                        // the package tree.
                        return f.getName().equals(INSTANCE_VAR_PARENT);
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        // No whole class is excluded; only the named field is.
                        return false;
                    }
                }).create().toJson(mapPackage));
        // The JSON text is written as UTF-8.
        FileUtils.writeToFile(filename, mapPackageGsonString, StandardCharsets.UTF_8.name());
    }
}
