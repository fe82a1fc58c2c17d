package com.here.components.preferences.widget;

import com.here.components.utils.ViewUtils;
import com.here.components.utils.ThemeUtils;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.here.components.widget.HereSlider;
import com.here.components.widget.HereTextView;

import com.here.components.preferences.data.PreferenceChangeListener;
import com.here.components.preferences.data.PreferenceStatus;
import com.here.components.preferences.data.SpeedLimitPreference;
import com.here.components.units.DistanceFormatter;
import com.here.components.units.UnitSystem;
import com.here.components.units.UnitValue;
import com.here.components.widget.TransitionStyle;
import com.here.utils.Preconditions;

/**
 * {@link SpeedLimitPreferenceItemViewBase} implementation
 * for {@link SpeedLimitPreference}.
 */
public class SpeedLimitPreferenceItemView extends SpeedLimitPreferenceItemViewBase<SpeedLimitPreference>
        implements PreferenceChangeListener<Float> {

    public final Handler handler = new Handler();
    public boolean changePending;
    public int backgroundColor;
    @NonNull
    public final DistanceFormatter formatter;
    /**
     * Holds the most recent request; the delayed write reads it when it runs.
     */
    public float pendingValue;
    public HereTextView headerText;
    public HereTextView bodyText;
    public HereSlider slider;
    public View itemOverlay;
    public final View.OnClickListener clickListener =
            view -> requestValueChange(getValueFromProgress(getValue()));
    public final HereSlider.ProgressListener sliderListener = new HereSlider.ProgressListener() {
        @Override public void onProgressChanged(int progress) { }

        @Override
        public void onProgressCommitted(int progress) {
            requestValueChange(getValueFromProgress(progress).floatValue());
        }
    };

    /**
     * Constructor used for XML inflation.
     *
     * @param context The context.
     * @param attrs   Attributes.
     */
    public SpeedLimitPreferenceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        m_delay = 100L;
        backgroundColor = ThemeUtils.getColor(context, R.attr.colorBackgroundView);
        formatter = new DistanceFormatter(context);
    }

    /**
     * Requests a value change that is sent to the data model after a short delay. The latest
     * requested value is used.
     *
     * @param requestedValue Value to set.
     */
    public final void requestValueChange(float requestedValue) {
        // Unlike the two-slider view, every request overwrites the pending value, so the last one
        // wins. Example: commits at 0 ms and 60 ms write the 60 ms value at 100 ms.
        pendingValue = requestedValue;
        if (!changePending) {
            changePending = true;
            handler.postDelayed(
                    () -> {
                        getData().requestChangeValue(pendingValue);
                        changePending = false;
                    },
                    m_delay
            );
        }
    }

    /**
     * Get the current value of the slider.
     *
     * @return Current value that may be different from the initial value due to user interaction.
     */
    private int getValue() {
        return slider.getProgress();
    }

    private void setBody(String header) {
        bodyText.setText(header, TextView.BufferType.SPANNABLE);
    }

    private void setHeader(String header) {
        // An empty header hides the view; a resource id of 0 gives an empty header.
        if (!header.isEmpty()) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(header, TextView.BufferType.SPANNABLE);
        } else {
            headerText.setVisibility(View.GONE);
        }
    }

    /**
     * Resolve body text format string and insert the limit boundary (a speed) into text.
     *
     * @return The expected text.
     */
    public final String formatBody(SpeedLimitPreference preference) {
        // A subtitle id of 0 means no body text.
        String bodyText = preference.getSubtitle(getContext());

        UnitSystem unitSystem = preference.getUnit();
        if (unitSystem != null) {
            UnitValue boundary = formatter.formatSpeedSeparate(preference.getLimitBoundary(), unitSystem);
            // The format takes the boundary value, then its unit. Without a unit system the
            // unformatted text is returned.
            bodyText = String.format(bodyText, boundary.getValue(), boundary.getUnit());
        }

        return bodyText;
    }

    /**
     * Apply a value to the view, update the text and set the slider accordingly.
     *
     * @param value Value to use.
     */
    public void applyValue(Float value) {
        setHeader(getData().getTitle(getContext()));

        setBody(formatBody(getData()));

        int progress = getProgressFromValue(value);
        slider.updateProgress(progress, TransitionStyle.INSTANT);

        // Clearing the flag lets the next request post a new delayed write even if one is still
        // queued.
        changePending = false;
    }

    @Override
    public void applyData(@NonNull SpeedLimitPreference preference) {
        preference.setListener(this);
        // The stored value (it has a default) is shown.
        Float currentValue = preference.getValue();

        final UnitSystem newUnitSystem = preference.getUnit();
        Preconditions.checkNotNull(newUnitSystem, "SpeedLimitPreference cannot work without Unit");
        configureProgressBarFactors(newUnitSystem);
        // The cast truncates, e.g. the imperial scale 18.64 gives a maximum of 18.
        slider.setMax((int) m_speedLimitScale);

        setHeader(preference.getTitle(getContext()));

        setBody(formatBody(preference));

        int progress = getProgressFromValue(currentValue);
        slider.updateProgress(progress, TransitionStyle.INSTANT);

        // A disabled item is covered by an overlay at 60% opacity, and its click and slider
        // listeners are taken off.
        if (preference.getStatus() == PreferenceStatus.DISABLED) {
            ViewUtils.setViewGroupEnabled(this, false);

            itemOverlay.setBackgroundColor(backgroundColor);
            itemOverlay.setAlpha(ALPHA_DISABLED);
            itemOverlay.setVisibility(View.VISIBLE);
            this.setEnabled(false);
            headerText.setOnClickListener(null);
            bodyText.setOnClickListener(null);
            slider.setOnClickListener(null);
            slider.removeListener(sliderListener);
        } else {
            ViewUtils.setViewGroupEnabled(this, true);

            itemOverlay.setVisibility(View.GONE);
            this.setEnabled(true);
            headerText.setOnClickListener(clickListener);
            bodyText.setOnClickListener(clickListener);
            slider.setOnClickListener(clickListener);
            slider.addListener(sliderListener);
        }
    }

    @Override
    public void onPreferenceConfigChanged() {
    }

    @Override
    public void onPreferenceValueChanged(Float newValue) {
        applyValue(newValue);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        headerText = findViewById(R.id.header_txt);
        bodyText = findViewById(R.id.body_txt);
        slider = findViewById(R.id.seek);

        itemOverlay = findViewById(R.id.item_overlay);

        // Listeners are set at inflation, so the view responds before bindData; bindData removes
        // them for disabled items.
        headerText.setOnClickListener(clickListener);
        bodyText.setOnClickListener(clickListener);
        slider.setOnClickListener(clickListener);
        slider.addListener(sliderListener);
    }
}
