/*
 * Abstract binding for page four: it holds typed references to the layout's views and the two
 * bindable variables, a ViewPagerHandler and a ViewPagerViewModel. Subclasses supply the views
 * through the constructor and implement setHandlers and setModel, while the getters here read the
 * shared fields. The static inflate and bind factories pass R.layout.ftu_page_four to
 * ViewDataBinding, so the concrete class returned depends on the mapper's tag check and is cast
 * back to this type.
 */
package com.here.ftu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.here.ftu.R;
import com.here.ftu.handlers.ViewPagerHandler;
import com.here.ftu.viewmodels.ViewPagerViewModel;

@SuppressWarnings("deprecation")
public abstract class FtuPageFourBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ftuImage;

  /**
   * Nullable because only the landscape layout has this guideline; FtuPageFourBindingImpl passes
   * null for it.
   */
  @Nullable
  public final Guideline ftuVerticalHalfScreenGuide;

  @NonNull
  public final TextView hereImprovementText;

  @NonNull
  public final TextView learnMoreText;

  @NonNull
  public final AppCompatButton noButton;

  @NonNull
  public final ConstraintLayout pageFour;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatButton yesButton;

  /**
   * Read by the subclasses' click callbacks; if null, a button click does nothing.
   */
  @Bindable
  public ViewPagerHandler mHandlers;

  /**
   * Passed to the handler on each click and used by executeBindings to format the learn-more link.
   */
  @Bindable
  public ViewPagerViewModel mModel;

  /**
   * The subclasses shown pass 0 for _localFieldCount because they observe no fields; the view
   * arguments arrive already cast from their bindings array.
   */
  public FtuPageFourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ftuImage, Guideline ftuVerticalHalfScreenGuide, TextView hereImprovementText,
      TextView learnMoreText, AppCompatButton noButton, ConstraintLayout pageFour,
      TextView questionText, TextView titleText, AppCompatButton yesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ftuImage = ftuImage;
    this.ftuVerticalHalfScreenGuide = ftuVerticalHalfScreenGuide;
    this.hereImprovementText = hereImprovementText;
    this.learnMoreText = learnMoreText;
    this.noButton = noButton;
    this.pageFour = pageFour;
    this.questionText = questionText;
    this.titleText = titleText;
    this.yesButton = yesButton;
  }

  /**
   * Implementations store the handler, set a dirty bit and request a rebind, so the views update
   * on the next binding pass rather than at once.
   */
  public abstract void setHandlers(@Nullable ViewPagerHandler handlers);

  @Nullable
  public ViewPagerHandler getHandlers() {
    return mHandlers;
  }

  public abstract void setModel(@Nullable ViewPagerViewModel model);

  @Nullable
  public ViewPagerViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FtuPageFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the deprecated overload with the default component, which inflates with no parent
    // and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FtuPageFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FtuPageFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns an unattached root, so the caller must add it
    // to a parent itself.
    return (FtuPageFourBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ftu_page_four, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FtuPageFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, root must be non-null for the inflated view to be added to it.
    return (FtuPageFourBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ftu_page_four, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FtuPageFourBinding bind(@NonNull View view) {
    // Uses the default component, so the result is the same as calling the two-argument form with
    // it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FtuPageFourBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an ftu_page_four inflation with a known tag, or the mapper
    // throws; the cast relies on both variants extending this class.
    return (FtuPageFourBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.ftu_page_four);
  }
}
