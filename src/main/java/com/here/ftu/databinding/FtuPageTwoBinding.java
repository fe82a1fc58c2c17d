/*
 * Holds the views and the two variables, handlers and model, that both variants of ftu_page_two
 * share, plus the static entry points that inflate the layout or bind an existing view. Each
 * overload without a component passes DataBindingUtil's default component to the deprecated
 * overload that takes one, which casts the result to this base type. Setting a variable goes
 * through the abstract setters; the getters read the fields directly.
 */
package com.here.ftu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.here.ftu.R;
import com.here.ftu.handlers.ViewPagerHandler;
import com.here.ftu.viewmodels.ViewPagerViewModel;

/**
 * Base class shared by the portrait and landscape bindings of ftu_page_two, with the views
 * common to both variants.
 */
@SuppressWarnings("deprecation")
public abstract class FtuPageTwoBinding extends ViewDataBinding {
  @NonNull
  public final TextView ftuAgreementText;

  @NonNull
  public final ImageView ftuAllModesImage;

  /**
   * Only the portrait variant contains this guideline, so the landscape binding passes null here.
   */
  @Nullable
  public final Guideline ftuHorizontalHalfScreenGuide;

  @NonNull
  public final Guideline ftuLineTopGuide;

  @NonNull
  public final ImageView ftuLogoImage;

  @NonNull
  public final TextView ftuMessageText;

  @NonNull
  public final Button nextButton;

  @Bindable
  public ViewPagerHandler mHandlers;

  @Bindable
  public ViewPagerViewModel mModel;

  public FtuPageTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ftuAgreementText, ImageView ftuAllModesImage, Guideline ftuHorizontalHalfScreenGuide,
      Guideline ftuLineTopGuide, ImageView ftuLogoImage, TextView ftuMessageText, Button nextButton) {
    // The local field count is the number of observable fields the variant tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ftuAgreementText = ftuAgreementText;
    this.ftuAllModesImage = ftuAllModesImage;
    this.ftuHorizontalHalfScreenGuide = ftuHorizontalHalfScreenGuide;
    this.ftuLineTopGuide = ftuLineTopGuide;
    this.ftuLogoImage = ftuLogoImage;
    this.ftuMessageText = ftuMessageText;
    this.nextButton = nextButton;
  }

  /**
   * Abstract, so each variant decides how it stores the value and schedules its rebind.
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
  public static FtuPageTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout's root layout parameters are
    // not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FtuPageTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FtuPageTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.ftu_page_two and returns the binding for the variant that
    // the inflated root's tag names.
    return (FtuPageTwoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ftu_page_two, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FtuPageTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated layout is added to root; with a null root nothing is
    // attached.
    return (FtuPageTwoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ftu_page_two, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FtuPageTwoBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FtuPageTwoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Fails with IllegalArgumentException when the view's tag is not one of the two ftu_page_two
    // tags.
    return (FtuPageTwoBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.ftu_page_two);
  }
}
