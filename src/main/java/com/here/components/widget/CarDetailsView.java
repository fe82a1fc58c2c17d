/*
 * Shows a car's model, seat count, fuel level and surge price as text rows with tinted icons. The
 * constructor inflates the layout into this view and caches the four rows. setCarDetailsModel
 * feeds each value through updateFuelText or updateTextView, which hide a row when its value is
 * missing and otherwise set its text, icon and visibility.
 */
package com.here.components.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.transit.CarDetails;
import com.here.components.utils.ThemeUtils;

/**
 * Shows information about the car. The information can be textual or iconic, depending on the
 * detail; textual information is provided with the appropriate icon.
 */
public class CarDetailsView extends LinearLayout {

    /**
     * SRC_ATOP keeps the icon's alpha shape and paints it in the filter color.
     */
    public static final PorterDuff.Mode ICONS_COLOR_FILTER_MODE = PorterDuff.Mode.SRC_ATOP;

    @NonNull
    public final TextView m_surgePriceText;

    @NonNull
    public final TextView m_numberOfSeatsView;

    @NonNull
    public final TextView m_carModelView;

    @NonNull
    public final TextView m_fuelTextView;

    public int m_iconsColorFilterColor;

    /**
     * @see View#View(Context)
     */
    public CarDetailsView(final Context context) {
        this(context, null);
    }

    /**
     * @see View#View(Context, AttributeSet)
     */
    public CarDetailsView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * @see View#View(Context, AttributeSet, int)
     */
    public CarDetailsView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.car_details_view, this);
        m_carModelView = (TextView) findViewById(R.id.carModelText);
        m_numberOfSeatsView = (TextView) findViewById(R.id.numberOfSeatsText);
        m_fuelTextView = (TextView) findViewById(R.id.fuelText);
        m_surgePriceText = (TextView) findViewById(R.id.surgePriceText);
        // The icon tint is read from the theme's subtitle text color once, at construction.
        m_iconsColorFilterColor = ThemeUtils.getColor(getContext(), R.attr.colorTextSubtitle);
    }

    @NonNull
    private Drawable getColoredIcon(@DrawableRes int id) {
        // mutate gives this drawable its own state, so tinting it does not change other users of
        // the same resource drawable.
        Drawable res = this.getContext().getDrawable(id).mutate();
        res.setColorFilter(m_iconsColorFilterColor, ICONS_COLOR_FILTER_MODE);
        return res;
    }

    private void updateFuelText(@NonNull CarDetails carDetails) {
        final String fuelText = carDetails.getFuel();
        // Only null hides the fuel row; any non-null string, even an empty one, is shown.
        if (fuelText == null) {
            m_fuelTextView.setVisibility(GONE);
            return;
        }
        // Low fuel switches the text color to the theme's warning color, while the icon keeps the
        // subtitle tint.
        final int colorResId = carDetails.hasLowFuel()
                ? R.attr.colorWarning
                : R.attr.colorTextSubtitle;
        m_fuelTextView.setTextColor(ThemeUtils.getColor(getContext(), colorResId));
        m_fuelTextView.setText(fuelText);
        m_fuelTextView.setCompoundDrawablesWithIntrinsicBounds(
                getColoredIcon(R.drawable.carshare_fuel_icon), null, null, null);
        m_fuelTextView.setVisibility(VISIBLE);
    }

    private void updateTextView(
            @NonNull final TextView view,
            @Nullable final String text,
            @Nullable final String formatString,
            @DrawableRes final int iconId) {
        // Null or empty text hides the row. Otherwise a non-null formatString is applied with the
        // text as its single argument; for example, "x%s" with "1.5" gives "x1.5".
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(GONE);
        } else {
            view.setText(formatString != null ? String.format(formatString, text) : text);
            view.setCompoundDrawablesWithIntrinsicBounds(
                    getColoredIcon(iconId), null, null, null);
            view.setVisibility(VISIBLE);
        }
    }

    /**
     * This method should be called to set car details
     *
     * @param carDetails car details to update UI
     */
    public void setCarDetailsModel(@Nullable final CarDetails carDetails) {
        // A null model leaves every row as it was.
        if (carDetails != null) {
            updateFuelText(carDetails);
            updateTextView(m_carModelView, carDetails.getCarModel(),
                    null, R.drawable.carshare_cartype_icon);
            updateTextView(m_numberOfSeatsView, carDetails.getNumberOfSeats(),
                    null, R.drawable.carshare_maxpersons_icon);
            // Only the surge price passes through the prime-time format string resource; the other
            // rows show their raw text.
            updateTextView(m_surgePriceText, carDetails.getSurgePrice(),
                    getResources().getString(R.string.rp_prime_time_formatter),
                    R.drawable.surge_price_icon);
        }
    }
}
