package com.here.routeplanner.taxi_mobility;

/**
 * Callback for a performed action.
 */
public interface ActionListener {
    /**
     * Takes no arguments, so listeners learn nothing about the action.
     */
    void onActionPerformed();
}
