// Stand-in for the map SDK's com.here.sdk.analytics.internal.Variant (outside code that can't be
// had): a value of one of several types (number, text, flag, map, list) in an analytics event.
package com.here.sdk.analytics.internal;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class Variant {
    public abstract VariantType getType();

    public abstract long getInt64();

    public abstract double getFloat64();

    public abstract String getString();

    public abstract boolean getBool();

    public abstract HashMap<String, Variant> getMap();

    public abstract ArrayList<Variant> getList();
}
