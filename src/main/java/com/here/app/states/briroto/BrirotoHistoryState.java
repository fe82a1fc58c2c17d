package com.here.app.states.briroto;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.briroto.android.api.GEventListener;
import com.briroto.android.api.GEventSink;
import com.briroto.android.api.GTicket;
import com.briroto.android.core.GArray;
import com.here.app.glympse.BrirotoWrapper;
import com.here.app.glympse.RecipientList;
import com.here.app.glympse.adapter.ExpandableGlympseAdapter;
import com.here.app.glympse.model.TicketModel;
import com.here.app.glympse.util.GlympseStats;
import com.here.app.maps.R;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent.GlympseEvent;
import com.here.components.analytics.AnalyticsEvent.SharedContent;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.ActivityState;
import com.here.components.states.StateIntentMatcher;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.HerePlaceholderView;
import com.here.components.widget.DrawerState;
import com.here.components.widget.TransitionStyle;
import com.here.components.widget.TopBarView;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.experience.DrawerStateBehavior;
import com.here.experience.topbar.BaseTopBarController;
import com.here.experience.topbar.SimpleTopBarController;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.utils.Preconditions;

import java.util.Collections;

/**
 * Screen listing the Briroto tickets as expandable groups; the listener methods come from GEventListener, and
 * ticket actions reach the adapter through TicketActionListener.
 */
public class BrirotoHistoryState extends HereMapActivityState<HereMapOverlayView> implements GEventListener {

    private static final String CLASS_NAME = BrirotoHistoryState.class.getCanonicalName();

    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(BrirotoHistoryState.class) {
        @Override
        public final void initialize() {
            // nothing to configure
        }
    };

    private ExpandableGlympseAdapter brirotoAdapter;

    private RecipientList<TicketModel<GTicket>> ticketModels;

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
    public void onCreate() {
        super.onCreate();

        final CardDrawer cardDrawer = (CardDrawer) registerView(R.layout.briroto_history_drawer);
        cardDrawer.setScrollable(false);

        historyList = (ExpandableListView) findViewById(R.id.briroto_history_list);

        DrawerStateBehavior overlayPresenter = new DrawerStateBehavior(m_mapActivity, this);
        overlayPresenter.startListeningState();
        overlayPresenter.setDrawerLandingState(DrawerState.FULLSCREEN);
        overlayPresenter.setDrawer(cardDrawer);
        setMapOverlayId(R.layout.map_overlay_buttons);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with removeListener(this) in onPause; keep the two calls symmetric.
        brirotoWrapper.briroto.addListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        brirotoWrapper.briroto.removeListener(this);
    }

    @Override
    public void onShow(final TransitionStyle stateView, Class<? extends ActivityState> lastState) {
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
        // Group clicks are consumed below, so both groups are opened here.
        for (int group = 0; group < brirotoAdapter.getGroupCount(); group++) {
            historyList.expandGroup(group);
        }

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
            public void onDelete(TicketModel<GTicket> ticketModel) {
                ticketModel.ticket.delete();
                ticketModel.selected = false;
                // DELETE_IN_PROGRESS is set here but never cleared in this class.
                ticketModel.setState(ExpandableGlympseAdapter.DELETE_IN_PROGRESS, true);
                showToast(R.string.live_briroto_ticket_deleted_feedback);
                brirotoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onExtend(TicketModel<GTicket> ticketModel) {
                GTicket ticket = ticketModel.ticket;
                int feedbackMessageId = R.string.live_briroto_ticket_extended_feedback;
                // 15 * 60 * 1000 = 900,000 ms; the limit below is 4 * 60 * 60 * 1000 = 14,400,000
                // ms.
                int durationMs = 15 * 60 * 1000; // extend by 15 minutes
                int maxAllowedDurationMs = 4 * 60 * 60 * 1000;

                // This check only picks the feedback text; the extension is still attempted.
                // Example: if getDuration() returns 13,500,000, the sum is 14,400,000, which meets the limit
                // and selects the beyond-limit message.
                if (ticket.getDuration() + durationMs >= maxAllowedDurationMs) {
                    // extending this ticket goes beyond max, show another message.
                    feedbackMessageId = R.string.live_briroto_ticket_extended_beyond_limit_feedback;
                }

                // EXTEND_IN_PROGRESS is cleared again on both outcomes, because extend(durationMs)
                // returns before the toast is chosen.
                ticketModel.setState(ExpandableGlympseAdapter.EXTEND_IN_PROGRESS, true);
                if (ticket.extend(durationMs)) {
                    ticketModel.setState(ExpandableGlympseAdapter.EXTEND_IN_PROGRESS, false);
                    showToast(feedbackMessageId);
                } else {
                    ticketModel.setState(ExpandableGlympseAdapter.EXTEND_IN_PROGRESS, false);
                    showToast(R.string.live_briroto_ticket_edit_negative_feedback);
                }
                brirotoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onExpired(TicketModel<GTicket> ticketModel) {
                GTicket ticket = ticketModel.ticket;
                // The analytics event is logged only when expire() returns true; otherwise only the
                // negative toast is shown.
                if (ticket.expire()) {
                    ticketModel.selected = false;
                    showToast(R.string.live_briroto_ticket_expired_feedback);

                    SharedContent shareContent;
                    if (ticket.getDestination() == null) {
                        shareContent = SharedContent.POSITION;
                    } else {
                        shareContent = SharedContent.POSITIONANDDESTINATION;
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
    public BaseTopBarController<TopBarView> createTopBarController() {
        return new SimpleTopBarController(
                Preconditions.checkNotNull(m_mapActivity),
                Preconditions.checkNotNull(getResources().getString(R.string.live_briroto_history_drawer_title)));
    }

    protected ExpandableGlympseAdapter createExpandableBrirotoAdapter() {
        // A null ticket array yields an empty list rather than a null one. ticketModels is
        // replaced here and is the list that eventsOccurred edits.
        GArray<GTicket> tickets = brirotoWrapper.briroto.getHistoryManager().getTickets();
        ticketModels = getAllTicketsUiModels(
                tickets == null ? new RecipientList<GTicket>() :
                        new RecipientList<GTicket>(Collections.<GTicket>list(tickets.elements())));
        return new ExpandableGlympseAdapter(stateActivity, ticketModels, brirotoWrapper);
    }

    /**
     * Return a list of ticket models for each ticket.  Select the first eligible ticket in the
     * list to be the "selected ticket".
     *
     * @param tickets the tickets to populate the list with
     * @return models for all of the tickets in the input list
     */
    protected static RecipientList<TicketModel<GTicket>> getAllTicketsUiModels(
            RecipientList<GTicket> tickets) {

        return tickets.map(new RecipientList.Mapper<GTicket, TicketModel<GTicket>>() {
            // This flag is shared by all calls on this mapper instance, so at most one model is
            // selected. If isActive() is false for every ticket, none is selected.
            boolean hasSelected = false;

            @Override
            public TicketModel<GTicket> apply(GTicket ticket) {
                final TicketModel<GTicket> ticketModel = new TicketModel<>(ticket);
                // select the first available ticket to trail
                if (ticket.isActive() && !this.hasSelected) {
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
    public void eventsOccurred(GEventSink briroto,
                                          int type, int code, Object source) {
        // Only type 1 events whose code has bit 0x40000 set remove a model. The adapter is
        // refreshed for every event, whatever its type.
        if (type == 1 && (code & 0x40000) != 0) {

            // remove the model of the ticket the event refers to
            for (TicketModel<GTicket> ticketModel : ticketModels) {
                if (ticketModel.ticket == source) {
                    ticketModels.remove(ticketModel);
                    break;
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
