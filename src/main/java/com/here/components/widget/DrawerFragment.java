/*
 * Holds a drawer content view and forwards a scroll adapter to it; setHereDrawerContentView must
 * run first, or the forward dereferences a null field.
 */
package com.here.components.widget;

import androidx.fragment.app.Fragment;

public class DrawerFragment extends Fragment {
    private HereDrawerContentView m_hereDrawerContentView;

    public void setHereDrawerContentView(HereDrawerContentView view) {
        m_hereDrawerContentView = view;
    }

    public void setScrollAdapterToContentView(HereDrawerScrollAdapter adapter) {
        m_hereDrawerContentView.setScrollAdapter(adapter);
    }
}
