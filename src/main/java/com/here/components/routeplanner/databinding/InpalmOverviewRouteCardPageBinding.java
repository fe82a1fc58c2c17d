/*
 * Binds a RouteCardModel and a RouteCardManeuverList listener onto a card page whose drawer header
 * includes a route list item layout with its own binding. Setters set dirty bits and request a
 * rebind. executeBindings rebinds the maneuver list's selection listener, and its header view,
 * maneuvers and footer view, only when the matching bits are set, and then always lets the
 * included header binding run its own pending work. The included binding's pending state also
 * counts in hasPendingBindings, and invalidateAll is passed down to it.
 */
package com.here.components.routeplanner.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.here.components.routeplanner.R;
import com.here.components.widget.HereDrawerHeaderView;
import com.here.components.widget.databinding.RouteListItemBinding;
import com.here.routeplanner.ManeuverItemData;
import com.here.routeplanner.routeview.inpalm.RouteCardManeuverList;
import com.here.routeplanner.routeview.inpalm.RouteCardModel;

import java.util.List;

public class InpalmOverviewRouteCardPageBinding extends ViewDataBinding {

    /**
     * The table has four slots. The drawer header in slot 1 contains route_list_item, whose
     * binding is stored in slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // the drawer header includes the route list item layout
        sIncludes.setIncludes(1,
            new String[] {"route_list_item"},
            new int[] {3},
            new int[] {R.layout.route_list_item});
    }

    // views
    public final HereDrawerHeaderView drawerHeader;
    public final RouteListItemBinding header;
    public final RouteCardManeuverList maneuversList;
    private final LinearLayout mboundView0;

    // variables
    private RouteCardManeuverList.Listener mListener;
    private RouteCardModel mModel;

    // listeners
    private ListenerImpl mComHereRouteplanner;

    /**
     * Bit 0x1 means the header binding changed, 0x2 the listener changed, 0x4 the model changed
     * and 0x8 everything is invalidated. The masks 0xa and 0xc select the listener work and the
     * model work.
     */
    private long mDirtyFlags = -1L;

    public InpalmOverviewRouteCardPageBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 tells the base class that one local field is observed: the included header
        // binding, reported as local field id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.drawerHeader = (HereDrawerHeaderView) bindings[1];
        this.drawerHeader.setTag(null);
        this.header = (RouteListItemBinding) bindings[3];
        // This slot holds the included binding rather than a view, so no tag is cleared for it.
        this.maneuversList = (RouteCardManeuverList) bindings[2];
        this.maneuversList.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so a full rebind also refreshes the route list
        // item inside the drawer header.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending here, even when this layout's own
        // bits are zero.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 1 routes to the listener and id 2 to the model. Any other id returns false.
            case 1 :
                setListener((RouteCardManeuverList.Listener) variable);
                return true;
            case 2 :
                setModel((RouteCardModel) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setListener(RouteCardManeuverList.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public RouteCardManeuverList.Listener getListener() {
        return mListener;
    }
    public void setModel(RouteCardModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public RouteCardModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((RouteListItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 of the header sets bit 0x1. That bit is in neither mask below, so it
     * triggers only the pass that ends with header.executePendingBindings.
     */
    private boolean onChangeHeader(RouteListItemBinding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<ManeuverItemData> modelManeuvers = null;
        android.view.View modelFooterView = null;
        android.view.View modelHeaderView = null;
        com.here.routeplanner.routeview.inpalm.RouteCardModel model = mModel;
        com.here.routeplanner.routeview.inpalm.RouteCardManeuverList.Listener listener = mListener;
        ListenerImpl listenerOnManeuverSelected = null;

        // 0xa matches a listener change (0x2) or a full invalidation (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

                // A null listener skips the wrapper entirely, so the list receives null instead of
                // a wrapper that forwards to nothing.
                if(listener != null) {
                    // read listener::onManeuverSelected
                    if (mComHereRouteplanner == null) {
                        // The wrapper is created once and reused; setValue swaps in the current
                        // listener on each pass.
                        mComHereRouteplanner = new ListenerImpl();
                    }
                    listenerOnManeuverSelected = mComHereRouteplanner.setValue(listener);
                }
        }
        // 0xc matches a model change (0x4) or a full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

                // With a null model, the header view, maneuvers and footer view all reach
                // setManeuvers as null.
                if (model != null) {
                    // read model.headerView
                    modelHeaderView = model.getHeaderView();
                    // read model.footerView
                    modelFooterView = model.getFooterView();
                    // read model.maneuvers
                    modelManeuvers = model.getManeuvers();
                }
        }

        if ((dirtyFlags & 0xaL) != 0) {

                // read listener::onManeuverSelected
                com.here.routeplanner.routeview.inpalm.RouteCardManeuverList.setOnItemSelectedListener(this.maneuversList, listenerOnManeuverSelected);
        }
        // Worked case: after invalidateAll the bits are 0x8. Both 0x8 & 0xc and 0x8 & 0xa are
        // non-zero, so the maneuvers and the listener are both rebound.
        if ((dirtyFlags & 0xcL) != 0) {

                // read model.headerView, model.maneuvers, model.footerView
                com.here.routeplanner.routeview.inpalm.RouteCardManeuverList.setManeuvers(this.maneuversList, modelHeaderView, modelManeuvers, modelFooterView);
        }
        // This runs on every pass regardless of the bits, so pending changes in the included
        // header are flushed together with this layout.
        this.header.executePendingBindings();
    }
    // Listener Stub Implementations
    public static class ListenerImpl implements com.here.routeplanner.routeview.inpalm.RouteCardManeuverList.Listener{
        private com.here.routeplanner.routeview.inpalm.RouteCardManeuverList.Listener value;
        /**
         * Returning null for a null listener lets the caller treat a cleared listener as no
         * listener at all.
         */
        public ListenerImpl setValue(com.here.routeplanner.routeview.inpalm.RouteCardManeuverList.Listener value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onManeuverSelected(int position){
            // Each call goes straight to the stored listener, so setValue must already have been
            // given a non-null one.
            this.value.onManeuverSelected(position);
        }
    }
    public static InpalmOverviewRouteCardPageBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static InpalmOverviewRouteCardPageBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (InpalmOverviewRouteCardPageBinding)inflateInternal(inflater, R.layout.inpalm_overview_route_card_page, root, attachToRoot, bindingComponent);
    }
    public static InpalmOverviewRouteCardPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static InpalmOverviewRouteCardPageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.inpalm_overview_route_card_page, null, false), bindingComponent);
    }
    public static InpalmOverviewRouteCardPageBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static InpalmOverviewRouteCardPageBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The tag check confirms the view was inflated from inpalm_overview_route_card_page before
        // its tagged children and included binding are cast.
        if (!"layout/inpalm_overview_route_card_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InpalmOverviewRouteCardPageBinding(bindingComponent, view);
    }
}
