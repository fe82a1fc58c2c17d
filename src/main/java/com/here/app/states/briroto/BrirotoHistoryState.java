package com.here.app.states.briroto;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.briroto.android.a.ab;
import com.briroto.android.a.i;
import com.briroto.android.a.k;
import com.briroto.android.b.b_2;
import com.here.app.glympse.BrirotoWrapper;
import com.here.app.glympse.RecipientList;
import com.here.app.glympse.adapter.ExpandableGlympseAdapter;
import com.here.app.glympse.model.TicketModel;
import com.here.app.glympse.stats.GlympseStats;
import com.here.app.maps.R;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.events.GlympseEvent;
import com.here.components.analytics.events.ShareContent;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.ActivityState;
import com.here.components.states.StateIntentMatcher;
import com.here.components.utils.Utils;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.HerePlaceholderView;
import com.here.components.widget.OverlayMode;
import com.here.components.widget.StateView;
import com.here.components.widget.TopBarView;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.experience.OverlayPresenter;
import com.here.experience.topbar.DefaultTopBarController;
import com.here.experience.topbar.TopBarController;
import com.here.mapcanvas.states.MapStateActivity;

import java.util.Collections;

/**
 * Screen listing the Briroto tickets as expandable groups; the listener methods come from i, and
 * ticket actions reach the adapter through TicketActionListener.
 */
public class BrirotoHistoryState extends HereMapActivityState<HereMapOverlayView> implements i {

    private static final String CLASS_NAME = BrirotoHistoryState.class.getCanonicalName();

    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(BrirotoHistoryState.class) {
        @Override
        public final void setup() {
            // nothing to configure
        }
    };

    private ExpandableGlympseAdapter brirotoAdapter;

    private RecipientList<TicketModel<ab>> ticketModels;

    private ExpandableListView historyList;
    private MapStateActivity stateActivity;
    private BrirotoWrapper brirotoWrapper;
    private GlympseStats sendingHelper;

    public BrirotoHistoryState(MapStateActivity activity) {
        super(activity);
        this.stateActivity = activity;
        // getBrirotoWrapper is overridable and runs inside the constructor, so an override runs
        // before the subclass's own fields are initialised.
        this.brirotoWrapper = getBrirotoWrapper(activity);
        this.sendingHelper = new GlympseStats();
    }

