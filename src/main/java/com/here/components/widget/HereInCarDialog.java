/*
 * Alert dialog view for in-car use, built from one of two layouts by the static factories. Once
 * inflated, it shows a divider under the header only while a non-empty title is set. The divider
 * reference is looked up in onFinishInflate, so setTitle relies on inflation having finished.
 */
package com.here.components.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.here.utils.Preconditions;

public class HereInCarDialog extends HereAlertDialog {

    public View headerDivider;

    public HereInCarDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HereInCarDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("InflateParams")
    @NonNull
    public static HereInCarDialog inflate(Context context) {
        // Inflating with a null parent returns the layout's root view itself. The cast requires
        // that root to be a HereInCarDialog and throws ClassCastException otherwise.
        HereInCarDialog dialog = (HereInCarDialog) LayoutInflater.from(context)
                .inflate(R.layout.here_in_car_dialog, null);
        Preconditions.checkNotNull(dialog);
        return dialog;
    }

    @SuppressLint("InflateParams")
    @NonNull
    public static HereInCarDialog createFullscreenDialog(Context context) {
        HereInCarDialog dialog = (HereInCarDialog) LayoutInflater.from(context)
                .inflate(R.layout.here_in_car_fullscreen_dialog, null);
        Preconditions.checkNotNull(dialog);
        return dialog;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        headerDivider = findViewById(R.id.headerDivider);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        boolean isTitleSet = !TextUtils.isEmpty(title);
        headerDivider.setVisibility(isTitleSet ? VISIBLE : GONE);
    }
}
