/*
 * Binds an OverviewActionButtonGroupModel and a listener onto a layout made of a group view
 * holding a left and a right button. Each setter stores its value, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the parts whose
 * inputs changed. The model drives button texts, button visibility, click actions and the group's
 * visibility, while the listener is attached to the group view itself. Instances are created
 * through the static inflate and bind methods, which check the root view's layout tag first.
 */
package com.here.components.routeplanner.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import com.here.components.routeplanner.R;
import com.here.components.widget.HereButton;
import com.here.routeplanner.routeview.inpalm.OverviewActionButtonGroup;
import com.here.routeplanner.routeview.inpalm.OverviewActionButtonGroupModel;
import com.here.routeplanner.routeview.presenters.RouteCardActionProvider;

public class InpalmOverviewActionButtonGroupBinding extends ViewDataBinding {

    /**
     * There are no included layouts and no extra id-only views, so mapBindings finds the three
     * views through their binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final HereButton leftActionButton;
    private final OverviewActionButtonGroup mboundView0;
    public final HereButton rightActionButton;

    // variables
    private OverviewActionButtonGroup.Listener mListener;
    private OverviewActionButtonGroupModel mModel;

    /**
     * Bit 0x1 means the listener changed, 0x2 the model changed and 0x4 everything is invalidated.
     * The initial -1 sets every bit until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public InpalmOverviewActionButtonGroupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 2 hold the root group, the left button and the right button. Their binding
        // tags are cleared once the views have been found.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.leftActionButton = (HereButton) bindings[1];
        this.leftActionButton.setTag(null);
        this.mboundView0 = (OverviewActionButtonGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.rightActionButton = (HereButton) bindings[2];
        this.rightActionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone satisfies both masks used in executeBindings, 0x6 and 0x5, so
                // the next pass rebinds all model values and the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 routes to the listener and id 2 to the model. Any other id is left unhandled and
        // returns false, which tells the caller the variable does not belong to this layout.
        switch(variableId) {
            case 1 :
                setListener((OverviewActionButtonGroup.Listener) variable);
                return true;
            case 2 :
                setModel((OverviewActionButtonGroupModel) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setListener(OverviewActionButtonGroup.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Setting a bit with OR keeps any earlier unprocessed change, such as a pending model
            // update, so neither change is lost before the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public OverviewActionButtonGroup.Listener getListener() {
        return mListener;
    }
    public void setModel(OverviewActionButtonGroupModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public OverviewActionButtonGroupModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and zeroed together under the lock. A setter called while bindings run
        // sets fresh bits and gets its own later pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelRightTextString = null;
        java.lang.String modelLeftTextString = null;
        RouteCardActionProvider.Action modelLeftAction = null;
        boolean modelIsEmpty = false;
        boolean textUtilsIsEmptyModelRightText = false;
        boolean textUtilsIsEmptyModelLeftText = false;
        int modelIsEmptyViewGONEViewVISIBLE = 0;
        int textUtilsIsEmptyModelRightTextViewGONEViewVISIBLE = 0;
        int textUtilsIsEmptyModelLeftTextViewGONEViewVISIBLE = 0;
        RouteCardActionProvider.Action modelRightAction = null;
        // Both variables are copied to locals once, so the whole pass works on one consistent
        // pair.
        OverviewActionButtonGroupModel model = mModel;
        OverviewActionButtonGroup.Listener listener = mListener;

        // Worked case: calling setModel and then setListener before a pass leaves the bits at 0x3.
        // 0x3 & 0x6 is 0x2, so this block runs, and 0x3 & 0x5 is 0x1, so the listener block runs
        // as well.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null model every text stays null and isEmpty stays false.
                // TextUtils.isEmpty is then true for both texts, so both buttons become GONE while
                // the group stays VISIBLE.
                if (model != null) {
                    // read model.rightText
                    modelRightTextString = model.getRightText();
                    // read model.leftText
                    modelLeftTextString = model.getLeftText();
                    // read model.leftAction
                    modelLeftAction = model.getLeftAction();
                    // read model.isEmpty
                    modelIsEmpty = model.isEmpty();
                    // read model.rightAction
                    modelRightAction = model.getRightAction();
                }
            if ((dirtyFlags & 0x6L) != 0) {
                if(modelIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // read TextUtils.isEmpty(model.rightText)
            textUtilsIsEmptyModelRightText = TextUtils.isEmpty(modelRightTextString);
            // read TextUtils.isEmpty(model.leftText)
            textUtilsIsEmptyModelLeftText = TextUtils.isEmpty(modelLeftTextString);
            // read model.isEmpty ? View.GONE : View.VISIBLE
            modelIsEmptyViewGONEViewVISIBLE = ((modelIsEmpty) ? (View.GONE) : (View.VISIBLE));
            if ((dirtyFlags & 0x6L) != 0) {
                if(textUtilsIsEmptyModelRightText) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(textUtilsIsEmptyModelLeftText) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read TextUtils.isEmpty(model.rightText) ? View.GONE : View.VISIBLE
            textUtilsIsEmptyModelRightTextViewGONEViewVISIBLE = ((textUtilsIsEmptyModelRightText) ? (View.GONE) : (View.VISIBLE));
            // read TextUtils.isEmpty(model.leftText) ? View.GONE : View.VISIBLE
            textUtilsIsEmptyModelLeftTextViewGONEViewVISIBLE = ((textUtilsIsEmptyModelLeftText) ? (View.GONE) : (View.VISIBLE));
            }

        // The group is hidden whenever model.isEmpty() is true, whatever the button texts.
        // Otherwise each button's visibility follows its own text: with leftText "Start" and
        // rightText "", only the left button shows.
        if ((dirtyFlags & 0x6L) != 0) {

                TextViewBindingAdapter.setText(this.leftActionButton, modelLeftTextString);
                // read TextUtils.isEmpty(model.leftText) ? View.GONE : View.VISIBLE
                this.leftActionButton.setVisibility(textUtilsIsEmptyModelLeftTextViewGONEViewVISIBLE);
                // Click actions come from the model and are set on every model pass, including for
                // a button that has just been made GONE.
                OverviewActionButtonGroup.setOnClickListeners(this.leftActionButton, modelLeftAction);
                // read model.isEmpty ? View.GONE : View.VISIBLE
                this.mboundView0.setVisibility(modelIsEmptyViewGONEViewVISIBLE);
                TextViewBindingAdapter.setText(this.rightActionButton, modelRightTextString);
                // read TextUtils.isEmpty(model.rightText) ? View.GONE : View.VISIBLE
                this.rightActionButton.setVisibility(textUtilsIsEmptyModelRightTextViewGONEViewVISIBLE);
                OverviewActionButtonGroup.setOnClickListeners(this.rightActionButton, modelRightAction);
            }
        // The listener goes to the group view, not to the buttons. It is reapplied only when it
        // changed or everything was invalidated, so a model change alone leaves it untouched.
        if ((dirtyFlags & 0x5L) != 0) {

                // read listener::setOnButtonClickedListener
                OverviewActionButtonGroup.setOnButtonClickedListener(this.mboundView0, listener);
        }
    }
    public static InpalmOverviewActionButtonGroupBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static InpalmOverviewActionButtonGroupBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (InpalmOverviewActionButtonGroupBinding)inflateInternal(inflater, R.layout.inpalm_overview_action_button_group, root, attachToRoot, bindingComponent);
    }
    public static InpalmOverviewActionButtonGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static InpalmOverviewActionButtonGroupBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // This inflates without a parent; bind then checks the root's tag and throws a
        // RuntimeException if it does not match this layout.
        return bind(inflater.inflate(R.layout.inpalm_overview_action_button_group, null, false), bindingComponent);
    }
    public static InpalmOverviewActionButtonGroupBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static InpalmOverviewActionButtonGroupBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The tag check confirms the view was inflated from inpalm_overview_action_button_group
        // before the constructor casts its tagged children.
        if (!"layout/inpalm_overview_action_button_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InpalmOverviewActionButtonGroupBinding(bindingComponent, view);
    }
}
