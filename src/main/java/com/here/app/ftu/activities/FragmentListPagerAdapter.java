/*
 * Adapts a fixed list of fragments to a ViewPager: the page count is the list size and page n is
 * the nth fragment. Positions outside 0 to size-1 throw from List.get. The list is stored by
 * reference, not copied.
 */
package com.here.app.ftu.activities;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    @NonNull
    public final List<Fragment> m_fragmentList;

    public FragmentListPagerAdapter(@NonNull FragmentManager fm, @NonNull List<Fragment> fragmentList) {
        super(fm);
        m_fragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        return m_fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return m_fragmentList.get(position);
    }
}
