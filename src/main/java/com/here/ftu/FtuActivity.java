package com.here.ftu;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.here.app.AppServices;
import com.here.app.ftu.AppFtuDelegate;
import com.here.components.analytics.FtuFinishedEvent;
import com.here.components.analytics.FtuStartedEvent;
import com.here.ftu.adapter.FtuPagerAdapter;
import com.here.ftu.callbacks.FtuCallback;
import com.here.ftu.delegate.FtuDelegate;
import com.here.ftu.pages.FtuEndPage;
import com.here.ftu.pages.FtuPage;
import com.here.ftu.pages.FtuSecondPage;
import com.here.ftu.pages.FtuStartPage;
import com.here.ftu.pages.FtuThirdPage;
import com.here.ftu.viewmodels.ViewPagerViewModel;
import com.here.ftu.viewpager.NonClickableTabLayout;
import com.here.ftu.viewpager.NonSwipeableFtuViewPager;
import com.here.permissions.ApplicationPermissions;

import com.here.components.location.AddressFormatter;

import i.d_2;
import i.g_2;
import i.q.c.i_2;

import java.util.HashMap;
import java.util.List;

/**
 * A first time use experience activity that presents its pages in a view pager.
 */
public final class FtuActivity extends AppCompatActivity implements FtuCallback {

    /**
     * The view model is created on the first call to getViewModel, through ViewModelInitializer.
     */
    public final d_2 viewModelLazy = new g_2<>(new ViewModelInitializer(), null, 2);

    /**
     * Views found by findCachedView, keyed by id. The map is created on first use.
     */
    public HashMap viewCache;

    /**
     * Lazily creates the view model of this activity.
     */
    private final class ViewModelInitializer extends i_2 implements i.q.b.a {
        ViewModelInitializer() {
            super(0);
        }

        @Override
        public Object a() {
            return (ViewPagerViewModel) ViewModelProviders.of(FtuActivity.this)
                    .get(ViewPagerViewModel.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the screen to portrait unless the delegate allows rotation.
        if (!((AppFtuDelegate) FtuDelegate.Companion.getInstance()).isRotationAllowed())
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.ftu_main);

        // The view model outlives activity recreation, so this start block runs once per flow. The
        // start event is also guarded by a flag in ApplicationPermissions, so it is sent at most
        // once.
        if (!getViewModel().isStarted()) {
            FtuDelegate.Model ftuModel =
                    (AppFtuDelegate.AppModel) ((AppFtuDelegate) FtuDelegate.Companion.getInstance()).getModel();

            ApplicationPermissions applicationPermissions =
                    AppServices.getInstance().applicationPermissions;
            if (!applicationPermissions.isFtuStartTracked()) {
                AddressFormatter.send(new FtuStartedEvent());
                applicationPermissions.setFtuStartTracked(true);
            }
            getViewModel().setStarted(true);
        }

        getViewModel().setCallback(this);

        NonSwipeableFtuViewPager viewPager =
                (NonSwipeableFtuViewPager) findCachedView(R.id.viewPager);
        // An adapter is set only when the pager lacks an FtuPagerAdapter. Pages appear in the
        // order start, second, third, end.
        if (!(viewPager.getAdapter() instanceof FtuPagerAdapter)) {
            NonSwipeableFtuViewPager viewPager2 =
                    (NonSwipeableFtuViewPager) findCachedView(R.id.viewPager);
            FragmentManager fm = getSupportFragmentManager();
            FtuPage[] tabsConfig = {FtuStartPage.Companion.newInstance(), FtuSecondPage.Companion.newInstance(),
                    FtuThirdPage.Companion.newInstance(), FtuEndPage.Companion.newInstance()};
            List tabs = tabsConfig.length > 0 ? h.b.o.c.a(tabsConfig) : i.m.i_2.a_4;
            viewPager2.setAdapter((PagerAdapter) (new FtuPagerAdapter(fm, tabs)));
        }

        NonClickableTabLayout tabLayout = (NonClickableTabLayout) findCachedView(R.id.tabLayout);
        NonSwipeableFtuViewPager viewPager3 =
                (NonSwipeableFtuViewPager) findCachedView(R.id.viewPager);
        // Passing true makes the tabs refresh whenever the pager's adapter changes.
        tabLayout.setupWithViewPager((ViewPager) viewPager3, true);
    }

    /**
     * A null lookup result is stored as well, but it reads back as null, so a missing id is looked
     * up again on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Advances one page with a smooth scroll. Without an adapter the count is 0, so the flow
     * finishes instead.
     */
    @Override
    public void onNext() {

        NonSwipeableFtuViewPager viewPager2 =
                (NonSwipeableFtuViewPager) findCachedView(R.id.viewPager);
        int currentItem2 = viewPager2.getCurrentItem();
        int pagerSize2;
        NonSwipeableFtuViewPager viewPager3 =
                (NonSwipeableFtuViewPager) findCachedView(R.id.viewPager);
        PagerAdapter adapter = viewPager3.getAdapter();
        pagerSize2 = adapter != null ? adapter.getCount() : 0;

        if (currentItem2 < pagerSize2) {
            NonSwipeableFtuViewPager targetPager = (NonSwipeableFtuViewPager) this.findCachedView(R.id.viewPager);
            NonSwipeableFtuViewPager viewPager4 =
                    (NonSwipeableFtuViewPager) findCachedView(R.id.viewPager);

            targetPager.setCurrentItem(viewPager4.getCurrentItem() + 1, true);
        } else {
            onFinish();
        }
    }

    /**
     * Order matters here: send the finished event, apply both choices from the view model, report
     * completion to the delegate, and only then close the activity.
     */
    @Override
    public void onFinish() {
        FtuDelegate.Model ftuModel =
                (AppFtuDelegate.AppModel) ((AppFtuDelegate) FtuDelegate.Companion.getInstance()).getModel();
        AddressFormatter.send(new FtuFinishedEvent());

        FtuDelegate ftuActionCatcher = FtuDelegate.Companion.getInstance();
        boolean primaryChoice = getViewModel().getPrimaryChoice();
        boolean secondaryChoice = getViewModel().getSecondaryChoice();
        ((AppFtuDelegate) ftuActionCatcher).applyChoices(primaryChoice, secondaryChoice);

        ((AppFtuDelegate) FtuDelegate.Companion.getInstance()).onCompleted(this);
        finish();
    }

    public final ViewPagerViewModel getViewModel() {
        d_2 lazy = this.viewModelLazy;
        return (ViewPagerViewModel) lazy.getValue();
    }

    /**
     * On the first page, Back cancels the flow through the delegate and closes the activity. On
     * any other page it moves back one page.
     */
    @Override
    public void onBackPressed() {
        NonSwipeableFtuViewPager viewPager = (NonSwipeableFtuViewPager) findCachedView(R.id.viewPager);
        if (viewPager.getCurrentItem() == 0) {
            ((AppFtuDelegate) FtuDelegate.Companion.getInstance()).onCancelled(this);
            this.finish();
        } else {
            NonSwipeableFtuViewPager viewPager2 = (NonSwipeableFtuViewPager) findCachedView(R.id.viewPager);
            NonSwipeableFtuViewPager viewPager3 = (NonSwipeableFtuViewPager) findCachedView(R.id.viewPager);
            viewPager2.setCurrentItem(viewPager3.getCurrentItem() - 1, true);
        }
    }

    @Override
    public void onDestroy() {
        // The view model is released on every destroy, before the superclass handles it.
        getViewModel().release();
        super.onDestroy();
    }
}
