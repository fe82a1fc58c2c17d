/*
 * Landscape binding for page four, with the same flow as the portrait class plus the half-screen
 * guideline. setModel and setHandlers store a value, set one flag bit and request a rebind.
 * executeBindings takes and clears the flags under a lock, refreshes the learn-more text on the
 * model or invalidate-all bit, and sets the question text and both listeners only on full
 * invalidation. Clicks return through _internalCallbackOnClick with source id 1 for yes and 2 for
 * no.
 */
package com.here.ftu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.here.components.widget.HereTextView;
import com.here.ftu.BR;
import com.here.ftu.R;

public class FtuPageFourBindingLandImpl extends FtuPageFourBinding implements com.here.ftu.generated.callback.OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views that have ids but no expressions take slots 5 to 8, with the guideline first, after
    // the tagged views in slots 0 to 4.
    sViewsWithIds.put(R.id.ftu_vertical_half_screen_guide, 5);
    sViewsWithIds.put(R.id.ftu_image, 6);
    sViewsWithIds.put(R.id.title_text, 7);
    sViewsWithIds.put(R.id.here_improvement_text, 8);
  }
  @Nullable
  public final android.view.View.OnClickListener mCallback5;
  @Nullable
  public final android.view.View.OnClickListener mCallback6;

  public FtuPageFourBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the size of the bindings array: one more slot than portrait, for the guideline.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public FtuPageFourBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Same order as the portrait class, but the guideline comes from slot 5 and the image, title
    // and improvement text shift to slots 6, 7 and 8.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        );
    // Clears the binding tags that mapping used to find these views.
    this.learnMoreText.setTag(null);
    this.noButton.setTag(null);
    this.pageFour.setTag(null);
    this.questionText.setTag(null);
    this.yesButton.setTag(null);
    // Records this binding on the root so the root can be mapped back to it.
    setRootTag(root);
    // listeners
    mCallback5 = new com.here.ftu.generated.callback.OnClickListener(this, 1);
    mCallback6 = new com.here.ftu.generated.callback.OnClickListener(this, 2);
    // Leaves only the invalidate-all flag set so the first pass sets all text and both listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites every bit with 0x4, which both masks in executeBindings match.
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
    // Returns false for an unknown id and changes nothing.
    if (BR.model == variableId) {
      setModel((com.here.ftu.viewmodels.ViewPagerViewModel) variable);
    }
    else if (BR.handlers == variableId) {
      setHandlers((com.here.ftu.handlers.ViewPagerHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable com.here.ftu.viewmodels.ViewPagerViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x1 causes the learn-more text to be rebuilt.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  public void setHandlers(@Nullable com.here.ftu.handlers.ViewPagerHandler Handlers) {
    this.mHandlers = Handlers;
    synchronized(this) {
      // This bit by itself changes no view, because the callbacks read mHandlers at click time.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.handlers);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so false is always returned.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset in one locked step, so bits set by a concurrent setter survive for the
      // following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.here.ftu.viewmodels.ViewPagerViewModel model = mModel;
    java.lang.CharSequence androidStringAttrString = null;

    // Mask 0x5 combines the model bit and the invalidate-all bit; flags of 0x2 alone skip the
    // text.
    if ((dirtyFlags & 0x5L) != 0) {



        // With a null model the learn-more text is set to null.
        if (model != null) {
          androidStringAttrString = model.formatLink(HereTextView.buildLinkHtml(learnMoreText.getResources().getString(R.string.ftum_service_here_improvement_url), learnMoreText.getResources().getString(R.string.ftum_here_improvement_learn_more_text)));
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.learnMoreText, androidStringAttrString);
    }
    // Listeners and the resource-only question text do not depend on either variable, so they are
    // set on full invalidation only.
    if ((dirtyFlags & 0x4L) != 0) {

      this.noButton.setOnClickListener(mCallback6);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionText, this.questionText.getResources().getString(R.string.ftum_here_improvement_content, this.questionText.getResources().getString(R.string.ftum_here_improvement_informations), this.questionText.getResources().getString(R.string.ftum_here_improvement_bullet1), this.questionText.getResources().getString(R.string.ftum_here_improvement_bullet2), this.questionText.getResources().getString(R.string.ftum_here_improvement_bullet3)));
      this.yesButton.setOnClickListener(mCallback5);
    }
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Id 1 from the yes button passes true and id 2 from the no button passes false.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        com.here.ftu.viewmodels.ViewPagerViewModel viewModel = mModel;
        // handlers != null
        boolean handlersJavaLangObjectNull = false;
        com.here.ftu.handlers.ViewPagerHandler handlers = mHandlers;



        handlersJavaLangObjectNull = (handlers) != (null);
        // A click with no handler set does nothing; a null view model is still passed on.
        if (handlersJavaLangObjectNull) {



          handlers.onClickOnImprovement(viewModel, true);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        com.here.ftu.viewmodels.ViewPagerViewModel viewModel = mModel;
        // handlers != null
        boolean handlersJavaLangObjectNull = false;
        com.here.ftu.handlers.ViewPagerHandler handlers = mHandlers;



        handlersJavaLangObjectNull = (handlers) != (null);
        if (handlersJavaLangObjectNull) {



          handlers.onClickOnImprovement(viewModel, false);
        }
        break;
      }
    }
  }
  /**
   * The initial all-ones value is replaced by 0x4 in the constructor before any binding pass.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): handlers
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
