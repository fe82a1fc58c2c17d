/*
 * Extends the list adapter so that footer rows also show remaining totals. After the base class
 * binds each row, a WalkManeuverListFooter row is passed to the presenter's setFooterData with
 * null data.
 */
package com.here.guidance.widget.maneuverlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class WalkManeuverListAdapter extends ManeuverListAdapter {

    public WalkManeuverListAdapter(ManeuverListContentView view,
                                   LayoutInflater layoutInflater) {
        super(view, layoutInflater);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        view = super.getView(position, view, parent);

        // The base getView already bound this row as a normal item using the placeholder data.
        // This call then adds the remaining distance and time.
        if (view instanceof WalkManeuverListFooter) {
            WalkManeuverListFooter footer = (WalkManeuverListFooter) view;
            m_contentPresenter.setFooterData(footer, null);
        }

        return view;
    }
}
