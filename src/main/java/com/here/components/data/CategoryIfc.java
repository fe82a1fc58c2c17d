package com.here.components.data;

import androidx.annotation.Nullable;

/**
 * Wrapper interface for HERE Mobile SDK's category objects.
 */
public interface CategoryIfc {
    /** Get the URL of the icon for this category. */
    String getIconUrl();

    /** Get the identifier of this category. */
    String getId();

    /** Get parent of the category. */
    @Nullable
    CategoryIfc getParent();
}
