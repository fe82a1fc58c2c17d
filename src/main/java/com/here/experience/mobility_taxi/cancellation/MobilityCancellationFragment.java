/*
 * Screen where the user picks why a ride is being cancelled and then confirms or aborts. It reads
 * the ride id and pre-book flag from arguments set by newInstance, lists preset reasons through
 * the adapter, and hides itself while another state collects a typed reason, which comes back
 * through setCustomCancelReason. The cancel button is enabled once any reason is chosen;
 * confirming starts the request service with the chosen reason and typed text, and both confirm
 * and abort log analytics and close the fragment through the fragment manager.
 */
package com.here.experience.mobility_taxi.cancellation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.MobilityAnalyticsEvent;
import com.here.components.mobility.model.UserCancellationReason;
import com.here.components.mobility.service.MobilityRequestIntentService;
import com.here.components.states.StateIntent;
import com.here.components.states.StatefulActivity;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.HereFragment;
import com.here.components.widget.HereFragmentManagerAdapter;
import com.here.experience.R;

import com.google.common.base.Strings;

public class MobilityCancellationFragment extends HereFragment {

    public static final String KEY_RIDE_ID = "KEY_RIDE_ID";
    public static final String KEY_IS_PREBOOK = "KEY_IS_PREBOOK";

    public static final String TAG = MobilityCancellationFragment.class.getName();

    public String m_rideId;
    public boolean m_isPreBook;

    public TextView m_txtvDontCancel;
    public TextView m_txtvCancel;
    public TextView m_txtvOtherReason;
    public View m_otherReasonView;
    /**
     * Holds the typed reason only while m_isOtherReason is true; picking a list reason resets
     * both.
     */
    public String m_otherReasonText;
    public boolean m_isOtherReason;
    public View m_root;
    public RecyclerView m_recyclerView;
    public MobilityCancellationAdapter m_adapter;
    /**
     * Last chosen reason, from the list or typed; null until the first choice.
     */
    public UserCancellationReason m_userCancellationReason;

    private void abortCancelling() {
        Analytics.log(MobilityAnalyticsEvent.eventCancelRideAbort(m_rideId, m_isPreBook));
        closeFragment();
    }

    /**
     * Shared by both selection paths: stores the reason, enables cancel, then shows either the
     * typed text in the highlight color or the default label. For a typed reason it also clears
     * the list's radio buttons, so only one kind of choice appears selected.
     */
    private void adjustOtherReason(@NonNull UserCancellationReason userCancellationReason) {
        m_userCancellationReason = userCancellationReason;
        enableCancellation();
        if (getContext() != null) {
            m_txtvOtherReason.setTextColor(ContextCompat.getColor(getContext(),
                    m_isOtherReason ? R.color.call_driver_button_text_color : R.color.booking_summary_text_normal));
            m_txtvOtherReason.setText(m_isOtherReason ? m_otherReasonText : getString(R.string.comp_mobility_cancel_other_reason));
        }

        if (m_isOtherReason) {
            m_adapter.unselectAll();
        }

    }

    private void cancelRide() {
        Analytics.log(MobilityAnalyticsEvent.eventCancelRideConfirm(m_rideId, m_isPreBook));

        // The typed text is sent alongside the reason; it is null whenever a list reason was
        // picked last.
        Intent cancelRideIntent = MobilityRequestIntentService
                .createCancelRideIntent(getContext(), m_rideId, m_userCancellationReason, m_otherReasonText, m_isPreBook);

        if (getContext() != null) {
            getContext().startService(cancelRideIntent);
        }
        closeFragment();
    }

    /**
     * Pops through the same manager adapter the hosting state uses for back, so closing matches a
     * back press; does nothing once detached.
     */
    private void closeFragment() {
        if (getActivity() != null) {
            final HereFragmentManagerAdapter manager = new HereFragmentManagerAdapter(
                    getActivity().getSupportFragmentManager(), R.id.stateViewContainer);
            manager.onBackPressed();
        }
    }

    private void enableCancellation() {
        m_txtvCancel.setEnabled(true);
        if (getContext() != null) {
            m_txtvCancel.setTextColor(ContextCompat.getColor(getContext(), R.color.verification_code_invalid));
        }
    }

