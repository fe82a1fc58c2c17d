/*
 * Extends JSONObject so the overridden puts, accumulate, putOpt, remove and both toString forms
 * each lock the instance before delegating. Two threads using these methods on one object
 * therefore run one call at a time.
 */
package com.here.components.analytics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Thread safely wrapper class for JSONObject
 */
public class ThreadSafeJSONObject extends JSONObject {

    @Override
    public synchronized JSONObject accumulate(String name, Object value) throws JSONException {
        return super.accumulate(name, value);
    }

    @Override
    public synchronized JSONObject put(String name, boolean value) throws JSONException {
        return super.put(name, value);
    }

    @Override
    public synchronized JSONObject putOpt(String name, Object value) throws JSONException {
        return super.putOpt(name, value);
    }

    @Override
    public synchronized Object remove(String name) {
        return super.remove(name);
    }

    /**
     * With the lock held, serialization cannot run while another thread puts or removes through
     * the overridden methods.
     */
    @Override
    public synchronized String toString() {
        return super.toString();
    }

    @Override
    public synchronized JSONObject put(String name, double value) throws JSONException {
        return super.put(name, value);
    }

    @Override
    public synchronized String toString(int indentSpaces) throws JSONException {
        return super.toString(indentSpaces);
    }

    @Override
    public synchronized JSONObject put(String name, int value) throws JSONException {
        return super.put(name, value);
    }

    @Override
    public synchronized JSONObject put(String name, long value) throws JSONException {
        return super.put(name, value);
    }

    /**
     * Same lock for an object value. The super call's return value is handed back unchanged.
     */
    @Override
    public synchronized JSONObject put(String name, Object value) throws JSONException {
        return super.put(name, value);
    }

}
