/*
 * Keeps two parallel lists, identifiers and their logged strings, that share an index. Entries are
 * appended either as raw values or, through addResponse, as the string a request/response resolves
 * for this payload's tid. Lookups return the first matching identifier. The lists and the tid
 * travel through a Parcel in a fixed order.
 */
package com.here.components.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.components.search.api.ESearchLoggingPayload;
import com.here.components.search.api.ESearchLoggingRequestResponse;

import java.util.LinkedList;
import java.util.List;

/** Holds the identifiers and their matching entries of a logging payload (one request, 1..n responses). */
class ESLoggingPayload implements ESearchLoggingPayload {
    private final String tid;
    private static final String TAG = ESLoggingPayload.class.getSimpleName();
    /**
     * Kept index-aligned with responses: both add paths append to both lists together, so changing
     * one list alone would shift every later lookup.
     */
    private final List<String> identifiers = new LinkedList<>();
    private final List<String> responses = new LinkedList<>();
    public static final Parcelable.Creator<ESLoggingPayload> CREATOR = new ESLoggingPayloadCreator();

    public ESLoggingPayload(final String tid) {
        this.tid = tid;
    }

    public final List<String> getIdentifiers() {
        return identifiers;
    }

    @Override
    public final void addResponse(final String identifier,
                                  final ESearchLoggingRequestResponse requestResponse) {
        identifiers.add(identifier);
        // The cast throws ClassCastException for any other implementation. Passing this payload's
        // tid lets the request/response return its own stored response when the tids match.
        responses.add(((ESLoggingRequestResponse) requestResponse).resolveIdentifier(identifier, tid));
    }

    @Override
    public final void addValue(final String identifier, final String value) {
        addEntry(identifier, value);
    }

    public final boolean hasIdentifier(final String identifier) {
        return identifiers.contains(identifier);
    }

    public final String getResponse(final String identifier) {
        String returnValue;

        // indexOf picks the first match, so later duplicates are never returned. A miss yields the
        // error marker string rather than null.
        final int indexOfResponse = identifiers.indexOf(identifier);

        if (indexOfResponse < 0) {
            SearchLog.error("No identifier matching \"" + identifier + "\" was found in the request!!");
            returnValue = "ERROR_REQUESTED_ITEM_NOT_FOUND_IN_PAYLOAD";
        } else {
            returnValue = responses.get(indexOfResponse);
        }

        return returnValue;
    }

    final void addEntry(final String identifier, final String string) {
        identifiers.add(identifier);
        responses.add(string);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        // The Parcel constructor reads identifiers, responses, then tid, so these writes must keep
        // that order.
        parcel.writeStringList(identifiers);
        parcel.writeStringList(responses);
        parcel.writeString(tid);
    }

    public ESLoggingPayload(final Parcel parcel) {
        parcel.readStringList(identifiers);
        parcel.readStringList(responses);
        tid = parcel.readString();
    }
}
