/*
 * Runs the first time use flow: four page fragments in a non-swipeable view pager with a tab
 * indicator. The activity registers itself as the view model's navigator, taking toNext and
 * toResult calls, while the back button steps back or aborts. The view model is created lazily,
 * survives activity recreation and holds the started flag and consent choices, which toResult
 * hands to FtuModule before finishing. Views are looked up by id once and then kept in a map.
 */
package com.here.ftu;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.here.ftu.communication.FtuModule;
import com.here.ftu.navigators.ViewPagerNavigator;
import com.here.ftu.pages.FtuPageFourFragment;
import com.here.ftu.pages.FtuPageOneFragment;
import com.here.ftu.pages.FtuPageThreeFragment;
import com.here.ftu.pages.FtuPageTwoFragment;
import com.here.ftu.pages.PageFragment;
import com.here.ftu.viewmodels.ViewPagerViewModel;
import com.here.ftu.viewpager.NonClickableTabLayout;
import com.here.ftu.viewpager.NonSwipeableFtuViewPager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.List;

/**
 * A first time use experience activity that presents its pages in a view pager.
 */
public final class FtuActivity extends AppCompatActivity implements ViewPagerNavigator {

    /**
     * Lazy, so ViewModelProvider is first used by getViewModel in onCreate, after super.onCreate.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new ViewModelInitializer());

    /**
     * Maps view ids to views. It is created on first lookup.
     */
    public HashMap viewCache;

    /**
     * Lazily creates the view model of this activity.
     */
    private final class ViewModelInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
        ViewModelInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new ViewModelProvider(FtuActivity.this)
                    .get(ViewPagerViewModel.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the screen to portrait unless the module allows landscape.
        if (!FtuModule.Companion.getInstance().allowLandscapeMode())
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.ftu_main);

        // The view model outlives activity recreation, so this start block runs once per flow. The
        // start event is also guarded by a persisted flag of the module, so it is sent at most
        // once.
        if (!getViewModel().isFtuRotated()) {
            FtuModule.Companion.getInstance().getAnalytics().onFtuStarted();
            getViewModel().setFtuRotated(true);
        }

        // Set on every creation, because the surviving view model would otherwise keep a navigator
        // reference to a destroyed activity.
        getViewModel().setNavigator(this);

        NonSwipeableFtuViewPager viewPager =
                (NonSwipeableFtuViewPager) findCachedView(R.id.viewPager);
        // Adds the four-page adapter only when the pager does not already hold the flow's
        // PagerAdapter, so an existing adapter is not replaced.
        if (!(viewPager.getAdapter() instanceof com.here.ftu.adapters.PagerAdapter)) {
            NonSwipeableFtuViewPager viewPager2 =
                    (NonSwipeableFtuViewPager) findCachedView(R.id.viewPager);
            FragmentManager fm = getSupportFragmentManager();
            PageFragment[] tabsConfig = {FtuPageOneFragment.Companion.newInstance(), FtuPageTwoFragment.Companion.newInstance(),
                    FtuPageThreeFragment.Companion.newInstance(), FtuPageFourFragment.Companion.newInstance()};
            // The array always has four pages, so the asList branch is the one taken.
            List tabs = tabsConfig.length > 0 ? kotlin.collections.ArraysKt.asList(tabsConfig) : kotlin.collections.CollectionsKt.emptyList();
            viewPager2.setAdapter(new com.here.ftu.adapters.PagerAdapter(fm, tabs));
        }

        NonClickableTabLayout tabLayout = (NonClickableTabLayout) findCachedView(R.id.tabLayout);
        NonSwipeableFtuViewPager viewPager3 =
                (NonSwipeableFtuViewPager) findCachedView(R.id.viewPager);
        // Passing true lets the tabs refresh when the pager's adapter changes.
        tabLayout.setupWithViewPager(viewPager3, true);
    }

    /**
     * If findViewById returns null, the null is stored too, and the lookup runs again on the next
     * call because a null entry is not treated as a hit.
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

    @Override
    public void toNext() {

        NonSwipeableFtuViewPager viewPager2 =
                (NonSwipeableFtuViewPager) findCachedView(R.id.viewPager);
        int currentItem = viewPager2.getCurrentItem();
        int pagerSize;
        NonSwipeableFtuViewPager viewPager3 =
                (NonSwipeableFtuViewPager) findCachedView(R.id.viewPager);
        PagerAdapter adapter = viewPager3.getAdapter();
        pagerSize = adapter != null ? adapter.getCount() : 0;

        // The else branch runs only when the current index is not below the page count, for
        // example with no adapter, where the count is 0 and the index is 0.
        if (currentItem < pagerSize) {
            NonSwipeableFtuViewPager targetPager = (NonSwipeableFtuViewPager) this.findCachedView(R.id.viewPager);
            NonSwipeableFtuViewPager viewPager4 =
                    (NonSwipeableFtuViewPager) findCachedView(R.id.viewPager);

            targetPager.setCurrentItem(viewPager4.getCurrentItem() + 1, true);
        } else {
            toResult();
        }
    }

    @Override
    public void toResult() {
        // The finished event comes first, then the consent choices from the view model go to the
        // module, then completion is reported and the activity closes.
        FtuModule.Companion.getInstance().getAnalytics().onFtuFinished();

        FtuModule ftuActionCatcher = FtuModule.Companion.getInstance();
        boolean primaryChoice = getViewModel().isTosAccepted();
        boolean secondaryChoice = getViewModel().isTrafficAccepted();
        ftuActionCatcher.onConsentsChanged(primaryChoice, secondaryChoice);

        FtuModule.Companion.getInstance().onFtuCompleted(this);
        finish();
    }

    public final ViewPagerViewModel getViewModel() {
        Lazy lazy = this.viewModelLazy;
        return (ViewPagerViewModel) lazy.getValue();
    }

    @Override
    public void onBackPressed() {
        NonSwipeableFtuViewPager viewPager = (NonSwipeableFtuViewPager) findCachedView(R.id.viewPager);
        // Back on the first page aborts the whole flow. On any other page it scrolls back one
        // page.
        if (viewPager.getCurrentItem() == 0) {
            FtuModule.Companion.getInstance().onFtuAborted(this);
            this.finish();
        } else {
            NonSwipeableFtuViewPager viewPager2 = (NonSwipeableFtuViewPager) findCachedView(R.id.viewPager);
            NonSwipeableFtuViewPager viewPager3 = (NonSwipeableFtuViewPager) findCachedView(R.id.viewPager);
            viewPager2.setCurrentItem(viewPager3.getCurrentItem() - 1, true);
        }
    }

    @Override
    public void onDestroy() {
        // The view model is told before the parent class tears the activity down.
        getViewModel().onActivityDestroyed();
        super.onDestroy();
    }
}
