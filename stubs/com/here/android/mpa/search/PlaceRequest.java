/*
 * Stand-in for the map SDK's request of a place's details (outside code that can't be had): finds
 * the place of the stand-in's list by its id.
 */
package com.here.android.mpa.search;

public class PlaceRequest extends Request<Place> {
    private final String m_id;

    PlaceRequest(StandInPlaces place) {
        m_id = place.id;
    }

    /** A place by the id that a source gave it; the stand-in's list is the only source. */
    public PlaceRequest(String source, String id) {
        m_id = id;
    }

    /** Images are not part of the stand-in's data: the sizes are not used. */
    public PlaceRequest addImageDimensions(int width, int height) {
        return this;
    }

    public PlaceRequest setRichTextFormatting(RichTextFormatting formatting) {
        return this;
    }

    /** The JSON the place's details come as: its id and name, or {} if the id names no place. */
    public String getJsonResult() {
        StandInPlaces place = StandInPlaces.byId(m_id);
        try {
            return place == null ? "{}" : new org.json.JSONObject().put("placeId", place.id).put("name", place.name).toString();
        } catch (org.json.JSONException e) {
            return "{}";
        }
    }

    @Override
    Outcome<Place> compute() {
        StandInPlaces place = StandInPlaces.byId(m_id);
        return place == null ? new Outcome<>(null, ErrorCode.NOT_FOUND) : new Outcome<>(new Place(place), ErrorCode.NONE);
    }
}
