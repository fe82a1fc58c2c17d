package com.here.components.preferences.data;

import java.util.HashMap;

/**
 * Object representing given preference entry object model.
 */
public interface EnumChoicePreference extends SingleChoicePreference<HashMap<?,?>> {
}
