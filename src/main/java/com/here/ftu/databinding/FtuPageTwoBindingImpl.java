/*
 * Keeps a bitmask of dirty flags: the setters and invalidateAll mark bits and request a rebind,
 * and executeBindings later takes and clears the mask under the lock, redoing only the view
 * updates those bits touch. The constructor maps the inflated views to slots, then calls
 * invalidateAll so that the first pass sets both the agreement text and the click listener. Clicks
 * come back into this binding through one callback object, which reads the handlers and model
 * current at click time.
 */
package com.here.ftu.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.here.components.widget.HereTextView;
import com.here.ftu.BR;
import com.here.ftu.R;
import com.here.ftu.generated.callback.OnClickListener;
import com.here.ftu.handlers.ViewPagerHandler;
import com.here.ftu.viewmodels.ViewPagerViewModel;

/**
 * Binds the portrait layout of page two: it fills the agreement text from the model and sends
 * next-button clicks to the handlers.
 */
public class FtuPageTwoBindingImpl extends FtuPageTwoBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array. Slots 0 to 2 hold the root, next
        // button and agreement text, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ftu_logo_image, 3);
        sViewsWithIds.put(R.id.ftu_line_top_guide, 4);
        sViewsWithIds.put(R.id.ftu_message_text, 5);
        sViewsWithIds.put(R.id.ftu_all_modes_image, 6);
        sViewsWithIds.put(R.id.ftu_horizontal_half_screen_guide, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback4;

    public FtuPageTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the landscape ones plus the guideline only this variant has.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FtuPageTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go in the base binding's field order, not slot order. A wrong index gives a
        // ClassCastException or binds a field to the wrong view.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[6]
            , (Guideline) bindings[7]
            , (Guideline) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (Button) bindings[1]
            );
        // Clears the binding tags the layout put on these views.
        this.ftuAgreementText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        // Starts the first bind: it sets flag 2 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Flag 2 alone reaches both branches of executeBindings
                // (0x4 & 0x5 and 0x4 & 0x4 are non-zero), so the model and handler bits need not
                // be kept.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than model or handlers returns false, so the caller can tell that the
        // variable is not in this layout.
        if (BR.model == variableId) {
            setModel((ViewPagerViewModel) variable);
        }
        else if (BR.handlers == variableId) {
            setHandlers((ViewPagerHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ViewPagerViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0 makes the next pass rebuild the agreement text from this model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setHandlers(@Nullable ViewPagerHandler Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Bit 1 starts no view update in executeBindings. The click callback reads mHandlers
            // when a click comes, so setting handlers only needs the field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handlers);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // marks a new bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewPagerViewModel model = mModel;
        CharSequence agreementText = null;

        // After only setHandlers the flags are 0x2, 0x2 & 0x5 is 0, and the text is left alone.
        // After setModel (0x1) or invalidateAll (0x4) the text is rebuilt. With a null model,
        // agreementText stays null and setText clears the view.
        if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    Resources ftuAgreementTextResources = ftuAgreementText.getResources();
                    // model.formatLink(disclaimer notes with next button label, terms link and privacy link)
                    agreementText = model.formatLink(ftuAgreementTextResources.getString(R.string.ftum_disclaimer_blocker_notes,
                            ftuAgreementTextResources.getString(R.string.ftum_next_button),
                            HereTextView.buildLinkHtml(ftuAgreementTextResources.getString(R.string.ftum_service_terms_url),
                                    ftuAgreementTextResources.getString(R.string.ftum_disclaimer_blocker_notes_link_terms)),
                            HereTextView.buildLinkHtml(ftuAgreementTextResources.getString(R.string.ftum_service_privacy_url),
                                    ftuAgreementTextResources.getString(R.string.ftum_disclaimer_blocker_notes_link_privacy))));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.ftuAgreementText, agreementText);
        }
        // Only the initial pass (bit 2) sets the listener. mCallback4 never changes, so later
        // passes need not touch it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.nextButton.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // handlers.onClickToNext(model)
        boolean handlersJavaLangObjectNull = false;
        // model
        ViewPagerViewModel model = mModel;
        // handlers
        ViewPagerHandler handlers = mHandlers;



        // A click with no handlers set does nothing. The model is passed even when it is null.
        handlersJavaLangObjectNull = (handlers) != (null);
        if (handlersJavaLangObjectNull) {




            handlers.onClickToNext(model);
        }
    }
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): handlers
        flag 2 (0x4L): null
    flag mapping end*/
}
