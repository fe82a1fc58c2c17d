/*
 * A ViewPager whose pages are the fragments in its own list. That list is shared by reference with
 * a FragmentListAdapter, so the page count follows the list's size. The constructor casts the
 * context to FragmentActivity to get its fragment manager, and in layout editor previews it
 * creates no adapter. getDescriptionFragment scans the list for the first
 * CollectionDescriptionFragment, subclasses included.
 */
package com.here.collections.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.here.collections.widget.CollectionDescriptionFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link ViewPager} for the pages of a collection's details.
 */
public class CollectionDetailsViewPager extends ViewPager {
    /**
     * The adapter reads this same list in getCount and getItem rather than a copy.
     */
    public final List<Fragment> fragments = new ArrayList<>(2);
    /**
     * Stays null in layout editor previews, where the constructor returns early.
     */
    public FragmentPagerAdapter adapter;

    public CollectionDetailsViewPager(Context context) {
        this(context, null);
    }

    /**
     * Public constructor so that this class could be used in XML layouts.
     *
     * @param context shared, application-specific state and resources.
     * @param attrs enclosing layout's attributes defined in XML.
     */
    public CollectionDetailsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }

        // The context is expected to be a FragmentActivity.
        FragmentActivity activity = (FragmentActivity) context;

        this.adapter = new FragmentListAdapter(
                activity.getSupportFragmentManager(),
                this.fragments);
        setAdapter(this.adapter);
    }

    @Nullable
    public CollectionDescriptionFragment getDescriptionFragment() {
        // Same result as the loop finding nothing: null.
        if (this.fragments.isEmpty()) {
            return null;
        }

        Fragment result = null;
        for (Fragment fragment : this.fragments) {
            // isAssignableFrom also accepts subclasses; the first match in list order is returned.
            if (CollectionDescriptionFragment.class.isAssignableFrom(fragment.getClass())) {
                result = fragment;
                break;
            }
        }
        return (CollectionDescriptionFragment) result;
    }

    /**
     * Keeps the adapter field in step with the adapter given to the base ViewPager.
     */
    private void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        super.setAdapter(adapter);
    }

    public static class FragmentListAdapter extends FragmentPagerAdapter {
        @NonNull public final List<Fragment> fragments;

        public FragmentListAdapter(FragmentManager fm, @NonNull List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // position must lie in 0..size-1, or List.get throws.
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }
    }
}
