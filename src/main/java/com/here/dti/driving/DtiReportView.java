/*
 * Lays out the causes a driver can report as a grid of tappable tiles, with a countdown bar, a
 * microphone and a speech prompt, and draws all of them from a view model pulled from the
 * presenter. Becoming visible or being attached to a window while visible attaches the view to the
 * presenter. Any other visibility, or leaving the window, detaches it and stops the microphone and
 * countdown. The presenter signals changes through onViewModelChanged, and the view then rebuilds
 * or updates tiles, countdown and microphone in that order. Tile taps and microphone taps go back
 * to the presenter. animateCause plays a short pulse on one tile and reports its end through the
 * given listener.
 */
package com.here.dti.driving;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import androidx.core.app.ActivityCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.here.automotive.dticlient.R;
import com.here.components.data.DtiMapObject;
import com.here.components.voice.MicrophoneView;
import com.here.components.widget.HereTextView;
import com.here.iot.dtisdk2.DtiCause;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Report View is used to provide a list of Driver Traffic Incidents the user can report to the
 * backend.
 * <p/>
 * It offers a voice recognition capability using a {@link MicrophoneView} powered by Speech Services
 * to determine the DtiCause to submit.
 */
public class DtiReportView extends RelativeLayout
        implements ActivityCompat.OnRequestPermissionsResultCallback, DtiReportViewContract.View {

    // When item is clicked, animate the view scale by this factor.
    private static final float SCALE_UP_FACTOR = 1.5f;
    /**
     * Tiles per row in portrait; landscape doubles this to six, so seven causes become rows of 3,
     * 3 and 1 in portrait, or 6 and 1 in landscape.
     */
    private static final int MAX_COLUMNS = 3;
    private static final int MAX_COLUMNS_LANDSCAPE = MAX_COLUMNS * 2;

    private final LinearLayout m_containerView;
    private final MicrophoneView m_microphoneView;
    private final HereTextView m_speechInfoText;
    /**
     * Created once in the constructor and reused for every countdown; it is only restarted after
     * detach has cancelled it.
     */
    private final ObjectAnimator m_countDownAnimator;
    private final ProgressBar m_countdownProgressBar;
    /**
     * Null until setPresenter is called. onAttachedToWindow and detach check for null, but
     * setVisibility, the click handlers and onViewModelChanged call it directly, so it must be set
     * before the view is shown or tapped.
     */
    private DtiReportViewContract.Presenter m_presenter;

    // Invert the animation to start from normal-sized view.
    private final AccelerateInterpolator m_reverseInterpolator = new AccelerateInterpolator() {
        @Override
        public float getInterpolation(final float input) {
            // The default AccelerateInterpolator returns input squared, and folding the input
            // makes the fraction rise and then fall. Input 0.25 gives 0.0625, 0.5 gives 0.25, 0.75
            // gives 0.0625 and 1 gives 0. With a target scale of 1.5 the tile peaks near 1.125 at
            // mid-animation and ends back at its normal size.
            return super.getInterpolation(input <= 0.5 ? input : Math.abs(input - 1));
        }
    };

    /**
     * Holds one entry per tile, in the iteration order of the causes map. The in-place branch of
     * updateItems pairs entry i with item i, so both must keep the same order.
     */
    private List<ReportViewItem> m_items = new ArrayList<>();

    public DtiReportView(final Context context) {
        this(context, null);
    }

    public DtiReportView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DtiReportView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as root attaches the layout's children directly to this view, and the
        // findViewById lookups below depend on that.
        inflate(getContext(), R.layout.dti_report_view, this);
        m_countdownProgressBar = findViewById(R.id.report_countdown);
        m_containerView = findViewById(R.id.report_causes_container);
        m_microphoneView = findViewById(R.id.report_microphone);
        m_speechInfoText = findViewById(R.id.report_info_speech_text);
        // Must come after the progress bar lookup, because the animator reads the bar's max once
        // here. A later change to that max does not alter the animated range.
        m_countDownAnimator = createCountdownAnimator();
        // The microphone and the speech text share one listener. The presenter decides whether a
        // tap does anything.
        final OnClickListener listener = view -> m_presenter.onMicrophoneClicked();
        m_microphoneView.setOnClickListener(listener);
        m_speechInfoText.setOnClickListener(listener);
    }

    public void setPresenter(final DtiReportViewContract.Presenter m_presenter) {
        this.m_presenter = m_presenter;
    }

    @Override
    public void setVisibility(final int visibility) {
        super.setVisibility(visibility);
        // Both INVISIBLE and GONE take the else branch and detach.
        if (visibility == VISIBLE) {
            m_presenter.attachView(this);
        } else {
            detach();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Mirrors setVisibility, so a view that is re-added to a window while visible attaches
        // again. A hidden view waits for its next setVisibility(VISIBLE).
        if (getVisibility() == VISIBLE && m_presenter != null) {
            m_presenter.attachView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detach();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
            final String[] permissions,
            final int[] grantResults) {
        m_presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onViewModelChanged() {
        // The presenter caches this model until its next notifyView, so repeated calls between
        // changes return the same object.
        final DtiReportViewContract.Presenter.ViewModel viewModel = m_presenter.getViewModel();
        updateItems(viewModel.getCauses());
        updateCountdown(viewModel.getCountDownDuration());
        updateMicrophone(viewModel);
    }

    @Override
    public void animateCause(final DtiCause cause, final Animator.AnimatorListener listener) {
        for (final ReportViewItem item : m_items) {
            // Only the first tile whose cause is equal is animated. If no tile matches, the
            // listener is never called.
            if (item.m_cause.equals(cause)) {
                // The scale target is 1.5, but the folded interpolator brings the tile back to
                // about its starting size by the end of the long animation time. The listener is
                // set here so it fires once the pulse finishes.
                item.m_view.animate()
                        .setDuration(
                                getResources().getInteger(android.R.integer.config_longAnimTime))
                        .scaleX(SCALE_UP_FACTOR)
                        .scaleY(SCALE_UP_FACTOR)
                        .setListener(listener)
                        .setInterpolator(m_reverseInterpolator);
                return;
            }
        }
    }

    private void detach() {
        if (m_presenter != null) {
            m_presenter.detachView();
        }
        // Removing the speech listener before clearing the microphone stops further recognition
        // callbacks from reaching the presenter after detaching.
        m_microphoneView.setSpeechTextListener(null);
        m_microphoneView.clear();
        // Cancelling lets the next updateCountdown call start the bar again from full.
        m_countDownAnimator.cancel();
    }

    private void updateCountdown(final long duration) {
        // The duration is reapplied on every model update. Because start() runs only when the
        // animator is not already started, later updates do not refill the bar mid-countdown.
        m_countDownAnimator.setDuration(duration);
        if (!m_countDownAnimator.isStarted()) {
            m_countDownAnimator.start();
        }
    }

    private void updateMicrophone(final DtiReportViewContract.Presenter.ViewModel viewModel) {
        if (viewModel.isMicrophoneVisible()) {
            // The message id is a string resource id chosen by the presenter.
            m_speechInfoText.setText(viewModel.getMessageId());
            m_speechInfoText.setVisibility(VISIBLE);
            m_microphoneView.setVisibility(VISIBLE);
            m_microphoneView.setSpeechTextListener(viewModel.getSpeechListener());
            // Recording follows the model on each update, so a model that is not recording stops a
            // listening microphone.
            if (viewModel.isMicrophoneRecording()) {
                m_microphoneView.startListening();
            } else {
                m_microphoneView.stopListening();
            }
        } else {
            // INVISIBLE rather than GONE keeps the space for these views, so the tiles do not
            // shift when the microphone hides.
            m_speechInfoText.setVisibility(INVISIBLE);
            m_microphoneView.setVisibility(INVISIBLE);
            m_microphoneView.setSpeechTextListener(null);
            m_microphoneView.clear();
        }
    }

    // If need to re-create the items, delete and re-create all the views, otherwise just update.
    private void updateItems(final Map<DtiCause, DtiMapObject> causes) {
        // A size change rebuilds every row and tile. Same-size updates rebind the existing tiles
        // in place, even if the causes themselves differ.
        if (causes.size() != m_items.size()) {
            LinearLayout rowView = null;
            m_items.clear();
            m_containerView.removeAllViews();
            // Read on each rebuild only, so an orientation change with an unchanged cause count
            // keeps the existing row layout.
            final int maxColumns =
                    getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                            ? MAX_COLUMNS_LANDSCAPE : MAX_COLUMNS;
            int column = 0;
            for (final Entry<DtiCause, DtiMapObject> entry : causes.entrySet()) {
                // Column 0 marks the start of a row, so the first entry always creates a row
                // before rowView is used.
                if (column == 0) {
                    // row 1 column 1, row 1 column 2, ...
                    rowView = createRow();
                    m_containerView.addView(rowView);
                }
                final LayoutInflater inflater = LayoutInflater.from(getContext());
                // The row is passed as parent so the tile gets suitable layout params, with
                // attachToRoot false because it is added to the row explicitly below.
                final View itemLayout = inflater.inflate(R.layout.dti_event_item, rowView, false);
                m_items.add(new ReportViewItem(itemLayout, entry.getKey(), entry.getValue()));
                rowView.addView(itemLayout);

                column++;
                // Wraps back to 0 after maxColumns tiles. With 3 columns the fourth tile opens a
                // new row.
                if (column >= maxColumns) {
                    column = 0;
                }
            }
        } else {
            // Pairs the map's i-th entry with the i-th tile, which relies on the map iterating in
            // the same order as when the tiles were built.
            int i = 0;
            for (final Entry<DtiCause, DtiMapObject> entry : causes.entrySet()) {
                m_items.get(i++).setCause(entry.getKey(), entry.getValue());
            }
        }
    }

    private LinearLayout createRow() {
        final LinearLayout rowView = new LinearLayout(getContext());
        rowView.setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        // Centers a short last row, such as a single tile under a full row of three.
        rowView.setGravity(Gravity.CENTER);
        return rowView;
    }

    // Do a "reverse countdown" by setting progress between max and 0.
    private ObjectAnimator createCountdownAnimator() {
        // The progress drops linearly from the bar's max to 0. For example, a max of 100 over
        // 10000 ms falls by 10 units each second.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofInt(m_countdownProgressBar,
                "progress", m_countdownProgressBar.getMax(), 0);
        objectAnimator.setInterpolator(new LinearInterpolator());
        return objectAnimator;
    }

    /**
     * Binds one inflated tile to a cause and its map object, redraws the title, icon and
     * background color on every rebind, and reports a tap as that cause.
     */
    private class ReportViewItem implements OnClickListener {

        private final View m_view;
        private DtiCause m_cause;
        private DtiMapObject m_object;

        ReportViewItem(final View view, final DtiCause cause, final DtiMapObject object) {
            this.m_view = view;
            this.m_cause = cause;
            this.m_object = object;
            updateView();
            this.m_view.setOnClickListener(this);
        }

        /**
         * Reuses the same view and click listener. onClick reads m_cause at tap time, so it
         * reports the rebound cause.
         */
        void setCause(final DtiCause cause, final DtiMapObject object) {
            this.m_cause = cause;
            this.m_object = object;
            updateView();
        }

        private void updateView() {
            ((TextView) m_view.findViewById(R.id.dti_event_item_title)).setText(m_object.getName());
            final ImageView icon = m_view.findViewById(R.id.dti_event_item_icon);
            icon.setImageResource(m_object.getIconId());
            // Colors the icon's existing background drawable in place with the object's color.
            updateBackground(icon.getBackground());
        }

        private void updateBackground(final Drawable drawable) {
            // Only these three drawable types are tinted; any other background keeps its own
            // color.
            if (drawable instanceof ShapeDrawable) {
                ((ShapeDrawable) drawable).getPaint().setColor(m_object.getColor());
            } else if (drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setColor(m_object.getColor());
            } else if (drawable instanceof ColorDrawable) {
                ((ColorDrawable) drawable).setColor(m_object.getColor());
            }
        }

        @Override
        public void onClick(final View v) {
            // false marks a tapped selection, as opposed to a spoken one.
            m_presenter.onCauseSelected(m_cause, false);
        }

    }
}