    protected BrirotoWrapper getBrirotoWrapper(MapStateActivity activity) {
        return BrirotoWrapper.getInstance(activity);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        final CardDrawer cardDrawer = (CardDrawer) registerView(R.layout.briroto_history_drawer);
        cardDrawer.setScrollable(false);

        historyList = (ExpandableListView) findViewById(R.id.briroto_history_list);

        OverlayPresenter overlayPresenter = new OverlayPresenter(m_mapActivity, this);
        overlayPresenter.init();
        overlayPresenter.overlayMode = OverlayMode.FULLSCREEN;
        overlayPresenter.attachDrawer(cardDrawer);
        setMapOverlayId(R.layout.map_overlay_buttons);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with b(this) in onPause; keep the two calls symmetric.
        brirotoWrapper.briroto.a(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        brirotoWrapper.briroto.b(this);
    }

    @Override
    protected void onShow(final StateView stateView, Class<? extends ActivityState> lastState) {
        super.onShow(stateView, lastState);

        // Cancel any "invite failure" notifications when the user views the invite history.
        final NotificationManager stateManager = (NotificationManager)
                getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        BrirotoSendingState.cancelInviteFailedNotification(stateManager);

        HerePlaceholderView invisibleView
                = (HerePlaceholderView)findViewById(R.id.briroto_history_empty_list);
        invisibleView.setTitleText(R.string.live_briroto_empty_title);
        historyList.setEmptyView(invisibleView);
        // set up the adapter
        brirotoAdapter = createExpandableBrirotoAdapter();
        historyList.setAdapter(brirotoAdapter);
        brirotoAdapter.notifyDataSetChanged();

        // Returning true consumes the group click, so tapping a group header never expands or
        // collapses it.
        historyList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                        long id) {
                return true;
            }
        });

        historyList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        final int childPosition, long id) {
                ExpandableGlympseAdapter adapter = (ExpandableGlympseAdapter) parent
                        .getExpandableListAdapter();
                // Keeps at most one ticket selected across all groups. Tapping the selected ticket
                // clears it and leaves none selected. Null models are skipped.
                for (int groupIdx = 0; groupIdx < adapter.getGroupCount(); groupIdx++) {
                    for (int childIdx = 0; childIdx < adapter
                            .getChildrenCount(groupIdx); childIdx++) {
                        // scrub through every group and every child
                        TicketModel ticketModel = adapter.getTicketModel(groupIdx, childIdx);
                        if (ticketModel != null) {
                            if (groupIdx == groupPosition && childIdx == childPosition) {
                                // toggle selection if this is the one we picked
                                ticketModel.selected = !ticketModel.selected;
                            } else {
                                // deselect all other children
                                ticketModel.selected = false;
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                return true;
            }
        });

        brirotoAdapter.listener = new ExpandableGlympseAdapter.TicketActionListener() {

            @Override
            public void onDelete(TicketModel<ab> ticketModel) {
                ticketModel.ticket.v();
                ticketModel.selected = false;
                // DELETE_IN_PROGRESS is set here but never cleared in this class.
                ticketModel.setState(ExpandableGlympseAdapter.DELETE_IN_PROGRESS, true);
                showToast(R.string.live_briroto_ticket_deleted_feedback);
                brirotoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onExtend(TicketModel<ab> ticketModel) {
                ab ticket = ticketModel.ticket;
                int feedbackMessageId = R.string.live_briroto_ticket_extended_feedback;
                // 15 * 60 * 1000 = 900,000 ms; the limit below is 4 * 60 * 60 * 1000 = 14,400,000
                // ms.
                int durationMs = 15 * 60 * 1000; // extend by 15 minutes
                int maxAllowedDurationMs = 4 * 60 * 60 * 1000;

                // This check only picks the feedback text; the extension is still attempted.
                // Example: if k() returns 13,500,000, the sum is 14,400,000, which meets the limit
                // and selects the beyond-limit message.
                if (ticket.k() + durationMs >= maxAllowedDurationMs) {
                    // extending this ticket goes beyond max, show another message.
                    feedbackMessageId = R.string.live_briroto_ticket_extended_beyond_limit_feedback;
                }

                // EXTEND_IN_PROGRESS is cleared again on both outcomes, because b(durationMs)
                // returns before the toast is chosen.
                ticketModel.setState(ExpandableGlympseAdapter.EXTEND_IN_PROGRESS, true);
                if (ticket.b(durationMs)) {
                    ticketModel.setState(ExpandableGlympseAdapter.EXTEND_IN_PROGRESS, false);
                    showToast(feedbackMessageId);
                } else {
                    ticketModel.setState(ExpandableGlympseAdapter.EXTEND_IN_PROGRESS, false);
                    showToast(R.string.live_briroto_ticket_edit_negative_feedback);
                }
                brirotoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onExpired(TicketModel<ab> ticketModel) {
                ab ticket = ticketModel.ticket;
                // The analytics event is logged only when u() returns true; otherwise only the
                // negative toast is shown.
                if (ticket.u()) {
                    ticketModel.selected = false;
                    showToast(R.string.live_briroto_ticket_expired_feedback);

                    ShareContent shareContent;
                    if (ticket.p() != null) {
                        shareContent = ShareContent.POSITION;
                    } else {
                        shareContent = ShareContent.POSITIONANDDESTINATION;
                    }
                    Analytics.log(new GlympseEvent(shareContent,
                            GlympseEvent.Reason.SENDERSTOPPED));
                } else {
                    showToast(R.string.live_briroto_ticket_edit_negative_feedback);
                }
                brirotoAdapter.notifyDataSetChanged();
            }
        };
    }

    @Override
    protected TopBarController<TopBarView> createTopBarController() {
        return new DefaultTopBarController(
                Utils.checkNotNull(m_mapActivity),
                Utils.checkNotNull(getResources().getString(R.string.live_briroto_history_drawer_title)));
    }

    protected ExpandableGlympseAdapter createExpandableBrirotoAdapter() {
        // A null result from b() yields an empty list rather than a null one. ticketModels is
        // replaced here and is the list that eventsOccurred edits.
        b_2 tickets = brirotoWrapper.briroto.s().b();
        ticketModels = getAllTicketsUiModels(
                tickets == null ? new RecipientList<ab>() :
                        new RecipientList<ab>(Collections.<ab>list(tickets.elements())));
        return new ExpandableGlympseAdapter(stateActivity, ticketModels, brirotoWrapper);
    }

    /**
     * Return a list of ticket models for each ticket.  Select the first eligible ticket in the
     * list to be the "selected ticket".
     *
     * @param tickets the tickets to populate the list with
     * @return models for all of the tickets in the input list
     */
    protected static RecipientList<TicketModel<ab>> getAllTicketsUiModels(
            RecipientList<ab> tickets) {

        return tickets.map(new RecipientList.RecipientNameMapper<ab, TicketModel<ab>>() {
            // This flag is shared by all calls on this mapper instance, so at most one model is
            // selected. If h() is false for every ticket, none is selected.
            boolean hasSelected = false;

            @Override
            public TicketModel<ab> map(ab ticket) {
                final TicketModel<ab> ticketModel = new TicketModel<>(ticket);
                // select the first available ticket to trail
                if (ticket.h() && !this.hasSelected) {
                    this.hasSelected = true;
                    ticketModel.selected = true;
                }
                return ticketModel;
            }
        });
    }

    /**
     * Listens for Briroto events and updates the UI if needed.
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public void eventsOccurred(k briroto,
                                          int type, int code, Object source) {
        // Only type 1 events whose code has bit 0x40000 set remove a model. The adapter is
        // refreshed for every event, whatever its type.
        if (type == 1 && (code & 0x40000) != 0) {

            // remove the model of the ticket the event refers to
            for (TicketModel<ab> ticketModel : ticketModels) {
                if (ticketModel.ticket == source) {
                    ticketModels.remove(ticketModel);
                }
            }
        }
        brirotoAdapter.notifyDataSetChanged();
    }

    /**
     * The argument is a string resource id such as R.string.live_briroto_ticket_deleted_feedback,
     * not text.
     */
    protected void showToast(int brirotoHistoryState) {
        Toast.makeText(getContext(), brirotoHistoryState, Toast.LENGTH_SHORT).show();
    }
}
