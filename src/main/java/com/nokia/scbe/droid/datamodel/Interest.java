package com.nokia.scbe.droid.datamodel;

import com.google.gson.annotations.Expose;

/**
 * Implementation of interest for client application. It presents an
 * entity that can be used to tag places the user is interested in.
 */
public class Interest
{
    // Picture to be displayed in the interest list.
    @Expose
    public Picture picture;

    // Label with title of interest.
    @Expose
    public String title;

    // Identifier of the place represented by the interest.
    @Expose
    public String placesId;
}
