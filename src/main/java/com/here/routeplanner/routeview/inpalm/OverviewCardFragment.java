/*
 * Runs a route overview card whose drawer holds a pager and whose button group sits below it.
 * onCreateView builds the view: it collapses the drawer instantly, registers the subclass's page
 * listener and sends button clicks to the listener. onDestroyView undoes this and nulls the views.
 * The model can arrive before or after the view exists. onModelUpdated stores it, and whichever of
 * onModelUpdated and onCreateView runs while both model and pager are present fills the pager
 * through showModel. Subclasses supply the listener class, the adapter and the page listener.
 */
package com.here.routeplanner.routeview.inpalm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.here.components.routeplanner.R;
import com.here.components.routing.Route;
import com.here.components.states.StateFragmentListenerResolver;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.Action;
import com.here.components.widget.ActionButtonGroup;
import com.here.components.widget.ActionButtonGroupModel;
import com.here.components.widget.AttachedVerticalView;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.CardFragment;
import com.here.components.widget.DrawerState;
import com.here.components.widget.FragmentListenerResolver;
import com.here.components.widget.HereDrawerContentView;
import com.here.components.widget.TransitionStyle;
import com.here.utils.Preconditions;

/**
 * Base of the route overview's cards: a card drawer holding a pager of pages of one view model,
 * and below it, on screen whatever the drawer's state, the action buttons of the route shown. The listener (the overview state) hands the model
 * and the Gear connection in when the card attaches.
 */
public abstract class OverviewCardFragment<L extends OverviewCardFragment.Listener, M extends ViewModel<?>>
        extends CardFragment<L> {

    public interface Listener extends CardFragment.Listener {
        void onActionSelected(@NonNull Action action);
    }

    /**
     * Null until the listener hands a model in.
     */
    @Nullable
    public M m_model;

    /**
     * Lives as long as the fragment rather than its view, so the Gear adapter set in
     * onGearConnected survives a rebuilt view and is used each time buttons are converted.
     */
    @NonNull
    public final GearActionConverter m_gearActionConverter = new GearActionConverter();

    /**
     * The three view fields are set in onCreateView and nulled in onDestroyView; the getters below
     * throw through checkNotNull when called outside that window.
     */
    @Nullable
    public CardDrawer m_cardDrawer;

    @Nullable
    public ViewPager m_cardPager;

    @Nullable
    public ActionButtonGroup m_buttonGroup;

    @NonNull
    public abstract Class<L> getListenerClass();

    @NonNull
    public abstract PagerAdapter getPagerAdapter();

    @NonNull
    public abstract ViewPager.SimpleOnPageChangeListener getPageChangeListener();

    @NonNull
    @Override
    public FragmentListenerResolver getListenerResolver() {
        StateFragmentListenerResolver resolver = new StateFragmentListenerResolver();
        resolver.setListenerClass(getListenerClass());
        return resolver;
    }

    @NonNull
    @Override
    public AttachedVerticalView.AttachedBottomView getAttachedBottomView() {
        // The card drawer is the attached bottom view, so this throws if asked for before
        // onCreateView or after onDestroyView.
        return getCardDrawer();
    }

    @NonNull
    @Override
    public CardDrawer getCardDrawer() {
        return Preconditions.checkNotNull(m_cardDrawer, "CardDrawer not set");
    }

    @NonNull
    public ViewPager getCardPager() {
        return Preconditions.checkNotNull(m_cardPager, "Card pager not set");
    }

    @NonNull
    public HereDrawerContentView getDrawerContentView() {
        // The cast requires the drawer's content view in the layout to be a HereDrawerContentView,
        // otherwise a ClassCastException is thrown.
        return (HereDrawerContentView) getCardDrawer().getContentView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.inpalm_overview_card, container, false);
        m_cardDrawer = root.findViewById(R.id.overviewCardDrawer);
        // The collapsed snap point comes from the theme's medium header height, and the drawer is
        // placed there without animation so the card starts collapsed.
        m_cardDrawer.setSnapPoint(DrawerState.COLLAPSED, CardDrawer.createCollapsedSnapPoint(
                getContext(),
                ThemeUtils.getDimensionPixelSize(getContext(), R.attr.drawerHeaderHeightMedium)));
        m_cardDrawer.setState(DrawerState.COLLAPSED, TransitionStyle.INSTANT);
        m_cardPager = m_cardDrawer.findViewById(R.id.cardPager);
        // The subclass must return the same listener instance on each call, or the removal in
        // onDestroyView will not match this registration.
        m_cardPager.addOnPageChangeListener(getPageChangeListener());
        m_buttonGroup = root.findViewById(R.id.overviewButtonGroup);
        m_buttonGroup.setOnButtonClickedListener(action -> {
            // getListener may return null, in which case the click is dropped.
            L listener = getListener();
            if (listener != null) {
                listener.onActionSelected(action);
            }
        });
        // A model handed in before the view existed is applied now, since onModelUpdated skipped
        // the pager then.
        if (m_model != null) {
            showModel();
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs before the pager field is cleared, so getCardPager still succeeds here.
        getCardPager().removeOnPageChangeListener(getPageChangeListener());
        m_cardPager = null;
        m_buttonGroup = null;
        m_cardDrawer = null;
    }

    /**
     * A new model replaces the pages; the pager then shows the model's selected item.
     */
    public void onModelUpdated(@Nullable M model) {
        m_model = model;
        // Without a pager the model is only stored and onCreateView shows it later; a null model
        // is stored but leaves the old pages in place.
        if (m_cardPager != null && model != null) {
            showModel();
        }
    }

    /**
     * A null adapter drops the send-to-Gear button.
     */
    public void onGearConnected(@Nullable GearConnectionSendAdapter adapter) {
        m_gearActionConverter.setGearAdapter(adapter);
    }

    private void showModel() {
        ViewPager pager = getCardPager();
        // A new adapter each time, so the pager rebuilds every page from the current model. The
        // max clamps a negative selectedIndex, e.g. -1, to the first page, 0.
        pager.setAdapter(getPagerAdapter());
        pager.setCurrentItem(Math.max(0, Preconditions.checkNotNull(m_model).selectedIndex), false);
    }

    /**
     * Shows the action buttons of the route; without a route the group is hidden.
     */
    public void bindButtonGroupModel(@Nullable Route route) {
        // Before onCreateView or after onDestroyView there is no group, so the call does nothing.
        if (m_buttonGroup == null) {
            return;
        }
        // A new converter each call turns the route into buttons using the shared Gear converter,
        // so a change of Gear adapter shows only on the next call.
        m_buttonGroup.setButtons(route == null ? ActionButtonGroupModel.getBuilder().build()
                : new OverviewActionButtonGroupModelConverter(getContext(), m_gearActionConverter)
                        .convert(route));
    }
}
