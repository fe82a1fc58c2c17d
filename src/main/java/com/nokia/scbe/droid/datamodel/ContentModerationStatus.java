/*
 * Wraps a single moderation state string, exposed to Gson.
 */
package com.nokia.scbe.droid.datamodel;

import com.google.gson.annotations.Expose;

public class ContentModerationStatus
{
    @Expose
    public String contentModerationState;
}
