/*
 * A horizontal row view that shows one ContactDetail as an icon and a text. The constructor
 * inflates contact_detail_view and looks up the text view and the left icon. setContactDetail then
 * formats the value, picks a text appearance from the theme and an icon by contact type, and tags
 * the view with the type. Taps on the text go to the optional Listener set through setListener.
 */
package com.here.placedetails.modules;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.here.components.placedetails.R;
import com.here.components.utils.Uris;
import com.here.utils.Preconditions;

public class ContactDetailView extends LinearLayout {

    public static final String LOG_TAG = ContactDetailView.class.getSimpleName();

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView textView;
    /**
     * Placeholder until setContactDetail is called, so getContactDetail returns non-null even
     * before then.
     */
    @NonNull
    public ContactDetail contactDetail = new ContactDetail(ContactDetail.ContactType.EMAIL, "");
    @Nullable
    public Listener listener;

    public ContactDetailView(@NonNull Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inflate(context, R.layout.contact_detail_view, this);
        textView = (TextView) findViewById(R.id.text);
        Preconditions.checkNotNull(textView);
        iconView = (ImageView) findViewById(R.id.iconLeft);
        Preconditions.checkNotNull(iconView);
        // The listener is read at click time, so setListener can be called before or after this
        // handler is attached. With no listener the tap is ignored.
        textView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onContactItemTextClick();
            }
        });
    }

    @NonNull
    public ContactDetail getContactDetail() {
        return contactDetail;
    }

    public void setContactDetail(@NonNull final ContactDetail contactDetail) {
        this.contactDetail = contactDetail;

        final ContactDetail.ContactType contactType = contactDetail.getContactType();
        String value;
        if (contactType == ContactDetail.ContactType.URL
            || contactType == ContactDetail.ContactType.PHONE) {
            value = Uris.stripScheme(contactDetail.getValue());
            // Only a single trailing slash is removed after stripScheme, so a value ending in "//"
            // keeps one.
            if (value.endsWith("/")) {
                value = value.substring(0, value.length() - 1);
            }
        } else {
            value = contactDetail.getValue();
        }
        textView.setText(value);
        // Opening hours may span several lines and are not ellipsized. Every other type stays on
        // one line and is cut at the end.
        textView.setSingleLine(contactType != ContactDetail.ContactType.OPENING_HOURS);
        textView.setEllipsize(contactType != ContactDetail.ContactType.OPENING_HOURS ? TextUtils.TruncateAt.END : null);

        @AttrRes
        int attrRes;
        // Opening hours use the medium text style, and phone, URL and email use the link style.
        // The default branch runs only for a constant not listed here.
        switch (contactType) {
            case OPENING_HOURS:
                attrRes = R.attr.textStyleMedium;
                break;
            case PHONE:
            case URL:
            case EMAIL:
                attrRes = R.attr.textStyleLink;
                break;
            default:
                attrRes = R.attr.textStyleMedium;
                Log.w(LOG_TAG, "missing case handling for " + contactType);
                break;
        }
        @StyleRes
        int resId = 0;
        try {
            // Casts the context to Activity, so this view needs an Activity context. The attribute
            // is resolved from the fixed Theme_Here style rather than the activity's current
            // theme.
            final TypedArray array = ((Activity) getContext()).getTheme().obtainStyledAttributes(R.style.Theme_Here, new int[]{attrRes});
            // A zero result means the attribute gave no resource, and the text appearance is then
            // left unchanged.
            resId = array.getResourceId(0, 0);
            array.recycle();
        } catch (Resources.NotFoundException ex) {
            Log.w(LOG_TAG, Log.getStackTraceString(ex));
        }
        if (resId != 0) {
            textView.setTextAppearance(getContext(), resId);
        }

        @DrawableRes int iconId;
        switch (contactType) {
            case OPENING_HOURS:
                iconId = R.drawable.contact_detail_opening_hours;
                break;
            case PHONE:
                iconId = R.drawable.contact_detail_phone;
                break;
            case URL:
                iconId = R.drawable.contact_detail_url;
                break;
            case EMAIL:
                iconId = R.drawable.contact_detail_email;
                break;
            default:
                // An id of 0 skips the drawable lookup, which hides the icon below.
                iconId = 0;
                break;
        }

        Drawable drawable = null;

        if (iconId != 0) {
            try {
                drawable = getContext().getDrawable(iconId);
            } catch (Resources.NotFoundException ex) {
                Log.w(LOG_TAG, Log.getStackTraceString(ex));
            }
        }

        // A failed lookup also hides the icon, and GONE means it takes no space in the row.
        if (drawable != null) {
            iconView.setImageDrawable(drawable);
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }

        // The tag is replaced on every call, so it always matches the latest detail's type.
        setTag(contactType);
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onContactItemTextClick();
    }
}
