/*
 * Abstract binding for page three, holding typed view references and the two bindable variables, a
 * ViewPagerHandler and a ViewPagerViewModel. Subclasses pass the views to the constructor and
 * implement the two setters, while the getters read the shared fields. The static factories
 * inflate or bind R.layout.ftu_page_three through ViewDataBinding, and the mapper chooses between
 * the portrait and landscape classes by the root tag.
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
public abstract class FtuPageThreeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ftuImage;

  /**
   * Nullable because a layout variant may lack the guideline, in which case the subclass passes
   * null.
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
  public final ConstraintLayout pageThree;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatButton yesButton;

  /**
   * The handler used for button clicks; while it is null, clicks have no effect.
   */
  @Bindable
  public ViewPagerHandler mHandlers;

  /**
   * View model passed along with clicks and used to format link text.
   */
  @Bindable
  public ViewPagerViewModel mModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the view arguments are stored unchanged in
   * the final fields.
   */
  public FtuPageThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ftuImage, Guideline ftuVerticalHalfScreenGuide, TextView hereImprovementText,
      TextView learnMoreText, AppCompatButton noButton, ConstraintLayout pageThree,
      TextView questionText, TextView titleText, AppCompatButton yesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ftuImage = ftuImage;
    this.ftuVerticalHalfScreenGuide = ftuVerticalHalfScreenGuide;
    this.hereImprovementText = hereImprovementText;
    this.learnMoreText = learnMoreText;
    this.noButton = noButton;
    this.pageThree = pageThree;
    this.questionText = questionText;
    this.titleText = titleText;
    this.yesButton = yesButton;
  }

  /**
   * Implementations store the value and schedule a rebind instead of updating views directly.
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
  public static FtuPageThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the deprecated overload with the default component, inflating with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FtuPageThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FtuPageThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the returned root is not attached to any view
    // group.
    return (FtuPageThreeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ftu_page_three, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FtuPageThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot true requires a non-null root to add the inflated view to.
    return (FtuPageThreeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ftu_page_three, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FtuPageThreeBinding bind(@NonNull View view) {
    // Same as the two-argument form called with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FtuPageThreeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an ftu_page_three inflation whose tag the mapper knows, or the
    // mapper throws.
    return (FtuPageThreeBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.ftu_page_three);
  }
}
