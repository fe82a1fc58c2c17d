/*
 * Shows a place's phone, email and website rows, keeping the whole module hidden until bind finds
 * contact info. Construction inflates the rows into this LinearLayout and caches each row
 * container and its text view. bind then sets click listeners on the three text views, wrapping
 * each in an AnalyticsClickListener, and sets each row's visibility and text from the ContactInfo.
 * clear does nothing, so listeners and texts stay until the next bind. The static inflate builds a
 * module from a separate layout whose root must implement PlaceDetailsModule.
 */
package com.here.placedetails.modules;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.here.components.analytics.Analytics;
import com.here.components.resources.R;
import com.here.placedetails.AnalyticsClickListener;
import com.here.placedetails.ContactInfo;
import com.here.placedetails.PlaceDetailsData;
import com.here.placedetails.PlaceDetailsView;
import com.here.placedetails.model.PlaceInfo;
import com.here.search.ESearchAnalyticsEvent;

public class PlaceDetailsContactReportModule
        extends LinearLayout
        implements PlaceDetailsModule {
    static final String TAG =
            PlaceDetailsContactReportModule.class.getSimpleName();

    private View phoneView;
    private View emailView;
    private View websiteView;

    private TextView phoneTextView;
    private TextView emailTextView;
    private TextView websiteTextView;

    public PlaceDetailsContactReportModule(Context context) {
        this(context, null);
    }

    public PlaceDetailsContactReportModule(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceDetailsContactReportModule(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attaches the layout's children to this view, so the findViewById lookups that follow can
        // find them.
        inflate(context, R.layout.details_page_contact_report, this);

        this.phoneView = findViewById(R.id.contactPhone);
        this.emailView = findViewById(R.id.contactEmail);
        this.websiteView = findViewById(R.id.contactWebsite);

        this.phoneTextView = (TextView) findViewById(R.id.contactPhoneText);
        this.emailTextView = (TextView) findViewById(R.id.contactEmailText);
        this.websiteTextView = (TextView) findViewById(R.id.contactWebsiteText);

        // Hidden until bind receives non-null contact info.
        setVisibility(GONE);
    }

    /**
     * Inflated with no parent, and the cast throws ClassCastException if the layout root is not a
     * PlaceDetailsModule.
     */
    public static PlaceDetailsModule inflate(Context context) {
        return (PlaceDetailsModule)
                LayoutInflater.from(context).inflate(R.layout.details_page_contact_report_module, null);
    }

    @Override public final void clear() {
    }

    @Override
    public final void bind(PlaceDetailsData data, PlaceDetailsView.PlaceDetailsViewListener viewListener) {
        final PlaceInfo placeInfo = data.getPlaceInfo();

        // Stays null when there is no place link, and the listener then receives a null event.
        ESearchAnalyticsEvent.PhoneClickEvent phoneAnalyticsEvent = null;

        if (data.getPlaceLink() != null) {
            phoneAnalyticsEvent = new ESearchAnalyticsEvent.PhoneClickEvent(Analytics.Action.NOTIMPLEMENTED,
                    data.getPlaceLink().getId(),
                    placeInfo.analyticsSource);

        }

        this.phoneTextView.setOnClickListener(
                new AnalyticsClickListener(new PhoneLinkListener(this, data),
                        data.getPlaceLink(),
                        phoneAnalyticsEvent));

        ESearchAnalyticsEvent.WebsiteClickEvent websiteAnalyticsEvent = null;

        if (data.getPlaceLink() != null) {
            // The website event also carries the place link's title, which the phone event does
            // not.
            websiteAnalyticsEvent = new ESearchAnalyticsEvent.WebsiteClickEvent(Analytics.Action.NOTIMPLEMENTED,
                    data.getPlaceLink().getId(),
                    data.getPlaceLink().getTitle(),
                    placeInfo.analyticsSource);
        }

        this.websiteTextView.setOnClickListener(
                new AnalyticsClickListener(new WebsiteLinkListener(this, data),
                        data.getPlaceLink(),
                        websiteAnalyticsEvent));
        // The email listener is built without any analytics event argument.
        this.emailTextView.setOnClickListener(
                new AnalyticsClickListener(new EmailLinkListener(this, data), data.getPlaceLink()));

        ContactInfo info = data.getContactInfo();

        // Each row is shown only if its own field is non-empty; TextUtils.isEmpty treats both null
        // and "" as empty. For example, an empty phone number with an email set hides the phone
        // row and shows the email row.
        if (info != null) {
            setVisibility(VISIBLE);
            this.phoneView.setVisibility(
                    TextUtils.isEmpty(info.phoneNumber) ? View.GONE : View.VISIBLE);
            this.emailView.setVisibility(
                    TextUtils.isEmpty(info.email) ? View.GONE : View.VISIBLE);
            this.websiteView.setVisibility(
                    TextUtils.isEmpty(info.website) ? View.GONE : View.VISIBLE);

            // Texts are set even for hidden rows; a null value shows as empty text.
            this.phoneTextView.setText(info.phoneNumber);
            this.emailTextView.setText(info.email);
            this.websiteTextView.setText(info.website);
        } else {
            // Hides the module and every row, so a rebind without contact info hides earlier
            // content, but the old texts are kept in the views.
            setVisibility(GONE);
            this.phoneView.setVisibility(GONE);
            this.emailView.setVisibility(GONE);
            this.websiteView.setVisibility(GONE);
        }
    }
}
