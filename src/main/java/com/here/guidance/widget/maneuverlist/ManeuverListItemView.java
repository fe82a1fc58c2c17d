package com.here.guidance.widget.maneuverlist;

import android.graphics.drawable.Drawable;

/**
 * ManeuverListItemView is an interface that needs to be implemented by classes which
 * shall be able to represent maneuver item data.
 */
public interface ManeuverListItemView {

    /**
     * Shows the given text message
     *
     * @param instructions - text message that needs to be shown
     */
    void setInstruction(String instructions);

    /**
     * Hides the list item's text instruction field
     */
    void hideInstruction();

    /**
     * Shows the list item's text instruction field
     */
    void showInstruction();

    /**
     * Hides the list item's distance field
     */
    void hideDistance();

    /**
     * Shows the distance string in the list item's distance field
     *
     * @param distanceString - String that represents the distance (e.g. 20ft)
     */
    void setDistance(String distanceString);

    /**
     * Shows the list item's distance field
     */
    void showDistance();

    /**
     * Sets the given drawable to the list item's maneuver icon field
     *
     * @param iconDrawable - Drawable that shall be set to the icon field
     */
    void setIcon(Drawable iconDrawable);

    /**
     * Hides the list item's maneuver icon field
     */
    void hideIcon();

    /**
     * Shows the list item's maneuver icon field
     */
    void showIcon();

    /**
     * Sets the given color to the maneuver icon field
     *
     * @param color - Color that shall be set to the list item's maneuver icon field
     */
    void setIconColorFilter(int color);

    /**
     * Sets the street name text. The presenter calls this only with a non-empty name and otherwise
     * hides the field.
     */
    void setStreetName(String streetName);

    /**
     * Shows the street name field after setStreetName.
     */
    void showStreetName();

    /**
     * Hides the street name field; used for items without a street name.
     */
    void hideStreetName();

    /**
     * Sets the given text together with its icon
     *
     * @param values - text that shall be shown with the icon
     */
    void setTextWithIcon(String values);

    /**
     * Hides the text with icon
     */
    void hideTextWithIcon();

}
