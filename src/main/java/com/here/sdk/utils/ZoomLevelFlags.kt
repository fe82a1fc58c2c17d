package com.here.sdk.utils

/**
 * Int constants, so callers pass them as plain int flags.
 */
object ZoomLevelFlags {
    // No flag specified
    const val NO_FLAGS = 0

    // flag specifying that the output view shall have margins added
    const val ADD_MARGINS_TO_VIEW = 1
}
