/*
 * Base for pager pages that calls onPageSelected only when the page is both user-visible and
 * resumed. Both onResume and setUserVisibleHint run the check, so it passes in whichever of the
 * two callbacks comes last.
 */
package com.here.app.ftu.activities;

import androidx.fragment.app.Fragment;

/**
 * Ftu page fragment
 */
public abstract class PageFragment extends Fragment {

    public void onPageSelected() {
    }

    private void checkPageSelected() {
        if (getUserVisibleHint() && isResumed()) {
            onPageSelected();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();

        checkPageSelected();
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        checkPageSelected();
    }
}
