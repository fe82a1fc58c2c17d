/*
 * Shows a taxi company's name, a phone number and a logo. init inflates the layout, caches the
 * views and reads the logo size. setDetails fills the views from optional supplier details and an
 * optional driver phone. The phone text starts a call on tap only when PhoneCallCommand reports
 * that the number can be called.
 */
package com.here.experience.mobility_taxi;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.mobility.model.SupplierDetails;
import com.here.components.utils.PhoneCallCommand;
import com.here.experience.R;
import com.here.utils.annotations.SuppressFBWarnings;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class TaxiCompanyContactSectionView extends LinearLayout {
    public int m_logoHeight;
    public TextView m_companyName;
    public TextView m_companyPhone;
    public ImageView m_companyLogo;

    public TaxiCompanyContactSectionView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TaxiCompanyContactSectionView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(@NonNull final Context context) {
        LayoutInflater.from(context).inflate(R.layout.taxi_company_contact_section, this);
        // This pixel size is used for both width and height when loading the logo, so the logo
        // comes out square.
        m_logoHeight = getContext().getResources().getDimensionPixelSize(R.dimen.taxi_company_logo_icon);
        m_companyLogo = findViewById(R.id.company_logo);
        m_companyName = findViewById(R.id.company_name);
        m_companyPhone = findViewById(R.id.company_phone);
    }

    @SuppressFBWarnings({"NP_PARAMETER_MUST_BE_NONNULL_BUT_MARKED_AS_NULLABLE"})
    public void setDetails(@Nullable final SupplierDetails supplierDetails,
                           @Nullable final String driverPhone) {
        boolean hasSupplier = supplierDetails != null;
        String companyName = hasSupplier ? supplierDetails.getSupplierName() : null;
        // A non-empty driver phone wins; otherwise the supplier's phone is used, or null when
        // there is no supplier. For example, driverPhone "" with a supplier present shows the
        // supplier's number.
        String phoneNumber = TextUtils.isEmpty(driverPhone) ?
                hasSupplier ? supplierDetails.getSupplierPhone() : null :
                    driverPhone;
        m_companyName.setText(companyName);
        m_companyPhone.setText(phoneNumber);
        if (new PhoneCallCommand().canCallContact(getContext(), phoneNumber)) {
            m_companyPhone.setEnabled(true);
            // Copied into a final local so that the lambda can capture it.
            @Nullable final String finalPhoneNumber = phoneNumber;
            m_companyPhone.setOnClickListener(view -> getContext().startActivity(PhoneCallCommand.createCallIntent(finalPhoneNumber)));
        } else {
            // A disabled view does not dispatch clicks, so tapping a number that cannot be called
            // starts no call.
            m_companyPhone.setEnabled(false);
        }
        // Without a logo URI the image view is not reloaded and keeps its current content.
        if (supplierDetails != null && supplierDetails.getSupplierLogoUri() != null) {
            RequestCreator requestCreator = Picasso.get().load(supplierDetails.getSupplierLogoUri());
            // resize the logo to a square of the logo height
            requestCreator.resize(m_logoHeight, m_logoHeight);
            // The taxi icon shows while the logo loads and stays in its place if loading fails.
            requestCreator.placeholder(R.drawable.taxi_icon_black);
            requestCreator.error(R.drawable.taxi_icon_black);
            requestCreator.into(m_companyLogo, null);
        }
    }
}
