/*
 * Shows car-sharing car details as three icon-labelled text rows (fuel, car model, seat count)
 * inside an inflated layout, filled from a CarDetailsModel. setCarDetailsModel updates each row on
 * its own. A row with a non-null value gets its text, a left icon tinted with the theme's subtitle
 * colour, and VISIBLE. A row whose value is null keeps whatever it showed before. Only the fuel
 * text changes colour: it switches to the theme warning colour when the model reports low fuel.
 */
package com.here.routeplanner.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.here.components.routeplanner.R;
import com.here.components.transit.CarDetailsModel;
import com.here.components.utils.ThemeUtils;

public class CarDetailsView extends LinearLayout {

    /**
     * SRC_ATOP draws the tint only where the icon already has pixels, so each icon keeps its shape
     * and takes on the flat tint colour.
     */
    private static final PorterDuff.Mode colorFilterMode = PorterDuff.Mode.SRC_ATOP;

    private final TextView carModelView;
    private final TextView numberOfSeatsView;
    private final TextView fuelView;

    /**
     * Resolved once in the constructor from the colorTextSubtitle theme attribute and used for
     * every icon tint after that.
     */
    private int subtitleColor;

    public CarDetailsView(Context context) {
        this(context, null);
    }

    public CarDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the rows into this LinearLayout itself, so the three lookups below find their
        // views among this view's own children.
        LayoutInflater.from(context).inflate(R.layout.car_details_view, this);

        carModelView = (TextView) findViewById(R.id.carModelText);
        numberOfSeatsView = (TextView) findViewById(R.id.numberOfSeatsText);
        fuelView = (TextView) findViewById(R.id.fuelText);
        subtitleColor = ThemeUtils.getColor(getContext(), R.attr.colorTextSubtitle);
    }

    /**
     * Set car details model
     *
     * @param carDetails if null, the view is left unchanged
     */
    public void setCarDetailsModel(CarDetailsModel carDetails) {
        if (carDetails != null) {
            updateFuelText(carDetails);
            updateCarModelText(carDetails);
            updateNumberOfSeatsText(carDetails);
        }
    }

    private void updateFuelText(CarDetailsModel carDetails) {
        String fuelText = carDetails.getFuel();
        if (fuelText != null) {
            int fuelTextColor = carDetails.isFuelLow()
                    ? R.attr.colorWarning
                    : R.attr.colorTextSubtitle;
            // The fuel icon below keeps the subtitle tint even when the text turns to the warning
            // colour.
            fuelView.setTextColor(ThemeUtils.getColor(getContext(), fuelTextColor));
            fuelView.setText(fuelText);
            Drawable drawable = getColoredFuelIcon();
            fuelView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            // Rows are only ever made visible here and nothing in this class hides them again, so
            // a later model with a null fuel value leaves the earlier fuel text on screen.
            fuelView.setVisibility(VISIBLE);
        }
    }

    private void updateCarModelText(CarDetailsModel carDetails) {
        String carModel = carDetails.getCarModel();
        if (carModel != null) {
            carModelView.setText(carModel);
            Drawable drawable = getColoredCarModelIcon();
            carModelView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            carModelView.setVisibility(VISIBLE);
        }
    }

    private void updateNumberOfSeatsText(CarDetailsModel carDetails) {
        String numberOfSeats = carDetails.getNumberOfSeats();
        if (numberOfSeats != null) {
            numberOfSeatsView.setText(numberOfSeats);
            Drawable drawable = getColoredNumberOfSeatsIcon();
            numberOfSeatsView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            numberOfSeatsView.setVisibility(VISIBLE);
        }
    }

    private Drawable getColoredCarModelIcon() {
        // mutate() gives this drawable its own state, so the colour filter does not tint other
        // users of the same drawable resource; a fresh drawable is loaded on every update.
        Drawable carTypeIcon = getResources().getDrawable(R.drawable.carshare_cartype_icon).mutate();
        carTypeIcon.setColorFilter(subtitleColor, colorFilterMode);
        return carTypeIcon;
    }

    private Drawable getColoredNumberOfSeatsIcon() {
        Drawable maxPersons = getResources().getDrawable(R.drawable.carshare_maxpersons_icon).mutate();
        maxPersons.setColorFilter(subtitleColor, colorFilterMode);
        return maxPersons;
    }

    private Drawable getColoredFuelIcon() {
        Drawable fuel = getResources().getDrawable(R.drawable.carshare_fuel_icon).mutate();
        fuel.setColorFilter(subtitleColor, colorFilterMode);
        return fuel;
    }
}
