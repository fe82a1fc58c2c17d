package com.here.android.mpa.streetlevel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.here.android.mpa.common.CopyrightLogoPosition;
import com.here.android.mpa.common.OnEngineInitListener;
import com.here.android.mpa.common.OnScreenCaptureListener;
import com.nokia.maps.StreetLevelFragmentImpl;
import com.nokia.maps.annotation.HybridPlus;

/**
 * Retained so the street-level state survives activity recreation. The view is rebuilt on the new
 * activity.
 */
@Deprecated
@HybridPlus
public class StreetLevelCompatibilityFragment extends Fragment {
    /**
     * Every public method delegates to this impl. It is set to null in onDestroy, so any call
     * after that throws NullPointerException.
     */
    private StreetLevelFragmentImpl streetLevelImpl = new StreetLevelFragmentImpl();

    /**
     * With setRetainInstance(true), onDestroy is not called on a configuration change. The impl
     * lives until the fragment is really destroyed.
     */
    public StreetLevelCompatibilityFragment() {
        setRetainInstance(true);
    }

    /**
     * getActivity() is null until the fragment is attached. Before attaching, use the Context
     * overload.
     */
    public void init(final OnEngineInitListener listener) {
        streetLevelImpl.init(getActivity(), listener);
    }

    public void init(final Context context, final OnEngineInitListener listener) {
        streetLevelImpl.init(context, listener);
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);
        streetLevelImpl.onInflate(attrs);
    }


    /**
     * The inflater and container are ignored. The view is built by the impl against the current
     * activity, so after a retained recreation it binds to the new one.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return streetLevelImpl.createView(getActivity(), savedInstanceState);
    }

    /**
     * The impl pauses before the fragment does, mirroring onResume, where it resumes only after
     * super.
     */
    @Override
    public void onPause() {
        streetLevelImpl.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        streetLevelImpl.onResume();
    }

    /**
     * The impl releases its view before the base class detaches it.
     */
    @Override
    public void onDestroyView() {
        streetLevelImpl.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        streetLevelImpl = null;
        super.onDestroy();
    }

    /**
     * The impl writes its state into outState before super saves the fragment's own state into the
     * same bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        streetLevelImpl.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Gets the copyright boundary rectangle.
     *
     * @return Returns the rectangle for the copyright logo and text
     */
    public Rect getCopyrightBoundaryRect() {
        return streetLevelImpl.getCopyrightBoundaryRect();
    }

    /**
     * Sets the copyright boundary rectangle.
     *
     * @param rect The rectangle for the logo and text
     */
    public void setCopyrightBoundaryRect(Rect rect) {
        streetLevelImpl.setCopyrightBoundaryRect(rect);
    }

    /**
     * Returns Copyright Logo Width
     *
     * @return Copyright Logo Width
     */
    public int getCopyrightLogoWidth() {
        return streetLevelImpl.getCopyrightLogoWidth();
    }

    /**
     * Returns Copyright Logo Height
     *
     * @return Copyright Logo Height
     */
    public int getCopyrightLogoHeight() {
        return streetLevelImpl.getCopyrightLogoHeight();
    }

    /**
     * Returns Copyright Margin
     *
     * @return Copyright Margin
     */
    public int getCopyrightMargin() {
        return streetLevelImpl.getCopyrightMargin();
    }

    /**
     * Sets the margin value of the copyright.
     *
     * @param marginDx the value of the margin.
     */
    public void setCopyrightMargin(int marginDx) {
        streetLevelImpl.setCopyrightMargin(marginDx);
    }

    /**
     * Gets the Copyright Logo Position
     *
     * @return Copyright Logo Position
     */
    @Deprecated
    public CopyrightLogoPosition getCopyrightLogoPosition() {
        return streetLevelImpl.getCopyrightLogoPosition();
    }

    /**
     * Set Copyright Logo Position. The given position is not passed on.
     *
     * @param copyrightLogoPosition {@link com.here.android.mpa.common.CopyrightLogoPosition}
     */
    public void setCopyrightLogoPosition(CopyrightLogoPosition copyrightLogoPosition) {
        streetLevelImpl.setCopyrightLogoPosition();
    }

    /**
     * Returns the StreetLevelModel object
     *
     * @return StreetLevelModel object
     */
    public StreetLevelModel getStreetLevelModel() {
        return streetLevelImpl.getStreetLevelModel();
    }

    /**
     * Set a Touch event on StreetLevel view
     *
     * @param listener Touch event listener on StreetLevel view
     */
    public void setOnTouchListener(View.OnTouchListener listener) {
        streetLevelImpl.setOnTouchListener(listener);
    }

    /**
     * Returns the StreetLevelGesture object
     *
     * @return StreetLevelGesture object
     */
    public StreetLevelGesture getStreetLevelGesture() {
        return streetLevelImpl.getStreetLevelGesture();
    }

    /**
     * Set the visibility for the blank panel for StreetLevel view.
     *
     * @param visible visibility for the blank panel for StreetLevel view.
     *
     */
    public void setBlankStreetLevelImageVisible(boolean visible) {
        streetLevelImpl.setBlankStreetLevelImageVisible(visible);
    }

    /**
     * Gets a screen capture.
     *
     * @param listener callback for the captured screen
     */
    public void getScreenCapture(OnScreenCaptureListener listener) {
        streetLevelImpl.getScreenCapture(listener);
    }
}
