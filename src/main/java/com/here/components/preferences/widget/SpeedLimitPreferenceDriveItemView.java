/*
 * A settings row with two sliders that edits a pair of Float values on a
 * SpeedLimitDrivePreference. Slider commits and clicks all go through requestValueChange, which
 * builds a full pair from the changed slider and the other slider's current position. It then
 * posts one delayed write to the preference after changeDelayMillis. bindData links the view to
 * the preference and sets the slider range, header, formatted body texts, slider positions and
 * enabled state. onFinishInflate looks up the child views, so inflation must finish before
 * bindData or any listener runs. Value changes from the model move the sliders back through
 * onPreferenceValueChanged.
 */
package com.here.components.preferences.widget;

import com.here.components.utils.ViewUtils;
import com.here.components.utils.ThemeUtils;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.widget.HereSlider;
import com.here.components.widget.HereTextView;

import com.here.components.preferences.data.PreferenceStatus;
import app.core.components.preferences.model.PreferenceValueListener;
import com.here.components.preferences.data.SpeedLimitDrivePreference;
import app.core.components.preferences.widget.BaseSliderItemView;
import com.here.components.units.DistanceFormatter;
import app.core.components.units.FormattedDistance;
import com.here.components.units.UnitSystem;
import com.here.utils.Preconditions;
import app.core.components.widget.AnimationMode;
import app.core.resources.R;

/**
 * {@link BaseSliderItemView} implementation
 * for {@link SpeedLimitDrivePreference}.
 */
