/*
 * A grid that shows subscriptions as MaplingsSubscriptionGridItemView cells and reports taps on a
 * cell to a listener. setSubscriptions copies the given items into an internal list that backs
 * both the adapter and the click handler, and it refreshes the grid only when the contents differ.
 * The adapter and click listener are installed in onFinishInflate, so the view must come from a
 * layout before setSubscriptions is called. setIconStorage must be called before any cell is
 * drawn, because getView passes the storage to each cell.
 */
package com.here.experience.maplings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.here.utils.Preconditions;
import com.here.components.utils.PlaceIconStorage;
import com.here.experience.R;
import com.here.live.core.data.Subscription;

import java.util.ArrayList;
import java.util.List;

public class MaplingsSubscriptionGridView extends GridView {
    /**
     * Internal copy; later changes to the caller's list reach the grid only through another
     * setSubscriptions call.
     */
    private final ArrayList<Subscription> subscriptions = new ArrayList<Subscription>();
    private final LayoutInflater inflater;
    private SubscriptionClickListener listener;
    private PlaceIconStorage iconStorage;

    public MaplingsSubscriptionGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaplingsSubscriptionGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setAdapter(createAdapter());
        setOnItemClickListener(createItemClickListener());
    }

    public void setSubscriptions(List<Subscription> subscriptions) {
        // List.equals compares elements in order, so the same subscriptions in a new order still
        // cause a refresh.
        if (!subscriptions.equals(this.subscriptions)) {
            this.subscriptions.clear();
            this.subscriptions.addAll(subscriptions);
            notifyAdapterChanged();
        }
    }

    public void setListener(SubscriptionClickListener listener) {
        this.listener = listener;
    }

    public void setIconStorage(PlaceIconStorage iconStorage) {
        this.iconStorage = iconStorage;
    }

    private PlaceIconStorage getIconStorage() {
        // getView needs this storage, so it must have been set before the grid draws any cell.
        return Preconditions.checkNotNull(iconStorage);
    }

    BaseAdapter createAdapter() {
        return new BaseAdapter() {
            public Subscription getSubscription(int position) {
                return subscriptions.get(position);
            }

            @Override
            public int getCount() {
                return subscriptions.size();
            }

            @Override
            public Object getItem(int position) {
                return getSubscription(position);
            }

            @Override
            public long getItemId(int position) {
                // The position doubles as the id, so ids change whenever the list changes.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                MaplingsSubscriptionGridItemView gridItemView;
                // A recycled view is reused only if it is an item view; otherwise a new cell is
                // inflated without being attached, because AdapterView adds it itself.
                if (convertView instanceof MaplingsSubscriptionGridItemView) {
                    gridItemView = (MaplingsSubscriptionGridItemView) convertView;
                } else {
                    gridItemView = (MaplingsSubscriptionGridItemView) inflater
                            .inflate(R.layout.maplings_subscription_grid_item_view, parent, false);
                }
                // bind cancels the reused cell's pending icon loads before it starts new ones.
                gridItemView.bind(Preconditions.checkNotNull(getSubscription(position)), getIconStorage());
                return gridItemView;
            }
        };
    }

    AdapterView.OnItemClickListener createItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (listener != null) {
                    // Indexes the same list that backs the adapter, so the tapped cell's
                    // subscription is the one reported.
                    listener.onSubscriptionClicked(subscriptions.get(position));
                }
            }
        };
    }

    /**
     * The cast relies on onFinishInflate having installed the BaseAdapter from createAdapter.
     */
    private void notifyAdapterChanged() {
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
    }

    public interface SubscriptionClickListener {
        void onSubscriptionClicked(Subscription subscription);
    }
}
