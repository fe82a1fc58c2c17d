package com.nokia.maps;

import androidx.annotation.NonNull;

import com.here.android.mpa.search.IconStore;
import com.nokia.maps.annotation.Internal;

/**
 * @brief The internal representation of PlacesIconStore
 */
@Internal
public class PlacesIconStore extends BaseNativeObject {

    /**
     * @brief Constructs a new object responsible for getting icon graphics.
     */
    public PlacesIconStore() {
        createNative();
    }

    /**
     * @brief Gets icon graphics as a {@code byte[]}
     * @param iconHref Icon address.
     * @param iconType Type of {@code IconStore.IconType} object. Can be a value of IconStore.IconType.
     * @param size Size of the image of an icon.
     */
    @NonNull
    public byte[] getIcon(String iconHref, IconStore.IconType iconType, int size) {
        // Null and empty hrefs are rejected before any native call.
        Preconditions.checkNotNull(iconHref, "Icon URL is null");
        Preconditions.checkArgument(!iconHref.isEmpty(), "Icon URL is invalid (empty)");

        // SVG maps to 0 and BMP32 to 1. Every other type, null included, maps to 2.
        int type;
        if (iconType == IconStore.IconType.SVG) {
            type = 0;
        } else if (iconType == IconStore.IconType.BMP32){
            type = 1;
        } else {
            type = 2;
        }
        return getIconNative(iconHref, type, size);
    }

    @Override
    public void finalize() {
        // Skips the native destroy when no native object is held.
        if (nativeptr != 0) {
            destroyNative();
        }
    }

    @NonNull
    private native byte[] getIconNative(String icon, int iconType, int size);
    private native void createNative();
    private native void destroyNative();
}
