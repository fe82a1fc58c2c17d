/*
 * Binds one voice catalog entry to a list row: onFinishInflate finds the child views and wires
 * three click targets to the listener, and setModel maps the entry's install state, by enum
 * ordinal, to progress-bar mode and text, background, update-button visibility, subtitle and
 * action icon. The listener receives this view and whatever model is set at click time, and clicks
 * are dropped while no listener is set. The color scheme is read only inside setModel, so a new
 * scheme shows at the next setModel call. Label names the header and footer rows by title.
 */
package com.here.app.voice;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.here.app.maps.R;

import com.here.components.utils.ThemeUtils;
import com.here.components.widget.WidgetColorScheme;
import com.here.components.packageloader.CatalogEntry;
import com.here.components.packageloader.VoiceCatalogEntry;

/**
 * A list row for one voice entry. Its listener hears of clicks on the titles (play a sample), the
 * update button and the action button.
 */
public class VoiceDownloadListItemView extends LinearLayout {
    public View titlesContainer;
    public TextView title;
    public TextView subtitle;
    public ImageView updateButton;
    public ImageView actionButton;
    public ViewGroup progressBarContainer;
    public ProgressBar progressBar;
    public TextView progressBarDescription;

    /**
     * Null until setListener; clicks are ignored while it is null.
     */
    public Listener listener;

    /**
     * Last entry passed to setModel and handed to every listener callback; null before the first
     * call.
     */
    public VoiceCatalogEntry model;
    /**
     * Light by default; read through isDark when setModel picks the background and icons.
     */
    public WidgetColorScheme colorScheme = WidgetColorScheme.LIGHT;

    public VoiceDownloadListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceDownloadListItemView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Views are looked up here, after inflation, so the layout must hold every id below, and
     * setModel needs these fields set first.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        updateButton = (ImageView) findViewById(R.id.updateButton);
        titlesContainer = findViewById(R.id.titlesContainer);
        title = (TextView) findViewById(com.facebook.R.id.title);
        subtitle = (TextView) findViewById(R.id.subtitle);
        actionButton = (ImageView) findViewById(R.id.actionButton);
        progressBarContainer = (ViewGroup) findViewById(R.id.progressBarContainer);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBarDescription = (TextView) findViewById(R.id.progressBarDescription);

