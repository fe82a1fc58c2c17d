/*
 * Five boolean access flags, each marked with Gson's @Expose so a Gson that skips unexposed fields
 * still maps them.
 */
package com.nokia.scbe.droid.datamodel;

import com.google.gson.annotations.Expose;

public class Access 
{
    @Expose
    public boolean seeWelcome;

    @Expose
    public boolean firstTime;

    @Expose
    public boolean published;

    @Expose
    public boolean edited;

    @Expose
    public boolean visibleOutsideCircle;
}
