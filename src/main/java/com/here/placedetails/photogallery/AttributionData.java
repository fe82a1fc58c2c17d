/*
 * Plain mutable holder for one photo's attribution: user name, image, text and web address.
 */
package com.here.placedetails.photogallery;

import android.graphics.drawable.Drawable;

public class AttributionData {
    public String userName;
    public Drawable drawable;
    public String text;
    public String websiteUrl;
}
