/*
 * Exposes a preference's available choices of type T and how many there are.
 */
package com.here.components.preferences.data;

public interface SingleChoicePreference<T> {

    T getChoices();

    int choicesCount();

}
