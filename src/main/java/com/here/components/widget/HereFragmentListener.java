package com.here.components.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Interface for lifecycle method calls.
 *
 * @see HereFragmentAdapter
 */
public interface HereFragmentListener {
    /**
     * Invoked after the fragment was created.
     *
     * @param fragment  fragment that was attached
     */
    void onFragmentAttached(@NonNull Fragment fragment);

    /**
     * Invoked when the fragment is detached.
     *
     * @param fragment  fragment that was detached
     */
    void onFragmentDetached(@NonNull Fragment fragment);

    /**
     * Invoked after onViewCreated.
     *
     * @param fragment  fragment whose view was created
     * @param view      view created by this fragment when inflating the resource
     */
    void onFragmentViewCreated(@NonNull Fragment fragment, @NonNull View view);
}
