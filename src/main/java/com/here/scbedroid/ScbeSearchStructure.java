/*
 * Gson-mapped single search hit: the object with its score and index time.
 */
package com.here.scbedroid;

import com.google.gson.annotations.Expose;

public class ScbeSearchStructure<T> {
    @Expose
    public long indexTime;
    @Expose
    public float score;
    @Expose
    public T object;
}
