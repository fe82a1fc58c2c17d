/*
 * Ordered record of logging entries for one transaction, kept as two parallel lists so that each
 * request identifier sits at the same index as its resolved response string. Entries come in
 * through addRequest, which asks the given request object to resolve the identifier, or through
 * addField and addEntry, which store the pair as given. getResponse looks a value up by
 * identifier. The lists and the transaction id travel through a Parcel in a fixed order.
 */
package com.here.ese;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.ese.api.ESearchLoggingPayload;
import com.here.ese.api.ESearchLoggingRequestResponse;

import java.util.LinkedList;
import java.util.List;

class ESLoggingPayload implements ESearchLoggingPayload {
    public static final Parcelable.Creator<ESLoggingPayload> CREATOR =
            new ESLoggingPayloadCreator();
    private static String TAG = ESLoggingPayload.class.getSimpleName();
    /**
     * Parallel to responses: every add appends to both lists, so their indexes stay aligned.
     */
    private final List<String> identifiers = new LinkedList<String>();
    private final List<String> responses = new LinkedList<String>();
    private final String transactionId;

    public ESLoggingPayload(final String tid) {
        this.transactionId = tid;
    }

    /**
     * Reads back in the order writeToParcel writes: identifiers, then responses, then the
     * transaction id.
     */
    public ESLoggingPayload(Parcel parcel) {
        parcel.readStringList(identifiers);
        parcel.readStringList(responses);
        transactionId = parcel.readString();
    }

    @Override
    public final List<String> getEntries() {
        return identifiers;
    }

    @Override
    public final void addRequest(final String requestIdentifier,
            final ESearchLoggingRequestResponse request) {
        identifiers.add(requestIdentifier);
        // The cast means any request passed in must be an ESLoggingRequestResponse.
        responses.add(((ESLoggingRequestResponse)request)
                .resolveIdentifier(requestIdentifier, transactionId));
    }

    @Override
    public final void addField(final String key, final String value) {
        addEntry(key, value);
    }

    public final boolean containsIdentifier(final String identifier) {
        return identifiers.contains(identifier);
    }

    public final String getResponse(final String identifier) {
        // indexOf finds the first match, so when an identifier is duplicated the earliest response
        // wins. A miss logs an error and returns a fixed marker string instead of null.
        final int indexOfIdentifier = identifiers.indexOf(identifier);

        String response;

        if (indexOfIdentifier < 0) {
            LoggingUtils.logError(
                    "No identifier matching \"" + identifier + "\" was found in the request!!");
            response = "ERROR_REQUESTED_ITEM_NOT_FOUND_IN_PAYLOAD";
        } else {
            response = responses.get(indexOfIdentifier);
        }

        return response;
    }

    final void addEntry(final String requestIdentifier, final String responseIdentifier) {
        identifiers.add(requestIdentifier);
        responses.add(responseIdentifier);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStringList(identifiers);
        out.writeStringList(responses);
        out.writeString(transactionId);
    }
}
