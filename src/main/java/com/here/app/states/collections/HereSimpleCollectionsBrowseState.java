/*
 * Base state for browsing the user's collections in a card drawer. onStart sets m_title to the
 * generic collections string, and the top bar controller reads it when it builds the bar, together
 * with a back action and a create-collection action. Each onShow makes the drawer non-scrollable,
 * jumps it to fullscreen in the horizontal layout, and attaches a new DrawerStateBehavior whose
 * landing state is fullscreen. New collections are created through a dialog that is shown only to
 * a signed-in user and reloads the list when done.
 */
package com.here.app.states.collections;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.collections.CollectionsBrowseIntent;
import com.here.app.components.widget.UiStubData;
import com.here.app.maps.R;
import com.here.collections.dialogs.CreateCollectionDialogHelper;
import com.here.collections.models.CollectionModel;
import com.here.collections.states.SimpleCollectionsBrowseState;
import com.here.components.account.HereAccountManager;
import com.here.components.collections.CollectionManager;
import com.here.components.states.ActivityState;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereTopBarView;
import com.here.components.widget.TopBarView;
import com.here.components.widget.TransitionStyle;
import com.here.experience.DrawerStateBehavior;
import com.here.experience.topbar.BaseTopBarController;
import com.here.mapcanvas.states.MapStateActivity;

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
     * Replaced with a new instance on every onShow.
     */
    public DrawerStateBehavior cardDrawerHelper;

    /**
     * Title read by the top bar controller. onStart sets it, and subclasses may overwrite it after
     * calling super.onStart.
     */
    public String m_title;

    public HereSimpleCollectionsBrowseState(@NonNull MapStateActivity mapActivity,
                                            @NonNull CollectionManager collectionManager) {
        super(mapActivity, collectionManager);
    }

    @Override
    public void startCollectionDetails(@NonNull CollectionModel collectionModel) {
        // Opens the details state for the chosen collection through an intent carrying its id,
        // name, description and place count.
        start(ViewCollectionDetailsStateIntent.fromCollectionModel(collectionModel));
    }

    @Override
    public void onShow(@NonNull TransitionStyle previousState,
                       @Nullable Class<? extends ActivityState> requestState) {
        super.onShow(previousState, requestState);

        // Read through the static accessor and may be null. In that case the drawer settings below
        // are skipped, but the helper is still created.
        final CardDrawer cardDrawer = getCardDrawer(this);
        if (null != cardDrawer) {
            // disable the default scroll behavior of the drawer
            cardDrawer.setScrollable(false);

            // Horizontal layout only: the content offset is reset and the drawer jumps to
            // fullscreen with no animation.
            if (getStateIntent() instanceof CollectionsBrowseIntent
                    && ((CollectionsBrowseIntent) getStateIntent()).layout
                    == CollectionsBrowseIntent.Layout.HORIZONTAL) {
                // horizontal layout configuration
                cardDrawer.getContentView().setTranslationX(0);

                cardDrawer.setState(DrawerState.FULLSCREEN,
                                    TransitionStyle.INSTANT);
            }
        }

        // Built anew on each show and bound to this state and to the drawer found above.
        cardDrawerHelper = new DrawerStateBehavior(m_mapActivity,
                                                         this);

        cardDrawerHelper.setDrawer(cardDrawer);
        cardDrawerHelper.setDrawerLandingState(DrawerState.FULLSCREEN);
        // The helper listens to this state; it does not move the drawer to its landing state by
        // itself when shown.
        cardDrawerHelper.startListeningState();
        cardDrawerHelper.setDrawerStateToLandingStateOnShow(false);
    }

    @Override
    @Nullable
    public BaseTopBarController<TopBarView> createTopBarController() {
        // The bar is filled when the controller initialises it, so it shows whatever m_title holds
        // at that moment.
        return new BaseTopBarController<TopBarView>() {

            @Override
            public void initView(@NonNull TopBarView topBarView) {
                topBarView.setTitleText(m_title);
                // Both a back action and a create action are added; the create action forwards to
                // onClickCreateCollectionButton.
                topBarView.setAction(createDefaultBackButtonBehavior(m_activity));
                topBarView.setAction(new HereTopBarView.CreateCollectionAction() {
                    @Override
                    public void onClick() {
                        onClickCreateCollectionButton();
                    }
                });
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        // m_title and the visible title are set together, because initView may already have run
        // with an older value.
        String title = m_title = getString(R.string.app_collections);
        TopBarView topBarView = getTopBarView();
        if (topBarView != null) {
            topBarView.setTitleText(title);
        }
    }

    /**
     * Static accessor for the inherited cardDrawer field, used by onShow.
     */
    public static CardDrawer getCardDrawer(HereSimpleCollectionsBrowseState state) {
        return state.cardDrawer;
    }

    public void onClickCreateCollectionButton() {

        // The dialog helper is built before the sign-in check but is shown only when that check
        // passes.
        CreateCollectionDialogHelper dialog =
                new CreateCollectionDialogHelper(collectionService, m_mapActivity);
        CreateCollectionDialogHelper.EventListener callback =
                (collection, result) -> {
                    // After a collection is created the list is reloaded and the dialog is
                    // always told the result was OK.
                    reloadCollections();
                    result.onComplete(CollectionManager.ResponseStatus.OK);
                };

        // A signed-out user only causes an error log; no dialog appears and nothing is reloaded.
        if (!HereAccountManager.isSignedIn()) {
            Log.e(TAG,
                  "Create collection dialog should only be called when signed in");
        } else {
            dialog.show(callback);
        }
    }

}
