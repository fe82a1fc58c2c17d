package com.here.android.mpa.mapping;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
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
import com.here.android.mpa.common.ViewRect;
import com.nokia.maps.MapFragmentImpl;
import com.nokia.maps.annotation.Online;

/**
 * Map fragment based on the support library {@link Fragment}. All calls are delegated to
 * {@link MapFragmentImpl}.
 */
@Deprecated
@Online
public class MapCompatibilityFragment extends Fragment {
    /**
     * The constructor assigns this field and never clears it, so every forwarding method below can
     * rely on it being non-null.
     */
    private MapFragmentImpl fragmentImpl = null;

    public MapCompatibilityFragment(){
        super();
        fragmentImpl = new MapFragmentImpl();

        // The fragment is retained across configuration changes such as rotation, so the same
        // fragmentImpl and its map survive instead of being rebuilt.
        setRetainInstance(true);
    }

    /**
     * Initializes the map engine using the fragment's activity.
     *
     * @param onEngineInitListener listener notified when initialization completes
     */
    public void init(OnEngineInitListener onEngineInitListener) {
        // getActivity() returns null until the fragment is attached, so before that point use the
        // overload that takes a Context.
        fragmentImpl.a(getActivity(), onEngineInitListener);
    }

    /**
     * Use this overload when init must run before the fragment has an activity.
     */
    public void init(Context context, OnEngineInitListener onEngineInitListener) {
        fragmentImpl.a(context, onEngineInitListener);
    }

    /**
     * Creates the map view for this fragment.
     *
     * @param inflater           inflater for inflating the view
     * @param container          container is the parent layout that the {@code MapFragment} View
     *                           will eventually be attached to
     * @param bundle             saved state, if any
     * @return the map view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The impl receives the application context, not the activity. The bundle is passed
        // through so saved state can be restored.
        return fragmentImpl.a(this.getActivity().getApplicationContext(), bundle);
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attributeSet, Bundle bundle)
    {
        super.onInflate(activity, attributeSet, bundle);
        // onInflate comes before onCreateView for fragments declared in XML, so the layout
        // attributes reach the impl before it builds the view.
        fragmentImpl.a(attributeSet);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The impl resumes only after the fragment has resumed.
        fragmentImpl.a();
    }

    @Override
    public void onPause() {
        // The impl pauses before the fragment does, mirroring onResume.
        fragmentImpl.b();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The impl releases its view state before the fragment view is torn down.
        fragmentImpl.c();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The impl writes its state into outState before super saves the bundle.
        fragmentImpl.a(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Retrieves an {@link Map} which enables complete control
     * of the entire map canvas
     *
     * @return The map object obtained from the MapFragment.
     */
    public Map getMap() {
        return fragmentImpl.getMap();
    }

    /**
     * Returns the current map clip rectangle.
     * @return A ViewRect containing the bounding rectangle of this view
     */
    public ViewRect getClipRect() {
        return fragmentImpl.getClipRect();
    }

    /**
     * Sets a clip rectangle on the map canvas.
     * @param clipRect - clipRect is a rectangle defined by x, y, width and height
     * @param point - point defines a point within the <tt>clipRect</tt> characterized by
     *                offsetX and offsetY
     */
    public void setClipRect(ViewRect clipRect, PointF point) {
        fragmentImpl.setClipRect(clipRect, point);
    }

    /**
     * Sets a clip rectangle on the map canvas.
     * @param clipRect -  clipRect is a rectangle defined by x, y, width and height
     */
    public void setClipRect(ViewRect clipRect) {
        fragmentImpl.setClipRect(clipRect);
    }

    /**
     * Returns the boundary rectangle for the copyright notice "©" icon and logo.
     *
     * @return rect of copyright buffer (left, top, right, bottom)
     */
    public Rect getCopyrightBoundaryRect() {
        return fragmentImpl.getCopyrightBoundaryRect();
    }

    /**
     * Sets the rectangle within which the copyright logo image and "©" button are positioned.
     * @param rect defines the copyright buffer
     */
    public void setCopyrightBoundaryRect(Rect rect) {
        fragmentImpl.setCopyrightBoundaryRect(rect);
    }

    /**
     * Returns the current margin (in pixels) between the edge of the {@code MapFragment} and the
     * Copyright notice "©" and logo
     * @return margin in pixels between the copyright logo and the edge of the map view
     */
    public int getCopyrightMargin() {
        return fragmentImpl.getCopyrightMargin();
    }

    /**
     * Returns the width of copyright logo in pixels.
     * @return Width of copyright logo in pixels.
     */
    public int getCopyrightLogoWidth() {
        return fragmentImpl.getCopyrightLogoWidth();
    }

    /**
     * Returns the height of copyright logo in pixels.
     * @return Height of copyright logo in pixels.
     */
    public int getCopyrightLogoHeight() {
        return fragmentImpl.getCopyrightLogoHeight();
    }

    /**
     * Sets the margin (in pixels) between the edge of the {@code MapFragment} and the Copyright
     * notice "©" and logo.
     * @param marginInPixels - the margin between the copyright logo and the edge of the map view
     */
    public void setCopyrightMargin(int marginInPixels) {
        fragmentImpl.setCopyrightMargin(marginInPixels);
    }

    /**
     * Returns position of the Copyright notice "©" and logo
     * @return Copyright logo position
     */
    public CopyrightLogoPosition getCopyrightLogoPosition() {
        return fragmentImpl.getCopyrightLogoPosition();
    }

    /**
     * Sets the position for the copyright logo on the screen.
     */
    public void setCopyrightLogoPosition(CopyrightLogoPosition copyrightLogoPosition) {
        fragmentImpl.setCopyrightLogoPosition(copyrightLogoPosition);
    }

    /**
     * @return the {@link MapGesture} of this map
     */
    public MapGesture getMapGesture() {
        return fragmentImpl.getMapGesture();
    }

    /**
     * Adds a rendering listener
     * @param listener MapRenderListener object
     */
    public void addRenderListener(MapRenderListener listener) {
        fragmentImpl.addRenderListener(listener);
    }

    /**
     * Removes rendering listener
     * @param listener MapRenderListener object
     */
    public void removeRenderListener(MapRenderListener listener) {
        fragmentImpl.removeRenderListener(listener);
    }

    /**
     * Sets the touch listener of the map view.
     * @param onTouchListener listener for touch events
     */
    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        fragmentImpl.setOnTouchListener(onTouchListener);
    }

    /**
     * Sets the {@link com.here.android.mpa.mapping.MapMarker.OnDragListener} listener.
     *
     * @param listener The {@link com.here.android.mpa.mapping.MapMarker.OnDragListener}.
     */
    public void setMapMarkerDragListener(com.here.android.mpa.mapping.MapMarker.OnDragListener listener) {
        fragmentImpl.setMapMarkerDragListener(listener);
    }

    /**
     * Obtain a bitmap from the current map
     * @param screenCaptureListener listener which receives a bitmap of the current view
     */
    public void getScreenCapture(OnScreenCaptureListener screenCaptureListener) {
        // The bitmap is not returned here. It arrives later through the listener.
        fragmentImpl.a(screenCaptureListener);
    }

}