    /**
     * onCreate rejects instances without these arguments, so this factory is the required way to
     * create the fragment.
     */
    public static MobilityCancellationFragment newInstance(@NonNull String rideId,
                                                           boolean isPrebook) {
        MobilityCancellationFragment fragment = new MobilityCancellationFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_RIDE_ID, rideId);
        bundle.putBoolean(KEY_IS_PREBOOK, isPrebook);

        fragment.setArguments(bundle);

        return fragment;
    }

    private void setListeners() {
        m_txtvDontCancel.setOnClickListener(v -> abortCancelling());

        m_txtvCancel.setOnClickListener(v -> cancelRide());

        m_otherReasonView.setOnClickListener(view -> showOtherReason());
    }

    private void setupRecyclerView(@NonNull final Context context) {
        // Choosing a list reason discards any typed reason before the shared update.
        m_adapter = new MobilityCancellationAdapter(userCancellationReason -> {
            m_isOtherReason = false;
            m_otherReasonText = null;
            Analytics.log(MobilityAnalyticsEvent.eventCancelRideSelectReason(m_rideId, m_isPreBook, userCancellationReason));
            adjustOtherReason(userCancellationReason);
        });
        m_recyclerView.setAdapter(m_adapter);

        final OffsetItemDecoration decoration = new OffsetItemDecoration(m_recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        // Dividers are inset on the left by the theme's extra-large vertical content margin.
        decoration.setOffset(context, ThemeUtils.getDimensionPixelSize(context, R.attr.contentMarginExtraLargeVertical));

        m_recyclerView.addItemDecoration(decoration);
    }

    /**
     * The action must match the matcher of MobilityCancellationOtherReasonState; the root is
     * hidden only if the host is a StatefulActivity, and setCustomCancelReason shows it again when
     * the result arrives.
     */
    private void showOtherReason() {
        final StateIntent intent = new StateIntent("com.here.intent.action.TAXI_CANCEL_OTHER_REASON");

        if (getActivity() instanceof StatefulActivity) {
            final StatefulActivity statefulActivity = (StatefulActivity) getActivity();
            statefulActivity.startForResult(intent,
                    MobilityCancellationOtherReasonState.MOBILITY_OTHER_REASON_CANCEL_REQUEST_CODE);
            m_root.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the ride id key is required; a missing pre-book flag reads as false.
        if (getArguments() == null || !getArguments().containsKey(KEY_RIDE_ID)) {
            throw new IllegalStateException("Use MobilityCancellationFragment.newInstance for fragment creation");
        }

        m_rideId = getArguments().getString(KEY_RIDE_ID);
        m_isPreBook = getArguments().getBoolean(KEY_IS_PREBOOK);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        m_root = inflater.inflate(R.layout.mobility_cancellation_fragment, container, false);
        m_txtvDontCancel = m_root.findViewById(R.id.txtvDontCancel);
        m_txtvCancel = m_root.findViewById(R.id.txtvCancel);
        m_txtvOtherReason = m_root.findViewById(R.id.txtvOther);
        m_otherReasonView = m_root.findViewById(R.id.llOtherReason);
        m_recyclerView = m_root.findViewById(R.id.rvCancelReasons);

        // Listeners are set here, before onViewCreated builds the adapter that adjustOtherReason
        // later uses.
        setListeners();

        return m_root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Analytics.log(MobilityAnalyticsEvent.eventTrackerCancelRideClick(m_rideId));
        setupRecyclerView(view.getContext());
    }

    public void setCustomCancelReason(@Nullable String customCancelReason) {
        // Called on every other-reason result, even a cancelled one, so the hidden root always
        // becomes visible again.
        m_root.setVisibility(View.VISIBLE);
        // Only when Strings.isNullOrEmpty returns false is the text used. Otherwise the previous reason and
        // selection are kept.
        if (!Strings.isNullOrEmpty(customCancelReason)) {
            // The flag and text are set before adjustOtherReason reads them to pick the color and
            // label and to decide whether to clear the list.
            m_isOtherReason = true;
            m_otherReasonText = customCancelReason;
            Analytics.log(MobilityAnalyticsEvent.eventCancelRideOtherReason(m_rideId, m_isPreBook, m_otherReasonText));
            adjustOtherReason(UserCancellationReason.OTHER_PASSENGER_CANCEL_REASON);
        }
    }
}
