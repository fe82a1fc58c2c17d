/*
 * Models one logging request/response cycle: a tid from ESLoggingContext, a kind, type, role and
 * optional referer, plus a request payload and a response payload built with that tid. Callers
 * fill the request payload and add response entries. The cycle then becomes HTTP headers, a
 * request JSON object or a response JSON object, and is marked finished. Entries refer to each
 * other as comma-separated strings of tid, role, index and identifier, which resolveIdentifier and
 * toResponseJson use to link a response back to the cycle that made it.
 */
package com.here.components.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.components.search.api.ESearchLoggingPayload;
import com.here.components.search.api.ESearchLoggingRequestResponse;
import com.here.utils.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Holds the data for a single request/response cycle. */
class ESLoggingRequestResponse implements ESearchLoggingRequestResponse {

    public final String getRole() {
        return role;
    }

    public static final Parcelable.Creator<ESLoggingRequestResponse> CREATOR =
            new ESLoggingRequestResponseCreator();

    /**
     * Set only by finish() and never written to the Parcel, so a copy read from a Parcel starts
     * unfinished.
     */
    private boolean finished = false;
    private final String referer;
    private final String type;
    private final String role;
    private final com.here.components.search.api.ESearchLoggingKind kind;
    private final String tid;
    private final ESLoggingPayload requestPayload;
    private final ESLoggingPayload responsePayload;

    ESLoggingRequestResponse(Parcel parcel) {
        // Fields are read in exactly the order writeToParcel writes them. Changing one side alone
        // misreads every later field.
        kind = com.here.components.search.api.ESearchLoggingKind.valueOf(parcel.readString());
        tid = parcel.readString();
        role = parcel.readString();
        type = parcel.readString();
        requestPayload = Preconditions.checkNotNull(parcel.readParcelable(ESLoggingPayload.class.getClassLoader()));
        referer = parcel.readString();
        responsePayload = parcel.readParcelable(ESLoggingPayload.class.getClassLoader());
    }

    ESLoggingRequestResponse(final com.here.components.search.api.ESearchLoggingKind kind) {
        // Each constructor draws a fresh tid and gives it to both payloads, so entries they
        // resolve share this cycle's tid.
        this.tid = ESLoggingContext.newTid();
        this.kind = kind;
        this.type = "UNDEFINED";
        this.role = "UNDEFINED";
        referer = null;
        responsePayload = new ESLoggingPayload(tid);
        requestPayload = new ESLoggingPayload(tid);
    }

    public ESLoggingRequestResponse(final com.here.components.search.api.ESearchLoggingKind kind,
                                    final String type, final String role,
                                    final String referer) {
        this.tid = ESLoggingContext.newTid();
        this.kind = kind;
        // A null type or role becomes UNDEFINED, so the null checks in toJson can only fire for
        // instances read from a Parcel.
        this.type = type == null ? "UNDEFINED" : type;
        this.role = role == null ? "UNDEFINED" : role;
        this.referer = referer;
        responsePayload = new ESLoggingPayload(tid);
        requestPayload = new ESLoggingPayload(tid);
    }

    private String buildRole() {
        String returnValue;
        // Keeps the part from the last period on, period included, after the context prefix. For
        // role a.b.Search and prefix P the result is P.Search. A role with no period is appended
        // whole.
        final int indexOfLastPeriod = role.lastIndexOf(".");
        if (indexOfLastPeriod < 0) {
            returnValue = ESLoggingContext.getInstance().rolePrefix
                    + role;
        } else {
            returnValue = ESLoggingContext.getInstance().rolePrefix
                    + role.substring(indexOfLastPeriod);
        }
        return returnValue;
    }

    final String resolveIdentifier(final String identifier, final String tid) {
        String returnValue;
        // A matching tid means the identifier is one of this cycle's own responses, so the stored
        // response string is returned. Any other tid gets a reference to this request instead: tid
        // T, role R and identifier q at request index 2 give T,R,2,q. A missing identifier logs an
        // error and gives index -1.
        if (this.tid.equals(tid)) {
            returnValue = responsePayload.getResponse(identifier);
        } else {
            final int indexOfRequestIdentifier = requestPayload.getIdentifiers().indexOf(identifier);
            if (indexOfRequestIdentifier < 0) {
                SearchLog.error("No identifier matching \"" + identifier + "\" was found in the request!!");
            }
            returnValue = this.tid + "," + role
                            + "," + indexOfRequestIdentifier + "," + identifier;
        }
        return returnValue;
    }

    public final void addResponseEntry(final String identifier) {
        // The index is the response payload's size before appending, so entries are numbered 0, 1,
        // 2 in order. With tid T, built role P.Search and no prior entries, q is stored as
        // T,P.Search,0,q. Unlike formatLine, the role here goes through buildRole.
        responsePayload.addEntry(identifier, tid + "," + buildRole() + "," + responsePayload.getIdentifiers().size()
                + "," + identifier);
    }

    public final String getTid() {
        return tid;
    }

    @Override
    public final String formatEntry(final String identifier) {
        // A null identifier leaves the middle field empty, giving T::kind. An identifier absent
        // from the request gives -1.
        return tid + ":"
                + (identifier == null ? "" : requestPayload.getIdentifiers().indexOf(identifier)) + ":"
                + ESLoggingContext.formatKind(kind);
    }

