/*
 * Wraps a native places request whose result is a String, marks it as JSON, and maps it to the
 * public JsonRequest through a factory that set must install before any conversion.
 */
package com.nokia.maps;

import com.here.android.mpa.search.JsonRequest;
import com.nokia.maps.annotation.InternalNative;

/**
 * @brief Implementation class for output format JSON
 */
public class PlacesJsonRequest extends PlacesBaseRequest<String> {

    static {
        NativeBase.ensureLoaded(JsonRequest.class);
    }

    @InternalNative
    public PlacesJsonRequest(long impl) {
        super(impl);
        requestType = PlacesConstants.PlacesRequestType.JSON;
    }

    public static JsonRequest toJsonRequest(PlacesJsonRequest impl) {
        // A null impl gives null; any other impl is handed to jsonRequestMapper.
        return impl != null ? jsonRequestMapper.create(impl) : null;
    }

    public static ImplFactory<JsonRequest, PlacesJsonRequest> jsonRequestMapper;
    public static void set(ImplLookup<JsonRequest, PlacesJsonRequest> jsonToPlacesJson, ImplFactory<JsonRequest, PlacesJsonRequest> placesJsonToJson) {
        jsonRequestMapper = placesJsonToJson;
    }

}
