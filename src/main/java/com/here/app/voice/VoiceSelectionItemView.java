/*
 * Shows one voice as a row with a title, an optional quality and gender description, and a radio
 * button. onFinishInflate binds the three child views, so setVoice and setVoiceSelected work only
 * after inflation, and the radio button alone holds the selection.
 */
package com.here.app.voice;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.facebook.R;
import com.here.components.widget.HereTextView;

import com.here.components.packageloader.VoiceCatalogEntry;

public class VoiceSelectionItemView extends LinearLayout {
    public HereTextView title;
    public HereTextView description;
    public RadioButton voiceRadioButton;

    public VoiceSelectionItemView(final Context context) {
        this(context, null);
    }

    public VoiceSelectionItemView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceSelectionItemView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        title = findViewById(R.id.title);
        description = findViewById(com.here.app.maps.R.id.description);
        voiceRadioButton = findViewById(com.here.app.maps.R.id.voiceRadioButton);
    }

    /**
     * Hides the description when the quality and gender string is null or empty and shows it
     * otherwise, so visibility always follows the latest voice set.
     */
    public void setVoice(final VoiceCatalogEntry voice) {
        title.setText(voice.getTitle());

        final String subTitle = VoiceSkinStringHelper.getQualityGenderString(getContext(), voice);

        if (TextUtils.isEmpty(subTitle)) {
            description.setVisibility(GONE);
        } else {
            description.setText(subTitle);
            description.setVisibility(VISIBLE);
        }
    }

    /**
     * Only checks or unchecks the radio button; the row keeps no record of which voice is
     * selected.
     */
    public void setVoiceSelected(final boolean selected) {
        voiceRadioButton.setChecked(selected);
    }
}
