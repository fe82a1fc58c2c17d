/*
 * Shows the sent shares in two fixed groups, rebuilt from the shared model list on every call:
 * group 0 holds models whose ticket is active, group 1 all the others. Each child view lists the
 * invite names and either the minutes left or the expired text. Its action row appears only for a
 * selected model with no delete or extend in progress. Each button is bound to an action code that
 * picks which listener callback a click reaches. Because groups are recomputed each time, a ticket
 * that expires between calls moves from one group to the other, and ids are reported as not
 * stable.
 */
package com.here.app.glympse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.briroto.android.api.GInvite;
import com.briroto.android.api.GTicket;
import com.here.app.glympse.BrirotoWrapper;
import com.here.app.glympse.RecipientList;
import com.here.app.glympse.model.TicketModel;
import com.here.app.maps.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The sent shares in two groups, those sharing now and the earlier ones. A selected share shows
 * its actions: extend and stop while it shares, delete always; an action in progress hides them.
 */
public class ExpandableGlympseAdapter extends BaseExpandableListAdapter {
    /**
     * Bit flags for TicketModel state; they also serve as the action codes handed to bind, where 0
     * stands for stop.
     */
    public static final int DELETE_IN_PROGRESS = 1;
    public static final int EXTEND_IN_PROGRESS = 2;

    /**
     * Index of the active group; any other index lists the inactive tickets.
     */
    private static final int GROUP_ACTIVE = 0;

    /**
     * Receives the actions the user picks on a share.
     */
    public interface TicketActionListener {
        void onDelete(TicketModel<GTicket> ticketModel);

        void onExtend(TicketModel<GTicket> ticketModel);

        void onExpired(TicketModel<GTicket> ticketModel);
    }

    /**
     * Set by the owner; clicks are ignored while it is null.
     */
    public TicketActionListener listener;

    private final Context m_context;
    private final RecipientList<TicketModel<GTicket>> m_models;

    public ExpandableGlympseAdapter(Context context, RecipientList<TicketModel<GTicket>> models,
            BrirotoWrapper wrapper) {
        m_context = context;
        // Kept by reference, so changes to the list show once the adapter is notified.
        m_models = models;
    }

    /**
     * Filters in list order on each call. For example, with tickets active, expired, active, group
     * 0 holds the first and third models and group 1 the second.
     */
    private List<TicketModel<GTicket>> group(int groupPosition) {
        List<TicketModel<GTicket>> group = new ArrayList<>();
        for (TicketModel<GTicket> model : m_models) {
            if (model.ticket.isActive() == (groupPosition == GROUP_ACTIVE)) {
                group.add(model);
            }
        }
        return group;
    }

    public TicketModel<GTicket> getTicketModel(int groupPosition, int childPosition) {
        List<TicketModel<GTicket>> group = group(groupPosition);
        // Returns null for a position past the group's end, such as child 2 of a two-item group.
        return childPosition < group.size() ? group.get(childPosition) : null;
    }

    @Override
    public int getGroupCount() {
        // Always two groups, even when one of them is empty.
        return 2;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return group(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return group(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getTicketModel(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the position within the group, so it can change as tickets move between
        // groups.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater
                .from(m_context).inflate(R.layout.briroto_history_group, parent, false));
        view.setText(groupPosition == GROUP_ACTIVE ? R.string.live_briroto_history_active
                : R.string.live_briroto_history_expired);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(m_context)
                .inflate(R.layout.briroto_history_item, parent, false);
        final TicketModel<GTicket> model = getTicketModel(groupPosition, childPosition);
        GTicket ticket = model.ticket;

        List<String> names = new ArrayList<>();
        for (GInvite invite : ticket.getInvites()) {
            String name = invite.getName();
            // A missing or empty name falls back to the invite's address.
            names.add(name == null || name.isEmpty() ? invite.getAddress() : name);
        }
        ((TextView) view.findViewById(R.id.briroto_history_item_recipients))
                .setText(android.text.TextUtils.join(", ", names));
        // Adds one to the truncated minutes: 90 000 ms left gives 1 + 1 = 2, and exactly 120 000
        // ms gives 2 + 1 = 3.
        String status = ticket.isActive()
                ? m_context.getString(R.string.live_briroto_history_remaining,
                        TimeUnit.MILLISECONDS.toMinutes(ticket.getRemaining()) + 1)
                : m_context.getString(R.string.live_briroto_history_expired);
        ((TextView) view.findViewById(R.id.briroto_history_item_status)).setText(status);

        // Either in-progress flag hides the whole row, even for a selected model.
        boolean showActions = model.selected && !model.hasState(DELETE_IN_PROGRESS)
                && !model.hasState(EXTEND_IN_PROGRESS);
        view.findViewById(R.id.briroto_history_item_actions)
                .setVisibility(showActions ? View.VISIBLE : View.GONE);
        // Extend and stop show only for an active ticket; delete always shows, within the row's
        // own visibility.
        int activeOnly = ticket.isActive() ? View.VISIBLE : View.GONE;
        bind(view.findViewById(R.id.briroto_history_item_extend), activeOnly, model, EXTEND_IN_PROGRESS);
        // Stop is bound with code 0, which falls through to onExpired in the click handler.
        bind(view.findViewById(R.id.briroto_history_item_stop), activeOnly, model, 0);
        bind(view.findViewById(R.id.briroto_history_item_delete), View.VISIBLE, model,
                DELETE_IN_PROGRESS);
        return view;
    }

    private void bind(View button, int visibility, final TicketModel<GTicket> model,
            final int action) {
        button.setVisibility(visibility);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still gets the
                // clicks.
                if (listener == null) {
                    return;
                }
                if (action == DELETE_IN_PROGRESS) {
                    listener.onDelete(model);
                } else if (action == EXTEND_IN_PROGRESS) {
                    listener.onExtend(model);
                } else {
                    listener.onExpired(model);
                }
            }
        });
    }
}
