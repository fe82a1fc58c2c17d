/*
 * Enum with a single constant, EMapVisible, which holds the integer value 1.
 */
package com.nokia.maps;

public enum Visibility {
    EMapVisible(1);
    private int value;

    private Visibility(int value) {
        this.value = value;
    }
}