public class SpeedLimitPreferenceDriveItemView extends BaseSliderItemView<SpeedLimitDrivePreference>
        implements PreferenceValueListener<Float[]> {

    /**
     * The two entries make BODY_TEXT_COUNT and SLIDER_COUNT equal to 2. Arrays and loops are sized
     * from these, while the posted write and the log text read indices 0 and 1 directly.
     */
    public static final int[] SLIDER_INDICES = {0, 1};
    public static final int BODY_TEXT_COUNT = SLIDER_INDICES.length;
    public static final int SLIDER_COUNT = BODY_TEXT_COUNT;

    /**
     * The no-argument Handler is bound to the looper of the thread that constructs the view, so
     * the delayed write runs on that thread.
     */
    public final Handler handler = new Handler();
    /**
     * True from the moment a write is posted until that callback finishes. While it is true,
     * requests only replace pendingValues, so at most one callback is queued.
     */
    public boolean changePending;
    /**
     * Read when the callback runs, not when it is posted, so the newest pair wins.
     */
    private Float[] pendingValues;
    public int backgroundColor;
    @NonNull
    public final DistanceFormatter formatter;
    public HereTextView headerText;
    public HereTextView[] bodyTexts = new HereTextView[BODY_TEXT_COUNT];
    public HereSlider[] sliders = new HereSlider[SLIDER_COUNT];
    public View itemOverlay;
    @Nullable
    public UnitSystem unitSystem = null;
    /**
     * A tap re-requests the value the slider already shows, converted from its progress.
     */
    public final View.OnClickListener firstItemClickListener =
            view -> requestValueChange(0, progressToValue(getSliderValue(0)));
    public final View.OnClickListener secondItemClickListener =
            view -> requestValueChange(1, progressToValue(getSliderValue(1)));
    public final HereSlider.ProgressListener firstSliderListener = new HereSlider.ProgressListener() {
        @Override public void onProgressChanged(int progress) { }

        @Override
        public void onProgressCommitted(int progress) {
            // Converts slider 0's current progress back to a model value for index 0.
            requestValueChange(
                    0,
                    progressToValue(sliders[0].getProgress()));
        }
    };
    public final HereSlider.ProgressListener secondSliderListener = new HereSlider.ProgressListener() {
        @Override public void onProgressChanged(int progress) { }

        @Override
        public void onProgressCommitted(int progress) {
            requestValueChange(1, progressToValue(progress));
        }
    };

    /**
     * Constructor used for XML inflation.
     *
     * @param context The context.
     * @param attrs   Attributes.
     */
    public SpeedLimitPreferenceDriveItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // A 100 ms window in which several commits collapse into one write.
        changeDelayMillis = 100L;
        // Background drawn under the translucent overlay when the preference is disabled.
        backgroundColor = ThemeUtils.getColor(context, R.attr.colorBackgroundInCarInverse);
        formatter = new DistanceFormatter(getContext());
    }

    /**
     * Posts the current slider values to the data model after a short delay. Requests made
     * while a change is pending replace the pair that will be posted.
     */
    public final void requestValueChange(int index, final float value) {
        // Example: slider 1 commits 80 while slider 0 sits at progress p. The array becomes
        // {progressToValue(p), 80}.
        final Float[] values = new Float[BODY_TEXT_COUNT];
        for (int i = 0; i < SLIDER_COUNT; i++) {
            if (i == index) {
                values[i] = value;
            } else {
                values[i] = progressToValue(getSliderValue(i));
            }
        }

        // While a change is pending, later requests replace the pair that is written. Example:
        // slider 0 commits at 0 ms and slider 1 at 50 ms; at 100 ms the pair from 50 ms is stored.
        pendingValues = values;
        if (!changePending) {
            changePending = true;
            // Posting happens only on the first request of a window. Later requests within 100 ms
            // ride on this callback.
            handler.postDelayed(
                    () -> {
                        final Float[] latest = pendingValues;
                        new StringBuilder().append("Requested change to: ")
                                .append(latest[0])
                                .append(",")
                                .append(latest[1])
                                .toString();
                        resetValues();
                        final Float[] currentValues =
                                ((SpeedLimitDrivePreference) getData()).values;
                        // Float.equals compares exact values. If the stored pair already matches
                        // the pending one, setValues is skipped.
                        if (currentValues[0].equals(latest[0]) && currentValues[1].equals(latest[1])) {
                            resetValues();
                        } else {
                            ((SpeedLimitDrivePreference) getData()).setValues(latest);
                        }
                        // Cleared only after the write, so the next request posts a fresh
                        // callback.
                        changePending = false;
                    },
                    changeDelayMillis);
        }
    }

    private void setHeader(String header) {
        headerText.setText(header, TextView.BufferType.SPANNABLE);
    }

    /**
     * Update unit dependent parts of a slider.
     *
     * @param index      Slider index.
     * @param unitSystem Target UnitSystem.
     */
    public final void updateSlider(int index, @NonNull UnitSystem unitSystem) {
        // The maximum is the base class maxValue rounded to the nearest int, e.g. 18.6 gives 19.
        // The unit system only chooses the animation mode.
        sliders[index].setMax(Math.round(maxValue));
        // Moves the slider to its maximum. In bindData this is followed by an INSTANT update to
        // the stored value.
        sliders[index].updateProgress(Math.round(maxValue), formatter.getAnimationMode(unitSystem));
    }

    /**
     * Get the current value of a slider.
     *
     * @param sliderIndex Index of slider.
     * @return Current slider value that may be different from what is set in the slider due to
     * user interaction.
     */
    public final int getSliderValue(final int sliderIndex) {
        // Raw slider progress. progressToValue turns it into a model value.
        return sliders[sliderIndex].getProgress();
    }

    @Override
    public void bindData(@NonNull SpeedLimitDrivePreference preference) {
        // The preference keeps a reference to this view before refreshView is called.
        preference.view = this;
        preference.refreshView();
        final UnitSystem newUnitSystem = preference.unitSystem.get();
        // A unit system is required here because the slider animation and the body formatting
        // depend on it.
        Preconditions.checkNotNull(
                newUnitSystem, "Speed limit preference cannot work without UnitSystem!");

        // An uncommitted value takes priority when hasValue is set and value is non-null.
        // Otherwise the stored values are shown. Both are cast to Float[].
        Float[] values = (Float[]) (preference.hasValue && preference.value != null ?
                preference.value : preference.values);

        updateUnitSystem(newUnitSystem);
        for (int i = 0; i < SLIDER_COUNT; i++) {
            unitSystem = newUnitSystem;
            updateSlider(i, newUnitSystem);

            int headerResId = preference.headerResId;
            setHeader(headerResId == 0 ? "" : getContext().getString(headerResId));

            // Called with the loop index before bodyResIds[i] is read.
            preference.checkIndex(i, "getSubtitle()");
            int bodyResId = preference.bodyResIds[i];
            String body = bodyResId == 0 ? "" : getContext().getString(bodyResId);
            UnitSystem unitSystem = preference.unitSystem.get();
            if (unitSystem != null) {
                FormattedDistance formattedDistance = formatter.format(
                        Float.valueOf(preference.distance.get()).floatValue(),
                        unitSystem,
                        false);

                // The body resource is a format string taking the distance value and then its
                // unit. A resource id of 0 gives an empty string, so formatting yields "".
                body = String.format(
                        body,
                        formattedDistance.value,
                        formattedDistance.unit);
            }
            bodyTexts[i].setText(body, TextView.BufferType.SPANNABLE);

            // valueToProgress is the inverse of progressToValue, so the slider position matches
            // the model value.
            int progress = valueToProgress(values[i]);
            sliders[i].updateProgress(progress, AnimationMode.INSTANT);
            // When disabled, the whole group is disabled and covered by the overlay at 60% alpha,
            // and the click and commit listeners are removed. Otherwise the overlay is hidden and
            // the listeners are attached again.
            if (preference.getStatus() == PreferenceStatus.DISABLED) {
                ViewUtils.setViewGroupEnabled(this, false);

                itemOverlay.setBackgroundColor(backgroundColor);
                itemOverlay.setAlpha(0.6F);
                itemOverlay.setVisibility(View.VISIBLE);
                this.setEnabled(false);
                headerText.setOnClickListener(null);
                bodyTexts[i].setOnClickListener(null);
                sliders[i].setOnClickListener(null);
                sliders[i].removeListener(firstSliderListener);
            } else {
                ViewUtils.setViewGroupEnabled(this, true);

                itemOverlay.setVisibility(View.GONE);
                this.setEnabled(true);
                headerText.setOnClickListener(firstItemClickListener);
                bodyTexts[i].setOnClickListener(firstItemClickListener);
                sliders[i].setOnClickListener(firstItemClickListener);
                sliders[i].addListener(firstSliderListener);
            }
        }
    }

    @Override
    public void refresh() {
    }

    public final void resetValues() {}

    @Override
    public void onPreferenceValueChanged(Float[] newValues) {
        final StringBuilder messageBuilder = new StringBuilder().append("onPreferenceValueChanged=")
                .append(newValues[0])
                .append(",")
                .append(newValues[1]);
        messageBuilder.toString();

        // The sliders are set directly with INSTANT mode. No request is made here, so a model
        // change is not written back.
        resetValues();
        for (int i = 0; i < SLIDER_COUNT; i++) {
            sliders[i].updateProgress(valueToProgress(newValues[i]), AnimationMode.INSTANT);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Every field used by bindData and by the listeners is assigned here.
        headerText = findViewById(R.id.header_text);
        bodyTexts[0] = findViewById(R.id.body_text1);
        sliders[0] = findViewById(R.id.seek1);
        bodyTexts[1] = findViewById(R.id.body_text2);
        sliders[1] = findViewById(R.id.seek2);

        itemOverlay = findViewById(R.id.item_overlay);

        // Each slider gets the click and commit listeners for its own index.
        bodyTexts[0].setOnClickListener(firstItemClickListener);
        sliders[0].setOnClickListener(firstItemClickListener);
        sliders[0].addListener(firstSliderListener);
        bodyTexts[1].setOnClickListener(secondItemClickListener);
        sliders[1].setOnClickListener(secondItemClickListener);
        sliders[1].addListener(secondSliderListener);

        // Call again if unit system was passed before inflation.
        if (unitSystem != null) {
            final UnitSystem unitSystemCopy = unitSystem;
            updateUnitSystem(unitSystemCopy);
            for (int index = 0; index < SLIDER_COUNT; index++) {
                updateSlider(index, unitSystemCopy);
            }
        }
    }
}
