package com.here.components.units;

/**
 * A formatted quantity split into its value text and its unit text, for example ("1.5", "km").
 */
public class UnitValue {
    private String m_value = "";
    private String m_unit = "";

    public String getValue() {
        return m_value;
    }

    public void setValue(String value) {
        m_value = value;
    }

    public String getUnit() {
        return m_unit;
    }

    public void setUnit(String unit) {
        m_unit = unit;
    }
}
