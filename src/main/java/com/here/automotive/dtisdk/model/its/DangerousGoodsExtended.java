package com.here.automotive.dtisdk.model.its;

/**
 * The DangerousGoodsExtended DF contains data concerning dangerous goods such as the UN number,
 * ElevatedTemperature, Tunnel related restriction, limited quantity indication and exact
 * classification description.
 * <br>
 * <i>See ETSI EN 302 637-3 v1.2.1, 5.3., Annex A, A.4</i>
 */
public abstract class DangerousGoodsExtended {

    /**
     * Company name and address of dangerous goods provider (optional).
     */
    public abstract char[] getCompanyName();

    /**
     * Phone number of dangerous goods provider (optional).
     */
    public abstract VDS getPhoneNumber();

    /**
     * Dangerous goods emergency action code (optional).
     */
    public abstract VDS getEmergencyActionCode();

    /**
     * UN number of the dangerous goods (optional).
     */
    public abstract char[] getUnNumber();

    /**
     * Elevated temperature/safety temperature of the cargo of the dangerous goods transportation (optional).
     */
    public abstract char[] getElevatedTemperature();

    /**
     * Tunnels related transportation restriction of dangerous goods (optional).
     */
    public abstract char[] getTunnelsRestricted();

    /**
     * Limited quantity indication of dangerous goods (optional).
     */
    public abstract char[] getLimitedQuantity();

    /**
     * Dangerous goods type of UN number (optional).
     */
    public abstract char[] getDangerousGoodsType();

    /**
     * Returns the true if the optional company name is available.
     *
     * @return boolean value
     */
    public abstract boolean hasCompanyName();

    /**
     * Returns the true if the optional phone number is available.
     *
     * @return boolean value
     */
    public abstract boolean hasPhoneNumber();

    /**
     * Returns the true if the optional emergency action code is available.
     *
     * @return boolean value
     */
    public abstract boolean hasEmergencyActionCode();

}
