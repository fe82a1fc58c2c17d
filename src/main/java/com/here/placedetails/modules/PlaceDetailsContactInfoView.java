/*
 * Builds a vertical list of tappable contact rows (opening hours, phone numbers, URLs and email
 * addresses) from a ContactInfo and passes taps to a Listener. The constructor inflates the layout
 * and finds the row container. It then fills the container with sample data in the layout editor,
 * or with an empty ContactInfo otherwise. setContactInfo clears the container, adds rows type by
 * type through addContactDetails and addContactDetail, and hides the whole view when no row was
 * added. Each row's click handler reads the listener field at click time, so a listener set after
 * the rows are built still receives the taps.
 */
package com.here.placedetails.modules;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.placedetails.R;
import com.here.utils.Preconditions;

import java.util.List;

public class PlaceDetailsContactInfoView extends LinearLayout {

    /**
     * Read when a row is clicked, not when the row is built; while null, taps are ignored.
     */
    @Nullable
    public Listener listener;

    /**
     * Holds only the ContactDetailView rows and is emptied at the start of every setContactInfo.
     */
    @NonNull
    public final ViewGroup contactDetailsContainer;

    public interface Listener {
        void onOpeningHoursClick(@NonNull String openingHour);
        void onPhoneNumberClick(@NonNull String phoneNumber);
        void onUrlClick(@NonNull String url);
        void onEmailAddressClick(@NonNull String emailAddress);
    }

    public PlaceDetailsContactInfoView(@NonNull Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        inflate(getContext(), R.layout.place_details_contact_info_view, this);

        contactDetailsContainer = Preconditions.checkNotNull(findViewById(R.id.contactDetails));

        // Setting content here also sets the first visibility: an empty ContactInfo adds no rows,
        // so the view starts GONE.
        setContactInfo(isInEditMode() ? getExampleContactItems() : ContactInfo.createEmptyContactInfo());
    }

    @NonNull
    public static ContactInfo getExampleContactItems() {
        // Sample data used only for the layout editor preview.
        return new ContactInfo.Builder()
                .addOpeningHour(
                        "6pm - midnight Mon-Sat, from noon Sun" + " lorem ipsum dolor si amet")
                .addPhoneNumber("+49 123 4567 890")
                .addUrl("www.sightglass-is-the-best-cafe-on-earth.com")
                .addEmailAddress("roger.rabbit.has.very.long.email.address@inter.net")
                .build();
    }

    // label == null means take text as label too
    public final void addContactDetail(@NonNull ContactDetail.ContactType contactType, @Nullable final String text,
                                  @Nullable String label) {
        // Null or empty values add no row, so they never count toward the visibility check in
        // setContactInfo.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        if (TextUtils.isEmpty(label)) {
            label = text;
        }

        // The row shows the label, but the click callback receives the raw text: a URL row
        // labelled "Menu" reads "Menu", while onUrlClick gets the URL itself.
        ContactDetail contactDetail = new ContactDetail(contactType, label);
        ContactDetailView contactDetailView = new ContactDetailView(Preconditions.checkNotNull(getContext()));
        contactDetailView.setContactDetail(contactDetail);

        contactDetailView.setListener(() -> {
            Listener listener = PlaceDetailsContactInfoView.this.listener;
            if (listener == null) {
                return;
            }

            // Contact types not listed here do nothing on click.
            switch (contactType) {
                case OPENING_HOURS:
                    listener.onOpeningHoursClick(text);
                    break;
                case PHONE:
                    listener.onPhoneNumberClick(text);
                    break;
                case URL:
                    listener.onUrlClick(text);
                    break;
                case EMAIL:
                    listener.onEmailAddressClick(text);
                    break;
            }
        });
        contactDetailsContainer.addView(contactDetailView);
    }

    public final void addContactDetails(
            @NonNull ContactDetail.ContactType contactType, @NonNull List<String> list) {
        for (String item : list) {
            addContactDetail(contactType, item, null);
        }
    }

    /**
     * Rows appear in the order of the calls below: hours, phones, URLs, then emails. URLs go
     * through addContactDetail directly because each one carries its own label.
     */
    public void setContactInfo(@NonNull ContactInfo contactItems) {
        contactDetailsContainer.removeAllViews();

        addContactDetails(ContactDetail.ContactType.OPENING_HOURS, contactItems.getOpeningHours());
        addContactDetails(ContactDetail.ContactType.PHONE, contactItems.getPhoneNumbers());
        for (final ContactInfo.LabeledValue labeledValue : contactItems.getUrls()) {
            addContactDetail(ContactDetail.ContactType.URL, labeledValue.value, labeledValue.label);
        }
        addContactDetails(ContactDetail.ContactType.EMAIL, contactItems.getEmailAddresses());

        // The view is GONE when every value was null or empty, for example a ContactInfo whose
        // only entry is an empty phone string.
        setVisibility(contactDetailsContainer.getChildCount() > 0 ? VISIBLE : GONE);
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }
}
