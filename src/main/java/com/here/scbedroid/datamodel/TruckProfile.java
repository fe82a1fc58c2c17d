/*
 * Plain holder of truck weights, sizes and a hazardous goods flag, with no validation.
 */
package com.here.scbedroid.datamodel;

public class TruckProfile {

    public int weight;
    public int axleMaxWeight;
    public int trailerWeight;
    public float width;
    public float length;
    public boolean hasHazardousGoods;
}