        titlesContainer.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSampleRequested(VoiceDownloadListItemView.this, model);
            }
        });
        updateButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onUpdateRequested(VoiceDownloadListItemView.this, model);
            }
        });
        actionButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onStateAction(VoiceDownloadListItemView.this, model);
            }
        });
    }

    public void setModel(VoiceCatalogEntry model) {
        this.model = model;

        Context context = getContext();

        // install states are matched by their position in CatalogEntry.State
        // show progress bar
        final boolean showProgressBar = this.model != null
                && (this.model.getState().ordinal() == 1 ||
                this.model.getState().ordinal() == 2 ||
                this.model.getState().ordinal() == 3 ||
                this.model.getState().ordinal() == 5 ||
                this.model.getState().ordinal() == 6);
        // make indeterminate progress bar
        if (showProgressBar) {
            // Ordinals 1, 2, 3, 5 and 6 show the bar; only 2 gets a determinate bar, e.g. ordinal
            // 2 with progress 40 sets 40, while 1, 3, 5 and 6 spin.
            final boolean isIndeterminateState = this.model != null
                    && (this.model.getState().ordinal() == 1 ||
                    this.model.getState().ordinal() == 3 ||
                    this.model.getState().ordinal() == 5 ||
                    this.model.getState().ordinal() == 6);
            progressBar.setIndeterminate(isIndeterminateState);
            if (!isIndeterminateState) {
                progressBar.setProgress(this.model.getProgress());
            }
        }

        // A row with no bar that isn't installed gets no background; every other row gets the
        // dark-scheme fixed color or the theme's colorBackgroundView.
        if (!showProgressBar && !this.model.isInstalled()) {
            setBackgroundResource(0);
        } else {
            setBackgroundColor(isDark() ? 0xFF141F30
                    : ThemeUtils.getColor(context, R.attr.colorBackgroundView));
        }

        // set element visibility
        updateButton.setVisibility(this.model.isUpdateAvailable() ? VISIBLE : GONE);
        progressBarContainer.setVisibility(showProgressBar ? VISIBLE : GONE);

        // set progress bar description text
        String descText = "";
        if (showProgressBar) {
            int descriptionId = 0;
            // Ordinals 1 and 5 share the waiting string; 2, 3 and 6 give downloading, installing
            // and uninstalling. An id of 0 leaves the text empty.
            switch (model.getState().ordinal()) {
                case 1:
                    descriptionId = R.string.app_ml_entry_state_wating;
                    break;
                case 2:
                    descriptionId = R.string.app_ml_entry_state_downloading;
                    break;
                case 3:
                    descriptionId = R.string.app_ml_entry_state_installing;
                    break;
                case 5:
                    descriptionId = R.string.app_ml_entry_state_wating;
                    break;
                case 6:
                    descriptionId = R.string.app_ml_entry_state_uninstalling;
                    break;
                default:
                    break;
            }
            if (descriptionId != 0) {
                descText = context.getString(descriptionId);
            }
        }
        // Set even when the bar is hidden, so text from an earlier setModel call is cleared.
        progressBarDescription.setText(descText);

        title.setText(model.getTitle());

        // Create a description text with voice $location, $sizeInMegabytes
        final String location = VoiceSkinStringHelper.getQualityGenderString(getContext(), model);
        String sizeText;
        // TTS voices other than Nuance show a fixed size string instead of a byte count.
        if (model.isTts() && !model.isNuance()) {
            sizeText = context.getString(R.string.app_appsettings_voiceoptions_tts_size);
        } else {
            long sizeInBytes;
            // Installed entries report their disc size; every other state reports the network
            // download size.
            if (model.getState() == CatalogEntry.State.INSTALLED) {
                sizeInBytes = model.getDiscSizeBytes();
            } else {
                sizeInBytes = model.getNetworkSizeBytes();
            }
            // A non-positive size gives no size text, so the subtitle holds only the quality and
            // gender string.
            if (sizeInBytes <= 0L) {
                sizeText = "";
            } else {
                // The byte count is scaled by the constant into the float that the megabyte string
                // formats.
                sizeText = context.getString(R.string.comp_ev_megabyte_details,
                        Float.valueOf((float) (sizeInBytes * 9.5367431640625e-07)));
            }
        }
        // With quality and gender text "X" and size text "Y" the subtitle is "X, Y"; an empty "X"
        // gives "Y" with no leading comma.
        final StringBuilder subTitle = new StringBuilder(location);
        if (!TextUtils.isEmpty(sizeText)) {
            subTitle.append(subTitle.length() > 0 ? ", " : "");
            subTitle.append(sizeText);
        }
        subtitle.setText(subTitle.toString());

        int actionResId = 0;
        // Ordinals 1, 2, 3, 5 and 6, the ones that show the bar, get the cancel or stop icon; 0
        // gets download, 4 delete, 7 and 8 the failed icon in either scheme, and any other ordinal
        // passes resource 0.
        switch (this.model.getState().ordinal()) {
            case 0:
                actionResId = isDark() ?
                        R.drawable.drive_voice_download :
                        R.drawable.ml_download;
                break;
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
                actionResId = isDark() ?
                        R.drawable.drive_voice_cancel :
                        R.drawable.ml_stop;
                break;
            case 4:
                actionResId = isDark() ?
                        R.drawable.drive_voice_delete :
                        R.drawable.ml_delete;
                break;
            case 7:
            case 8:
                actionResId = R.drawable.failed;
                break;
            default:
                break;
        }
        actionButton.setImageResource(actionResId);

        invalidate();
    }

    public final boolean isDark() {
        return colorScheme == WidgetColorScheme.DARK;
    }

    /**
     * Doesn't redraw; the new scheme shows only after the next setModel call.
     */
    public void setColorScheme(@NonNull final WidgetColorScheme colorScheme) {
        this.colorScheme = colorScheme;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public enum Label {
        HEADER_INSTALLED_LANGUAGES, HEADER_AVAILABLE_LANGUAGES, FOOTER_TAP_TO_PLAY_HINT;

        /**
         * @return true if the title is the name of a label (the title of a header or footer row).
         */
        public static boolean isLabel(String title) {
            for (Label label : values()) {
                // Matches the exact constant name; a null title matches none.
                if (label.name().equals(title)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Each callback gets this row and its current model, which is null before setModel.
     */
    public interface Listener {
        void onSampleRequested(VoiceDownloadListItemView view, VoiceCatalogEntry entry);

        void onUpdateRequested(VoiceDownloadListItemView view, VoiceCatalogEntry entry);

        void onStateAction(VoiceDownloadListItemView view, VoiceCatalogEntry entry);
    }
}
