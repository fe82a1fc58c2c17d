/*
 * Hosts one nearby fragment inside a drawer content view. The constructor builds a
 * fragment-manager adapter for this view and a single fragment instance that is given a reference
 * back to this view. attachFragment adds that same instance under a fixed tag, and detachFragment
 * removes it again by the tag the fragment carries.
 */
package com.here.app.components.widget.nearby;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.util.AttributeSet;

import com.here.app.states.nearby.NearbyFragment;
import com.here.components.widget.HereDrawerContentView;
import com.here.components.widget.HereFragmentManagerAdapter;

/**
 * A view with nearby category buttons and their corresponding category list.
 */
public class NearbyContentView extends HereDrawerContentView {
    /** Handles fragment transactions. */
    private HereFragmentManagerAdapter m_hereFragmentManagerAdapter;

    /** Fragment containing the categories and their corresponding lists. */
    private NearbyFragment m_nearbyFragment;

    public NearbyContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NearbyContentView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);

        // The context must be a FragmentActivity, or the cast throws ClassCastException. getId()
        // is read during construction, so the adapter receives the id that came from the layout
        // attributes.
        m_hereFragmentManagerAdapter = new HereFragmentManagerAdapter(
                ((FragmentActivity)getContext()).getSupportFragmentManager(), getId());
        m_nearbyFragment = NearbyFragment.newInstance();
        m_nearbyFragment.setHereDrawerContentView(this);
    }

    public void attachFragment() {
        m_hereFragmentManagerAdapter.add("NearbyFragment",
                new HereFragmentManagerAdapter.Creator<Fragment>() {
                    @Override
                    public Fragment create() {
                        // The creator returns the instance made in the constructor rather than a
                        // new fragment, so attach and detach act on the same object.
                        return m_nearbyFragment;
                    }
                });
    }

    public void detachFragment() {
        m_hereFragmentManagerAdapter.remove(m_nearbyFragment.getTag());
    }
}
