package com.here.app.states.collections;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.collections.CollectionsBrowseIntent;
import com.here.app.components.widget.UiStubData;
import com.here.app.maps.R;
import com.here.collections.states.SimpleCollectionsBrowseState;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.HereTopBarView;
import com.here.components.widget.TopBarView;
import com.here.mapcanvas.states.MapStateActivity;

import app.core.collections.dialogs.CreateCollectionDialog;
import app.core.collections.map.CollectionsMapLayerManager;
import app.core.components.account.AccountUtils;
import app.core.components.collections.CollectionService;
import app.core.components.drawer.Drawer;
import com.here.components.widget.DrawerState;
import app.core.components.drawer.DrawerStateChange;
import app.core.components.drawer.DrawerStateListener;
import app.core.components.drawer.DrawerViewAnimators;
import app.core.components.drawer.SimpleDrawerStateListener;
import app.core.components.drawer.StateHost;
import app.core.components.states.State;
import app.core.components.util.Preconditions;
import app.core.map.MapControlsHelper;
import app.core.map.topbar.TopBarController;
import app.core.ui.topbar.AppTopBarController;

public class HereSimpleCollectionsBrowseState
        extends
        SimpleCollectionsBrowseState {

    /**
     * Shown by the side menu while it switches to the collections.
     */
    @NonNull
    public static final UiStubData UI_STUB = new UiStubData() {
        @Override
        public int getLayoutId() {
            return R.layout.fake_light_drawer;
        }

        @Override
        public int getTitleResourceId() {
            return R.string.app_collections;
        }
    };

    /**
     * One-shot listener: on the first FULLSCREEN event it hooks the animation, if any, and then
     * unregisters itself.
     */
    @NonNull
    public final DrawerStateListener drawerStateListener = new SimpleDrawerStateListener() {

        // Removes itself when the animation ends or is cancelled, so it is never left attached to
        // the animator.
        public final Animator.AnimatorListener listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                animation.removeListener(this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animation.removeListener(this);
            }
        };

        @Override
        public void onDrawerStateChanged(@NonNull Drawer drawer,
                                         @NonNull DrawerStateChange event) {
            if (event.state == DrawerState.FULLSCREEN) {
                ValueAnimator animator = event.animator;
                if (event.transition == StateHost.ANIMATED && animator != null) {
                    animator.addListener(listener);
                }
                getCardDrawer(HereSimpleCollectionsBrowseState.this)
                        .removeDrawerStateListener(this);
            }
        }
    };
    public MapControlsHelper cardDrawerHelper;

    @NonNull
    public final CollectionsMapLayerManager mapLayerOwnership;

    public AppTopBarController m_topBarController;

    /**
     * Constructs a HereSimpleCollectionsBrowseState object.
     *
     * @param mapActivity the hosting activity
     */
    public HereSimpleCollectionsBrowseState(@NonNull MapStateActivity mapActivity,
                                            @NonNull CollectionService collectionManager) {
        super(mapActivity, collectionManager);

        // The layer is acquired in onResume, released in onPause and destroyed in onDestroy; those
        // calls must stay paired.
        mapLayerOwnership = new CollectionsMapLayerManager(m_activity, mapCanvasView);
    }

    @Override
    public void onShow(@NonNull StateHost previousState,
                       @Nullable Class<? extends State> requestState) {
        super.onShow(previousState, requestState);

        final CardDrawer cardDrawer = getCardDrawer(this);
        if (null != cardDrawer) {
            // disable the default scroll behavior of the drawer
            cardDrawer.setScrollable(false);

            // Horizontal layout only: the content offset is reset and the drawer jumps to
            // fullscreen with no animation before a view animator is installed.
            if (stateIntent instanceof CollectionsBrowseIntent
                    && ((CollectionsBrowseIntent) stateIntent).layout == CollectionsBrowseIntent.Layout2.HORIZONTAL) {
                // horizontal layout configuration
                cardDrawer.getContentView().setTranslationX(0);

                cardDrawer.setState(DrawerState.FULLSCREEN,
                                    StateHost.INSTANT);

                cardDrawer.setViewAnimator(DrawerViewAnimators.create());
            }
        }

        // A new helper is created on every onShow, replacing the previous one.
        cardDrawerHelper = new MapControlsHelper(m_mapActivity,
                                                         this);

        cardDrawerHelper.attachDrawer(cardDrawer);
        cardDrawerHelper.targetState = DrawerState.FULLSCREEN;
        // The helper is its own controls listener; it starts enabled but does not show itself
        // automatically.
        cardDrawerHelper.controls.listener = cardDrawerHelper;

        cardDrawerHelper.autoShow = false;
        cardDrawerHelper.setEnabled(true);
    }

    @Override
    @Nullable
    public TopBarController<TopBarView> createTopBarController() {
        // Kept in a field because onStart and subclasses set the title through it, so this must
        // run before onStart.
        m_topBarController = new AppTopBarController() {

            @Override
            public void configureView(@NonNull TopBarView topBarView) {
                topBarView.setAction(new HereTopBarView.CreateCollectionAction() {
                    @Override
                    public void onClick() {
                        onClickCreateCollectionButton();
                    }
                });
            }
        };
        return m_topBarController;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subclasses may overwrite this title after calling super.onStart().
        String title = m_topBarController.title = getString(R.string.app_collections);
        TopBarView topBarView = m_topBarController.topBarView;
        if (topBarView != null) {
            topBarView.setTitleText(title);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The listener is removed on pause, whether or not it has already removed itself.
        cardDrawer.removeDrawerStateListener(drawerStateListener);

        m_mapActivity.releaseMapLayerOwnership(this,
                                               mapLayerOwnership.mapLayer);
    }

    @Override
    public void onResume() {
        super.onResume();
        m_mapActivity.acquireMapLayerOwnership(this,
                                               mapLayerOwnership.mapLayer);
    }

    @Override
    public void onDestroy() {
        mapLayerOwnership.destroy();
        super.onDestroy();
    }

    /**
     * Static accessor so the anonymous drawer listener can reach the drawer field.
     */
    public static CardDrawer getCardDrawer(HereSimpleCollectionsBrowseState state) {
        return state.cardDrawer;
    }

    public void onClickCreateCollectionButton() {

        CollectionService collectionsManager = CollectionService.INSTANCE;
        Preconditions.checkNotNull(collectionsManager);
        MapStateActivity mapActivity = m_mapActivity;
        Preconditions.checkNotNull(mapActivity);

        CreateCollectionDialog dialog = new CreateCollectionDialog(collectionsManager, mapActivity);
        CreateCollectionDialog.Callback callback =
                (collection, result) -> {
                    // After a collection is created the service is refreshed and the dialog is
                    // always told the result was OK.
                    CollectionService.INSTANCE.refresh((CollectionService.CollectionsCallback) null, 15);
                    result.setResult(CollectionService.ServiceResult.OK);
                };

        // When not signed in, nothing is shown; the call is only logged.
        if (!AccountUtils.isSignedIn()) {
            Log.e("g.h.b.b.n",
                  "Create collection dialog should only be called when signed in");
        } else {
            dialog.show("", callback);
        }
    }

}
