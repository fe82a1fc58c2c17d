package com.here.experience.maplings;

import android.view.View;

/**
 * Gives MaplingsButtonController its button; a null return is tolerated.
 */
public interface MaplingsButtonAccessor {
    /**
     * Returns button's view
     */
    View getButton();
}
