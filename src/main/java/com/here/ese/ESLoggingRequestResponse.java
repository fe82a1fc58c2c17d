/*
 * Logging record for one search request and its response, identified by a transaction id. It
 * builds the HTTP headers, the request and response JSON tags, and comma-joined ids of the form
 * transaction,role,index,identifier, where index is an entry's position in a payload. Both
 * payloads carry the same transaction id, which lets resolveIdentifier tell whether a lookup comes
 * from its own payload. The whole object, payloads included, can be written to and rebuilt from a
 * Parcel.
 */
package com.here.ese;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.ese.api.ESearchConstants.HeaderKey;
import com.here.ese.api.ESearchLoggingPayload;
import com.here.ese.api.ESearchLoggingRequestResponse;
import com.here.ese.api.RequestType;
import com.here.ese.api.interfaces.ESearchLoggingRoles;
import com.here.ese.api.interfaces.ESearchLoggingTypes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ESLoggingRequestResponse implements ESearchLoggingRequestResponse {
    public static final Parcelable.Creator<ESLoggingRequestResponse> CREATOR =
            new ESLoggingRequestResponseCreator();

    private final RequestType type;
    private final String roleName;
    private final String typeName;
    private final String referer;
    private final ESLoggingPayload requestPayload;
    private final ESLoggingPayload responsePayload;
    private final String transactionId;
    /**
     * Only set by reset and read by isComplete. It is not written to the Parcel, so a rebuilt copy
     * starts unsent.
     */
    private boolean sent = false;

    /**
     * Gets a fresh transaction id. A null type or role becomes the string UNDEFINED, so
     * getRequestJson never finds them null.
     */
    public ESLoggingRequestResponse(RequestType type, ESearchLoggingTypes typeName,
            ESearchLoggingRoles roleName, String referer) {
        this.transactionId = ESearchEnvironment.newTransactionId();
        this.type = type;
        this.typeName = (typeName == null) ? "UNDEFINED" : typeName.toString();
        this.roleName = (roleName == null) ? "UNDEFINED" : roleName.toString();
        this.referer = referer;
        this.responsePayload = new ESLoggingPayload(transactionId);
        this.requestPayload = new ESLoggingPayload(transactionId);
    }

    /**
     * Keeps the given transaction id and response payload, creating an empty response payload for
     * null, but always starts an empty request payload. Null role or type names are stored as
     * given, which makes getRequestJson return null.
     */
    public ESLoggingRequestResponse(final RequestType type, final String tid,
            final String roleName, final String typeName, final String referer,
            final ESLoggingPayload responsePayload) {
        this.type = type;
        this.transactionId = tid;
        this.roleName = roleName;
        this.typeName = typeName;
        this.requestPayload = new ESLoggingPayload(transactionId);
        this.referer = referer;
        this.responsePayload = (responsePayload == null)
                ? new ESLoggingPayload(transactionId) : responsePayload;
    }

    ESLoggingRequestResponse(RequestType type) {
        this.transactionId = ESearchEnvironment.newTransactionId();
        this.type = type;
        this.typeName = "UNDEFINED";
        this.roleName = "UNDEFINED";
        this.referer = null;
        this.responsePayload = new ESLoggingPayload(transactionId);
        this.requestPayload = new ESLoggingPayload(transactionId);
    }

    /**
     * Must read in exactly the order writeToParcel writes; the type comes back through its enum
     * name.
     */
    ESLoggingRequestResponse(Parcel parcel) {
        type = RequestType.valueOf(parcel.readString());

        transactionId = parcel.readString();
        roleName = parcel.readString();
        typeName = parcel.readString();
        requestPayload = parcel.readParcelable(ESLoggingPayload.class.getClassLoader());
        referer = parcel.readString();
        responsePayload = parcel.readParcelable(ESLoggingPayload.class.getClassLoader());
    }

    /**
     * Example: role a.b.search gives the prefix followed by .search, and role search gives the
     * prefix followed by search.
     */
    private String buildRoleName() {
        // Only the last dot-separated part of the role (dot included) follows the prefix
        final String role = (roleName == null) ? "UNDEFINED" : roleName;
        int roleExtIndex = role.lastIndexOf(".");
        final StringBuilder sb = new StringBuilder();
        if (roleExtIndex < 0) {
            sb.append(ESearchEnvironment.getInstance().rolePrefix).append(role);
        } else {
            sb.append(ESearchEnvironment.getInstance().rolePrefix)
                    .append(role.substring(roleExtIndex));
        }
        return sb.toString();
    }

    public final String getRole() {
        return roleName;
    }

    /**
     * addRequest in ESLoggingPayload calls this with that payload's transaction id. When the id is
     * this object's own, the stored response for the identifier is returned. Otherwise an id is
     * built from the identifier's position in this request payload, for example T,role,2,id; when
     * the identifier is absent, an error is logged and the result is T,role,-1,id. This branch
     * uses the raw role name, unlike addIdentifier.
     */
    final String resolveIdentifier(String identifier, String requestTid) {
        if (this.transactionId.equals(requestTid)) {
            return responsePayload.getResponse(identifier);
        } else {
            // Otherwise build the ID from the identifier's position in the request
            int index = requestPayload.getEntries().indexOf(identifier);
            if (index < 0) {
                LoggingUtils.logError(
                        "No identifier matching \"" + identifier
                                + "\" was found in the request!!");
            }
            String toRet = new StringBuilder()
                    .append(transactionId).append(",")
                    .append(roleName).append(",")
                    .append(index).append(",")
                    .append(identifier).toString();
            return toRet;
        }
    }

    /**
     * The index is the response payload's size before adding, so the first identifier gets 0, the
     * next 1, and so on. The role part carries the environment prefix from buildRoleName.
     */
    public final void addIdentifier(String responseIdentifier) {
        StringBuilder internalId = new StringBuilder()
                .append(transactionId).append(",")
                .append(buildRoleName()).append(",")
                .append(responsePayload.getEntries().size()).append(",")
                .append(responseIdentifier);
        responsePayload.addEntry(responseIdentifier, internalId.toString());
    }

    public final String getTransactionId() {
        return transactionId;
    }

    /**
     * Produces tid:index:typeTag. A null identifier leaves the index empty, giving tid::typeTag,
     * and an unknown one gives -1 without logging.
     */
    @Override
    public final String getHeader(String requestIdentifier) {
        final StringBuilder sb = new StringBuilder();
        sb.append(transactionId).append(":");
        if (requestIdentifier == null) {
            sb.append("");
        } else {
            sb.append(requestPayload.getEntries().indexOf(requestIdentifier));
        }
        return sb.append(":").append(ESearchEnvironment.getTypeTag(this.type)).toString();
    }

    final RequestType getType() {
        return type;
    }

    @Override
    public final String getParameter(final String requestIdentifier) {
        // A null identifier is treated as missing, so it logs an error and yields index -1, e.g.
        // T,role,-1,null.
        final int index = (requestIdentifier == null) ? -1
                : requestPayload.getEntries().indexOf(requestIdentifier);

        if (index < 0) {
            LoggingUtils.logError(
                    "No identifier matching \"" + requestIdentifier
                            + "\" was found in the request!!");
        }

        return new StringBuilder()
                .append(transactionId).append(",")
                .append(roleName).append(",")
                .append(index).append(",")
                .append(requestIdentifier).toString();
    }

    @Override
    public final ESearchLoggingPayload getPayload() {
        return requestPayload;
    }

    @Override
    public int describeContents() {
        // To comply with Parcelable
        return 0;
    }

    final String getReferer() {
        return referer;
    }

    public final Map<String, String> getHeaders() {
        // The user agent is sent under two header keys. Referer and user id are added only when
        // not null, and the testing header only in testing mode.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put(HeaderKey.USERAGENT.toString(),
                    ESearchEnvironment.getInstance().getUserAgent());
        headers.put(HeaderKey.XNOSE_USERAGENT.toString(),
                    ESearchEnvironment.getInstance().getUserAgent());
        headers.put(HeaderKey.X_NLP_TID.toString(), transactionId);
        headers.put(HeaderKey.XNOSE_ROLE.toString(), buildRoleName());

        if (referer != null) {
            headers.put(HeaderKey.XNOSE_REFERER.toString(), referer);
        }

        String userId  = ESearchEnvironment.getInstance().getUserId();
        if (userId != null) {
            headers.put(HeaderKey.XNOSE_USERID.toString(), userId);
        }

        if (ESearchEnvironment.getInstance().isTesting()) {
            headers.put(HeaderKey.XNOSE_TESTING.toString(), "1");
        }
        return headers;
    }

    @Override
    public final JSONObject getRequestJson() {
        // Returns null instead of JSON when type or role is missing or a JSONException occurs, so
        // callers must handle null.
        if (typeName == null) {
            LoggingUtils.logError("type is null!");
            return null;
        } else if (roleName == null) {
            LoggingUtils.logError("role is null!");
            return null;
        } else {
            JSONObject requestTags = new JSONObject();
            try {
                requestTags.put(HeaderKey.LOGGING_VERSION.toString(), 3.0);
                requestTags.put(HeaderKey.TYPE.toString(), typeName);
                requestTags.put(HeaderKey.ROLE.toString(), roleName);
                requestTags.put(HeaderKey.TID.toString(), transactionId);

            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            return requestTags;
        }
    }

    @Override
    public final JSONObject getResponseJson() {
        JSONObject responseTags = new JSONObject();
        try {
            responseTags.put(HeaderKey.LOGGING_VERSION.toString(), 3.0);
            responseTags.put(HeaderKey.TYPE.toString(), "response".toString());
            responseTags.put(HeaderKey.TID.toString(), transactionId);
            responseTags.put(HeaderKey.ROLE.toString(), roleName);
            JSONArray responsePL = new JSONArray();
            // Each request entry keeps its own stored value unless the response payload holds the
            // same identifier and that value contains this transaction id; in that case the
            // response payload's value replaces it. Entries are added in request order, so an
            // array index matches the request index.
            if (requestPayload != null) {
                List<String> requestEntries = requestPayload.getEntries();

                if (requestEntries != null) {
                    for (String requestEntry : requestEntries) {
                        String requestExternalID = requestPayload.getResponse(requestEntry);

                        boolean isOutSourcedEntry = responsePayload.containsIdentifier(requestEntry)
                                && requestExternalID.contains(transactionId);

                        if (isOutSourcedEntry) {
                            requestExternalID = responsePayload.getResponse(requestEntry);
                        }

                        responsePL.put(requestExternalID);
                    }
                }

                responseTags.put(HeaderKey.PAYLOAD.toString(), responsePL);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return responseTags;
    }

    /**
     * Marks the record as sent; isComplete returns true from then on.
     */
    @Override
    public final void reset() {
        sent = true;
    }

    @Override
    public final boolean isComplete() {
        return sent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is what the Parcel constructor reads back; the payloads are nested as
        // Parcelables.
        dest.writeString(type.toString());

        dest.writeString(transactionId);
        dest.writeString(roleName);
        dest.writeString(typeName);
        dest.writeParcelable(requestPayload, 0);
        dest.writeString(referer);
        dest.writeParcelable(responsePayload, 0);
    }
}
