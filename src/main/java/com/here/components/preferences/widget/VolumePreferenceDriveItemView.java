/*
 * Preference row that shows a volume preference on a slider. setData loads the stored or default
 * level into both the slider and the data. From then on the slider's changes go to a
 * VolumeSliderListener bound to this view.
 */
package com.here.components.preferences.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.here.components.preferences.data.PreferenceItem;
import com.here.components.preferences.data.VolumePreferenceData;
import com.here.components.widget.HereSlider;

public class VolumePreferenceDriveItemView extends RelativeLayout
        implements PreferenceItem, DataBindableView<VolumePreferenceData> {
    public static final String TAG = VolumePreferenceDriveItemView.class.getSimpleName();

    VolumePreferenceData data;
    HereSlider slider;

    private final HereSlider.SliderChangeListener sliderListener = new VolumeSliderListener(this);

    public VolumePreferenceDriveItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs onFinishInflate to have run first, since the slider is looked up there. A stored value
     * must be an Integer; a null value falls back to the default level.
     */
    public void setData(final VolumePreferenceData data) {
        int volumeLevel;
        if (data.getValue() != null) {
            volumeLevel = (Integer) data.getValue();
        } else {
            volumeLevel = data.getDefaultValue();
        }

        this.data = data;

        slider.setMax(data.getMaxValue());
        slider.setProgress(volumeLevel);

        // Store the initial level without the silent flag being left changed
        final boolean previousValue = this.data.isSilent();
        this.data.setSilent(true);
        this.data.setValue(volumeLevel);
        this.data.setSilent(previousValue);

        slider.setUnit(100, "%");
        // The listener is attached only after the initial progress and value are set, so loading
        // the data does not pass through it.
        slider.setChangeListener(sliderListener);
    }

    @Override
    public VolumePreferenceData getData() {
        return data;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        slider = (HereSlider) findViewById(R.id.seek);
    }

    @Override
    public final void onDataChanged() {
    }

    @Override
    public final void onValueChanged(final Object value) {
    }
}
