/*
 * Lazily builds one shared HereMap from the application context and MapHolder's map, returning
 * that instance until reset clears it, after which the next call builds a new one.
 */
package com.here.mapcanvas;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.utils.Preconditions;

public class HereMapHolder {

    public static HereMap s_hereMap;

    @NonNull
    public static synchronized HereMap getMap(Context context) {
        if (s_hereMap == null) {
            context = Preconditions.checkNotNull(context.getApplicationContext());
            s_hereMap = HereMap.create(context, MapHolder.getMap());
        }
        return s_hereMap;
    }

    public static void reset() {
        s_hereMap = null;
    }

}
