/*
 * Pages through the gallery's photos, creating one PhotoGalleryViewFragment per position, with the
 * page count taken from the photo adapter. It owns the attribution on/off state shared by all
 * pages. Live fragments are kept in a sparse array keyed by position so a toggle can reach every
 * page, and fragments remove themselves when their view is destroyed. Data changes in the photo
 * adapter refresh the pager.
 */
package com.here.placedetails.photogallery;

import android.database.DataSetObserver;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class PhotoGalleryViewPagerAdapter extends FragmentStatePagerAdapter implements PhotoGalleryViewFragmentListener {

    @NonNull
    public final PhotoGalleryAdapter m_photoGalleryAdapter;
    @NonNull
    public final SparseArray<PhotoGalleryListener> m_photoFragments = new SparseArray<>();
    @NonNull
    public final FragmentActivity m_activity;
    @NonNull
    public final PhotoGalleryTopBarListener m_photoGalleryTopBarListener;
    /**
     * Attribution starts shown. Pages read this flag when their view is created.
     */
    public boolean m_attributionStateOn = true;

    public PhotoGalleryViewPagerAdapter(@NonNull final FragmentActivity activity,
                                        @NonNull final PhotoGalleryAdapter photoGalleryAdapter,
                                        @NonNull final PhotoGalleryTopBarListener photoGalleryTopBarListener) {
        super(activity.getSupportFragmentManager());

        m_activity = activity;
        m_photoGalleryAdapter = photoGalleryAdapter;
        m_photoGalleryTopBarListener = photoGalleryTopBarListener;
        m_photoGalleryAdapter.setOnDataChangedListener(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void changeAttributionState() {
        m_attributionStateOn = !m_attributionStateOn;
        m_photoGalleryTopBarListener.onTopBarVisibilityChange(m_attributionStateOn);

        for(int i = 0; i < m_photoFragments.size(); i++) {
            final int index = m_photoFragments.keyAt(i);
            final PhotoGalleryListener photoGalleryListener = m_photoFragments.get(index);
            if(photoGalleryListener != null) {
                photoGalleryListener.attributionStateChange(m_attributionStateOn);
            }
        }
    }

    @Override
    public int getCount() {
        return m_photoGalleryAdapter.getTotalPhotoCount();
    }

    @Override
    public Fragment getItem(final int position) {
        final Fragment photoGalleryViewFragment = PhotoGalleryViewFragment.
                newPhotoGalleryViewFragment(m_photoGalleryAdapter, position, this);
        // Registers the new page for attribution updates. The cast holds because the fragment
        // implements PhotoGalleryListener.
        m_photoFragments.put(position, (PhotoGalleryListener) photoGalleryViewFragment);
        return photoGalleryViewFragment;
    }

    public PhotoGalleryAdapter getPhotoGalleryAdapter() {
        return m_photoGalleryAdapter;
    }

    public boolean isAttributionStateOn() {
        return m_attributionStateOn;
    }

    public void removeListener(final int index) {
        m_photoFragments.delete(index);
    }
}