    final com.here.components.search.api.ESearchLoggingKind getKind() {
        return kind;
    }

    @Override
    public final String formatLine(final String identifier) {
        // A null identifier skips the lookup and counts as missing: it logs an error and yields
        // index -1, with the text null as the last field.
        final int indexOfRequestIdentifier = identifier == null
                ? -1
                : requestPayload.getIdentifiers().indexOf(identifier);
        if (indexOfRequestIdentifier < 0) {
            SearchLog.error("No identifier matching \"" + identifier + "\" was found in the request!!");
        }
        return tid + "," + role
                + "," + indexOfRequestIdentifier + "," + identifier;
    }

    @Override
    public final ESearchLoggingPayload getRequestPayload() {
        return requestPayload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    final String getReferer() {
        return referer;
    }

    /**
     * Builds a new map on each call from the shared context. The user agent goes under two keys.
     * Referer and user id are added only when non-null, and the testing flag 1 only in test mode.
     */
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put(com.here.components.search.api.ESearchLoggingConstants.Key.USERAGENT.toString(),
                ESLoggingContext.getInstance().getUserAgent());
        headers.put(com.here.components.search.api.ESearchLoggingConstants.Key.XNOSE_USERAGENT.toString(),
                ESLoggingContext.getInstance().getUserAgent());
        headers.put(com.here.components.search.api.ESearchLoggingConstants.Key.X_NLP_TID.toString(), tid);
        headers.put(com.here.components.search.api.ESearchLoggingConstants.Key.XNOSE_ROLE.toString(), buildRole());
        if (referer != null) {
            headers.put(com.here.components.search.api.ESearchLoggingConstants.Key.XNOSE_REFERER.toString(), referer);
        }
        final String userId = ESLoggingContext.getInstance().getUserId();
        if (userId != null) {
            headers.put(com.here.components.search.api.ESearchLoggingConstants.Key.XNOSE_USERID.toString(), userId);
        }
        if (ESLoggingContext.getInstance().isTestMode()) {
            headers.put(com.here.components.search.api.ESearchLoggingConstants.Key.XNOSE_TESTING.toString(), "1");
        }

        return headers;
    }

    @Override
    public final JSONObject toJson() {
        // Returns null instead of throwing when type or role is missing or a put fails.
        JSONObject returnObject = null;
        if (type == null) {
            SearchLog.error("type is null!");
        } else if (role == null) {
            SearchLog.error("role is null!");
        } else {
            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(com.here.components.search.api.ESearchLoggingConstants.Key.LOGGING_VERSION.toString(), 3.0);
                jsonObject.put(com.here.components.search.api.ESearchLoggingConstants.Key.TYPE.toString(), type);
                jsonObject.put(com.here.components.search.api.ESearchLoggingConstants.Key.ROLE.toString(), role);
                jsonObject.put(com.here.components.search.api.ESearchLoggingConstants.Key.TID.toString(), tid);
                returnObject = jsonObject;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return returnObject;
    }

    @Override
    public final JSONObject toResponseJson() {
        final JSONObject jsonObject = new JSONObject();
        JSONObject returnObject = null;
        try {
            jsonObject.put(com.here.components.search.api.ESearchLoggingConstants.Key.LOGGING_VERSION.toString(), 3.0);
            jsonObject.put(com.here.components.search.api.ESearchLoggingConstants.Key.TYPE.toString(),
                    "response");
            jsonObject.put(com.here.components.search.api.ESearchLoggingConstants.Key.TID.toString(), tid);
            jsonObject.put(com.here.components.search.api.ESearchLoggingConstants.Key.ROLE.toString(), role);
            final JSONArray jsonArray = new JSONArray();
            final List<String> requestIdentifiers = requestPayload.getIdentifiers();
            if (requestIdentifiers != null) {
                // Each request identifier contributes the request payload's stored string. If the
                // response payload has the same identifier and that string contains this tid, the
                // response entry replaces it, so references to this cycle become the responses it
                // recorded.
                for (final String requestIdentifier : requestIdentifiers) {
                    final String response =
                            requestPayload.getResponse(requestIdentifier);
                    jsonArray.put(responsePayload.hasIdentifier(requestIdentifier)
                            && response.contains(tid)
                                    ? responsePayload.getResponse(requestIdentifier)
                                    : response);
                }
            }
            jsonObject.put(com.here.components.search.api.ESearchLoggingConstants.Key.PAYLOAD.toString(), jsonArray);
            returnObject = jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return returnObject;
    }

    @Override
    public final void finish() {
        finished = true;
    }

    @Override
    public final boolean isFinished() {
        return finished;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        // Must mirror the Parcel constructor: kind, tid, role, type, request payload, referer,
        // response payload.
        parcel.writeString(kind.toString());
        parcel.writeString(tid);
        parcel.writeString(role);
        parcel.writeString(type);
        parcel.writeParcelable(requestPayload, 0);
        parcel.writeString(referer);
        parcel.writeParcelable(responsePayload, 0);
    }
}
