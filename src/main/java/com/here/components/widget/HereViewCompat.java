/*
 * Static helpers that choose between older and newer View and ListView calls by the running SDK
 * level, so callers make one call on every supported version. The level is read on each call and
 * no state is kept.
 */
package com.here.components.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import static android.os.Build.VERSION_CODES.JELLY_BEAN;
import static android.os.Build.VERSION_CODES.KITKAT;
import static com.here.utils.Preconditions.checkNotNull;

/**
 * A class to wrap some {@link android.view.View} methods for compatibility.
 */
public class HereViewCompat {
    @SuppressLint("ObsoleteSdkInt")
    @TargetApi(JELLY_BEAN)
    public static void setBackground(View view, Drawable background) {
        checkNotNull(view);
        // Below Jelly Bean only the deprecated setBackgroundDrawable exists; a null view fails the
        // precondition before either branch runs.
        if (Build.VERSION.SDK_INT < JELLY_BEAN) {
            view.setBackgroundDrawable(background);
        } else {
            view.setBackground(background);
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    @TargetApi(JELLY_BEAN)
    public static void postInvalidateOnAnimation(View view) {
        if (Build.VERSION.SDK_INT < JELLY_BEAN) {
            // Falls back to an immediate invalidate, since posting for the next animation frame
            // needs Jelly Bean.
            view.invalidate();
        } else {
            view.postInvalidateOnAnimation();
        }
    }

    public static void addHeaderView(ListView view, View headerView) {
        // Adds the header with no extra data and as selectable.
        addHeaderView(view, headerView, null, true);
    }

    @SuppressLint("ObsoleteSdkInt")
    @TargetApi(JELLY_BEAN)
    public static void addHeaderView(ListView view,
                                     View someHeaderView,
                                     Object someData,
                                     boolean someIsSelectable) {

        // KitKat and later accept headers while an adapter is set, so the adapter swap below runs
        // only on older versions.
        boolean needToWorkaround = Build.VERSION.SDK_INT < KITKAT;

        // before KitKat, headers can only be added while no adapter is set
        ListAdapter adapter = view.getAdapter();
        if (needToWorkaround) {
            view.setAdapter(null);
        }

        view.addHeaderView(someHeaderView, someData, someIsSelectable);

        if (needToWorkaround) {
            // Once headers exist, getAdapter returns the list's wrapping adapter, so the inner one
            // is set back and the list wraps it again with the new header.
            if (adapter instanceof WrapperListAdapter) {
                adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
            }
            view.setAdapter(adapter);
        }
    }
}
