/*
 * A single-choice preference whose choices are given as a collection of arbitrary objects.
 */
package com.here.components.preferences.data;

import java.util.Collection;

public interface ObjectChoicePreference extends SingleChoicePreference<Collection<?>> {
}
