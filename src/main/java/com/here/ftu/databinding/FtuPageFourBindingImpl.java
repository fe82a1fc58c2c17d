/*
 * Portrait binding for page four: it maps the layout's views, creates two click callbacks and
 * updates the views from a bit set of dirty flags. setModel and setHandlers store their value, set
 * a flag bit and request a rebind. executeBindings takes and clears the flags under a lock and
 * rebuilds the learn-more text when the model bit or the invalidate-all bit is set. It sets the
 * question text and the button listeners only on full invalidation, and clicks come back through
 * _internalCallbackOnClick with source id 1 for yes and 2 for no.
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

public class FtuPageFourBindingImpl extends FtuPageFourBinding implements com.here.ftu.generated.callback.OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have ids but no binding expressions take slots 5 to 7, after the tagged views in
    // slots 0 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ftu_image, 5);
    sViewsWithIds.put(R.id.title_text, 6);
    sViewsWithIds.put(R.id.here_improvement_text, 7);
  }
  @Nullable
  public final android.view.View.OnClickListener mCallback10;
  @Nullable
  public final android.view.View.OnClickListener mCallback9;

  public FtuPageFourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the size of the bindings array, slots 0 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public FtuPageFourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields and a null guideline because the portrait layout has none; the other
    // slots are cast in the order the parent constructor expects.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) null
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        );
    // Clears the binding tags used to find these views during mapping.
    this.learnMoreText.setTag(null);
    this.noButton.setTag(null);
    this.pageFour.setTag(null);
    this.questionText.setTag(null);
    this.yesButton.setTag(null);
    // Records this binding on the root so the root can later be mapped back to it.
    setRootTag(root);
    // listeners
    mCallback10 = new com.here.ftu.generated.callback.OnClickListener(this, 2);
    mCallback9 = new com.here.ftu.generated.callback.OnClickListener(this, 1);
    // Sets only the invalidate-all flag, so the first binding pass applies the text and the
    // listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR: the result is exactly 0x4, which the 0x5 and 0x4 masks in
        // executeBindings both match.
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
    // Any other id, such as BR._all, returns false and leaves both fields unchanged.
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
      // Bit 0x1 makes the next pass recompute the learn-more text.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  public void setHandlers(@Nullable com.here.ftu.handlers.ViewPagerHandler Handlers) {
    this.mHandlers = Handlers;
    synchronized(this) {
      // Bit 0x2 alone triggers neither branch of executeBindings, because click callbacks read
      // mHandlers only when a click occurs.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.handlers);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change triggers a rebind here.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags inside the lock means a setter that runs during this pass
      // sets bits for the next pass instead of having them cleared.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.here.ftu.viewmodels.ViewPagerViewModel model = mModel;
    java.lang.CharSequence androidStringAttrString = null;

    // 0x5 is the model bit 0x1 plus the invalidate-all bit 0x4; for example, flags 0x2 from
    // setHandlers skip this block.
    if ((dirtyFlags & 0x5L) != 0) {



        // With no model the text stays null and learnMoreText is set to null.
        if (model != null) {
          androidStringAttrString = model.formatLink(HereTextView.buildLinkHtml(learnMoreText.getResources().getString(R.string.ftum_service_here_improvement_url), learnMoreText.getResources().getString(R.string.ftum_here_improvement_learn_more_text)));
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.learnMoreText, androidStringAttrString);
    }
    // These values come only from resources and fixed callbacks, so they are set on full
    // invalidation only.
    if ((dirtyFlags & 0x4L) != 0) {

      this.noButton.setOnClickListener(mCallback10);
      // Fills the content format string with four further string resources as its arguments.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionText, this.questionText.getResources().getString(R.string.ftum_here_improvement_content, this.questionText.getResources().getString(R.string.ftum_here_improvement_informations), this.questionText.getResources().getString(R.string.ftum_here_improvement_bullet1), this.questionText.getResources().getString(R.string.ftum_here_improvement_bullet2), this.questionText.getResources().getString(R.string.ftum_here_improvement_bullet3)));
      this.yesButton.setOnClickListener(mCallback9);
    }
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Case 1 comes from the yes button and passes true; case 2 comes from the no button and passes
    // false.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        com.here.ftu.viewmodels.ViewPagerViewModel viewModel = mModel;
        // handlers != null
        boolean handlersJavaLangObjectNull = false;
        com.here.ftu.handlers.ViewPagerHandler handlers = mHandlers;



        handlersJavaLangObjectNull = (handlers) != (null);
        // With no handler the click is dropped; the view model is passed even when it is null.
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
   * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x4 before
   * any pass runs.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): handlers
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
