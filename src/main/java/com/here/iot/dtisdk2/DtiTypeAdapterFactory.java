/*
 * Supplies Gson with a TypeAdapterFactory: create() returns a new
 * AutoValueGson_DtiTypeAdapterFactory for this annotated class.
 */
package com.here.iot.dtisdk2;

import com.google.gson.TypeAdapterFactory;
import com.ryanharter.auto.value.gson.GsonTypeAdapterFactory;

@GsonTypeAdapterFactory
public abstract class DtiTypeAdapterFactory implements TypeAdapterFactory {
    public static TypeAdapterFactory create() {
        return new AutoValueGson_DtiTypeAdapterFactory();
    }
}
