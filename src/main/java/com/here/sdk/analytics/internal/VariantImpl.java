/*
 * Concrete tagged value behind Variant. type tells which of the int64, float64, string, bool, map
 * or list fields holds the value. Every other field keeps a neutral default: 0, 0.0, an empty
 * string, false, or the shared empty map or list. Each single-value constructor sets the tag and
 * calls the full constructor, which copies any map or list it is given.
 */
package com.here.sdk.analytics.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VariantImpl extends Variant {
    public final VariantType type;
    public final long int64Value;
    public final double float64Value;
    public final String stringValue;
    public final boolean boolValue;
    public final HashMap<String, Variant> mapValue;
    public final ArrayList<Variant> listValue;

    /**
     * Every variant built with a null map or list gets these same instances, so getMap and getList
     * on such variants return these shared objects.
     */
    public static final HashMap<String, Variant> emptyMap = new HashMap<>();
    public static final ArrayList<Variant> emptyList = new ArrayList<>();

    /**
     * An int argument widens into this long overload, so new VariantImpl(5) yields INT64_TYPE with
     * int64Value 5.
     */
    public VariantImpl(long value) {
        this(VariantType.INT64_TYPE, value, 0.0, "", false, null, null);
    }

    public VariantImpl(double value) {
        this(VariantType.FLOAT64_TYPE, 0L, value, "", false, null, null);
    }

    /**
     * A null string becomes NULL_TYPE with stringValue set to an empty string, so getString never
     * returns null for variants made here.
     */
    public VariantImpl(String value) {
        this(
            value == null ? VariantType.NULL_TYPE : VariantType.STRING_TYPE, 
            0L, 0.0, 
            value == null ? "" : value, 
            false, null, null
            );
    }

    public VariantImpl(boolean value) {
        this(VariantType.BOOL_TYPE, 0L, 0.0, "", value, null, null);
    }

    public VariantImpl(Map<String, Variant> value) {
        this(VariantType.MAP_TYPE, 0L, 0.0, "", false, value, null);
    }

    public VariantImpl(List<Variant> value) {
        this(VariantType.LIST_TYPE, 0L, 0.0, "", false, null, value);
    }

    public VariantImpl(VariantType type,
                       long int64Value,
                       double float64Value,
                       String stringValue,
                       boolean boolValue,
                       Map<String, Variant> mapValue,
                       List<Variant> listValue) {
        this.type = type;
        this.int64Value = int64Value;
        this.float64Value = float64Value;
        this.stringValue = stringValue;
        this.boolValue = boolValue;
        
        // A non-null map or list is copied shallowly. Later changes to the caller's collection
        // don't reach this variant, but the Variant elements inside are still shared.
        this.mapValue = mapValue == null ? emptyMap : new HashMap<>(mapValue);
        this.listValue = listValue == null ? emptyList : new ArrayList<>(listValue);
    }

    /**
     * The shared empties passed here are non-null, so the constructor copies them into fresh empty
     * collections instead of reusing them.
     */
    public static Variant nullValue() {
        return new VariantImpl(
                VariantType.NULL_TYPE, 0L, 0.0, "", false, emptyMap, emptyList);
    }

    @Override
    public VariantType getType() {
        return this.type;
    }

    @Override
    public long getInt64() {
        return this.int64Value;
    }

    @Override
    public double getFloat64() {
        return this.float64Value;
    }

    @Override
    public String getString() {
        return this.stringValue;
    }

    @Override
    public boolean getBool() {
        return this.boolValue;
    }

    @Override
    public HashMap<String, Variant> getMap() {
        return this.mapValue;
    }

    @Override
    public ArrayList<Variant> getList() {
        return this.listValue;
    }
}
