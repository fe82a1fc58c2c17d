/*
 * Collects a transit operator's code, name, phone number and web links (agency, tariff, website)
 * and carries them across Parcels. Three factories fill it from different sources: fromJson from a
 * raw JSON operator object, fromOperator from a typed REST response model, and from from a taxi
 * ride offer's supplier. Both link-reading factories keep only absolute http or https links and
 * use the URI host as the link text when none is given. writeToParcel and the private Parcel
 * constructor must keep the same field order.
 */
package com.here.components.transit;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.here.components.restclient.common.model.response.common.Link;
import com.here.components.restclient.common.model.response.common.LinkIdsToken;
import com.here.components.restclient.common.model.response.common.OpAttribute;
import com.here.components.restclient.common.model.response.common.Operator;
import com.here.mobility.sdk.demand.Supplier;
import com.here.mobility.sdk.demand.TaxiRideOffer;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Arbitrary set of data from a departure/transport operator
 */
public class TransitOperator implements Parcelable {
    public String tariffName;
    public Uri tariffUri;
    public String agencyName;
    public Uri agencyUri;
    public String code;
    public String name;
    public String phone;
    public Uri websiteUri;
    public Uri link;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(tariffName);
        // Uris are written as Parcelables and read back with the Uri class loader; a null Uri is
        // written as a null marker and reads back as null.
        out.writeParcelable(tariffUri, 0);
        out.writeString(agencyName);
        out.writeParcelable(agencyUri, 0);
        out.writeString(code);
        out.writeString(name);
        out.writeString(phone);
        out.writeParcelable(websiteUri, 0);
        out.writeParcelable(link, 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    private TransitOperator(Parcel in) {
        tariffName = in.readString();
        tariffUri = in.readParcelable(Uri.class.getClassLoader());
        agencyName = in.readString();
        agencyUri = in.readParcelable(Uri.class.getClassLoader());
        code = in.readString();
        name = in.readString();
        phone = in.readString();
        websiteUri = in.readParcelable(Uri.class.getClassLoader());
        link = in.readParcelable(Uri.class.getClassLoader());
    }

    public TransitOperator() {
    }

    static public TransitOperator fromJson(@NonNull JSONObject operator) {
        TransitOperator transitOperator = new TransitOperator();
        transitOperator.code = operator.optString("@code");
        transitOperator.name = operator.optString("@name");
        final JSONArray links = operator.optJSONArray("Link");
        if (links != null) {
            for (int i=0; i<links.length(); ++i) {
                try {
                    final JSONObject link = links.getJSONObject(i);
                    final Uri uri = Uri.parse(link.getString("@href"));
                    String text = link.optString("$");
                    String type = link.optString("@id");
                    // An absolute URI has a scheme, so getScheme is not null here; the comparison
                    // ignores case, so "HTTPS" passes, while relative paths and other schemes are
                    // dropped.
                    if(uri.isAbsolute() && (uri.getScheme().toLowerCase(Locale.US).equals("http")
                            || uri.getScheme().toLowerCase(Locale.US).equals("https"))) {

                        if (TextUtils.isEmpty(text)) {
                            text = uri.getHost();
                        }

                        // "@id" picks agency or tariff links; only links with neither id are
                        // checked for an "@type" of "website". A missing "@id" reads as "", which
                        // matches neither.
                        if (type.equals("agency")) {
                            transitOperator.agencyUri = uri;
                            transitOperator.agencyName = text;
                        } else if (type.equals("tariff")) {
                            transitOperator.tariffUri = uri;
                            transitOperator.tariffName = text;
                        }
                        else if ("website".equals(link.optString("@type"))) {
                            transitOperator.websiteUri = uri;
                        }
                    }
                } catch (JSONException e) {
                    // ignore incomplete/broken link
                }
            }
        }
        // The phone is the "$" text of the first "At" entry whose "@id" is "phone". If there is no
        // "At" array or no such entry, phone stays null; an entry that is not an object throws,
        // ends the search and also leaves phone null, since a match breaks out before any later
        // entry is read.
        String phone = null;
        try{
            final JSONArray array = operator.optJSONArray("At");
            if (array != null) {
                for (int i = 0; i < array.length(); ++i) {
                    final JSONObject obj = array.getJSONObject(i);
                    if ("phone".equals(obj.optString("@id"))) {
                        phone = obj.optString("$");
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            // ignore
        }
        transitOperator.phone = phone;
        return transitOperator;
    }

    public static final Parcelable.Creator<TransitOperator> CREATOR = new Parcelable.Creator<TransitOperator>() {
        public TransitOperator createFromParcel(Parcel in) {
            return new TransitOperator(in);
        }

        public TransitOperator[] newArray(int size) {
            return new TransitOperator[size];
        }
    };

    /**
     * The operator of a taxi ride offer: its supplier's id, English name and phone number.
     */
    @NonNull
    public static TransitOperator from(@NonNull TaxiRideOffer taxiRide) {
        Supplier supplier = taxiRide.getSupplier();
        TransitOperator transitOperator = new TransitOperator();
        transitOperator.code = supplier.getSupplierId();
        transitOperator.name = supplier.getEnglishName();
        transitOperator.phone = supplier.getPhoneNumber();
        return transitOperator;
    }

    /**
     * Applies the same link rules as fromJson to the typed model, comparing the link type as a
     * LinkIdsToken constant instead of strings. The phone comes from the operator attribute and is
     * null when the attribute is missing.
     */
    static public TransitOperator fromOperator(Operator operator) {
        TransitOperator transitOperator = new TransitOperator();
        transitOperator.code = operator.getCode();
        transitOperator.name = operator.getName();
        if (operator.getLinks() != null) {
            for (Link link : operator.getLinks()) {
                final Uri uri = Uri.parse(link.getHref());
                String text = link.getText();
                LinkIdsToken type = link.getType();
                if (uri.isAbsolute() && (uri.getScheme().toLowerCase(Locale.US).equals("http")
                        || uri.getScheme().toLowerCase(Locale.US).equals("https"))) {

                    if (TextUtils.isEmpty(text)) {
                        text = uri.getHost();
                    }

                    if (type == LinkIdsToken.AGENCY) {
                        transitOperator.agencyUri = uri;
                        transitOperator.agencyName = text;
                    } else if (type == LinkIdsToken.TARIFF) {
                        transitOperator.tariffUri = uri;
                        transitOperator.tariffName = text;
                    } else if (link.getType() == LinkIdsToken.WEBSITE) {
                        transitOperator.websiteUri = uri;
                    }
                }
            }
        }
        final OpAttribute opAttribute = operator.getAttribute();
        transitOperator.phone = opAttribute != null ? opAttribute.getPhone(): null;
        return transitOperator;
    }
}
