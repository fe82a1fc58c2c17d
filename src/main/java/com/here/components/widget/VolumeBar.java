/*
 * Pairs a mute icon with a volume slider and keeps the current volume and mute state, reporting
 * every change to one listener. Slider drags arrive through VolumeSliderListener and call
 * applyVolume unmuted without touching the slider. setVolume calls applyVolume with fromUserAPI
 * true, which moves the slider itself while suppressing the slider callback. The icon's drawable
 * level (0 to 3) comes from levelForVolume.
 */
package com.here.components.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class VolumeBar extends LinearLayout {

    /**
     * An interface to receive the volume update.
     */
    public interface VolumeLevelChangedListener {
        void onVolumeLevelChanged(int volume, boolean muted);
    }

    public class VolumeSliderListener implements VolumeSlider.OnVolumeLevelChangedListener {
        // Set while the slider is updated from code so the change is not reported back.
        public boolean suppressCallback = false;

        @Override
        public void onVolumeSliderChanged(int volume) {
            if (!suppressCallback) {
                // Slider changes always pass muted as false, so dragging unmutes.
                applyVolume(volume, false, false);
            }
        }
    }

    public VolumeSliderListener sliderListener;
    public VolumeSlider slider;
    public ImageView icon;
    public int volumeLevel;
    public boolean muted;
    public VolumeLevelChangedListener volumeListener;

    public VolumeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.view_volume_bar, this, true);
        icon = (ImageView) findViewById(R.id.volume_settings_icon);
        slider = (VolumeSlider) findViewById(R.id.volume_settings_slider);
        // Tapping toggles mute: unmuted mutes; muted at volume 5 gives (!true || false) = false,
        // so it unmutes; muted at volume 0 stays muted.
        icon.setOnClickListener(clickedView -> VolumeBar.this.setVolume(volumeLevel,
                (!muted || volumeLevel == 0)
        ));
        sliderListener = new VolumeSliderListener();
        slider.setOnVolumeLevelChangedListener(sliderListener);
    }

    /**
     * Internal method to set the level of the volume.
     *
     * @param volume      the new volume.
     * @param muted       is the speaker muted.
     * @param fromUserAPI if invoked from user API, set slider control level.
     */
    public final void applyVolume(int volume, boolean muted, boolean fromUserAPI) {
        // Levels are taken from the old and new state so the icon is only updated when the bucket
        // changes.
        int currentLevel = levelForVolume(volumeLevel, this.muted);
        int newLevel = levelForVolume(volume, muted);

        if (currentLevel != newLevel) {
            icon.setImageLevel(newLevel);
        }

        if (fromUserAPI) {
            // If the slider reports the change during setValue, the listener ignores it instead of
            // calling applyVolume again unmuted.
            sliderListener.suppressCallback = true;
            if (!muted) {
                slider.setValue(volume);
            } else {
                slider.setValue(0);
            }
            sliderListener.suppressCallback = false;
        }

        // Stored only after the comparison above, which needs the old values.
        volumeLevel = volume;
        this.muted = muted;

        // The listener is called on every call, even when nothing changed.
        if (volumeListener != null) {
            volumeListener.onVolumeLevelChanged(volumeLevel, this.muted);
        }
    }

    public static void updateVolume(VolumeBar bar, int volume, boolean muted, boolean fromUserAPI) {
        bar.applyVolume(volume, muted, fromUserAPI);
    }

    public static int levelForVolume(int vol, boolean muted) {
        // Muted or 0 gives 0, 1 to 32 gives 1, 33 to 65 gives 2, 66 and up gives 3; for example 50
        // gives 2.
        if (muted || vol == 0) {
            return 0;
        } else if (vol < 33) {
            return 1;
        } else if (vol < 66) {
            return 2;
        } else {
            return 3;
        }
    }

    public void resetSlider() {
        // Not suppressed, so a change the slider reports reaches applyVolume as an unmuted slider
        // change.
        slider.stepDown();
    }

    public void updateSlider() {
        slider.stepUp();
    }

    public void setVolume(int volume, boolean muted) {
        applyVolume(volume, muted, true);
    }

    public void setOnVolumeLevelChangedListener(VolumeLevelChangedListener listener) {
        this.volumeListener = listener;
    }
}
