/*
 * Lets the user pick a supported trace file from the traces directory and replay it as mocked
 * positions at a chosen speed, optionally using the trace's own timestamps. Start and stop go
 * through the static Mocker, so button states are recomputed from Mocker.isMocking() rather than
 * kept locally. Start saves the selection, speed and trace-time flag in MockPersistentValueGroup,
 * and the next launch restores them. Start and stop both end any running guidance, and stop also
 * resets positioning.
 */
package com.here.guidance.debug.playback;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.here.components.core.BaseActivity;
import com.here.components.guidance.R;
import com.here.components.mock.MockPersistentValueGroup;
import com.here.components.mock.Mocker;
import com.here.components.mock.TracePlayer;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.utils.DebugStorageUtils;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.guidance.managers.GuidanceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Contains UI elements that allows the user to select and start/stop trace playback.
 */
public class GPSPlaybackActivity extends BaseActivity {

    /**
     * Directory that listed names in traceFiles are resolved against when a replay starts.
     */
    public File traceDir;
    public ArrayList<String> traceFiles;
    public Button startButton;
    public Button stopButton;
    public ListView traceListView;
    public SeekBar speedSeekBar;
    public TextView speedTextView;
    public CheckBox traceTimeCheckBox;
    /**
     * Playback speed multiplier, kept between 0.1 and 9.9 by the seek bar mapping.
     */
    public float speedFactor;

    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);

        setContentView(R.layout.activity_gps_playback);

        traceDir = DebugStorageUtils.getTracesDirectory(getApplicationContext());
        ArrayList<String> filteredFiles = new ArrayList<String>();
        // File.list() returns null when the directory is missing or unreadable, so that case
        // leaves the list empty instead of throwing.
        String[] fileNames = traceDir.list();
        if (fileNames != null) {
            for (String fileName : fileNames) {
                if (TracePlayer.isFileFormatSupported(fileName)) {
                    filteredFiles.add(fileName);
                }
            }
        }
        // Sorting gives a stable alphabetical order, so list positions and the indexOf lookup
        // below refer to the same entries.
        Collections.sort(filteredFiles);
        traceFiles = filteredFiles;

        // With no files the dialog's OK finishes the activity, but setup below still runs with an
        // empty adapter.
        if (traceFiles.isEmpty()) {
            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            };
            new AlertDialog.Builder(
                    new ContextThemeWrapper(this, R.style.Dialog))
                    .setTitle("No file found")
                    .setMessage("There are no trace files in your " + traceDir)
                    .setPositiveButton(android.R.string.ok, dialogClickListener)
                    .create().show();
        }

        traceListView = findViewById(R.id.traces_list);
        speedSeekBar = findViewById(R.id.speed_seek_bar);
        speedTextView = findViewById(R.id.speed_text_view);
        traceTimeCheckBox = findViewById(R.id.trace_time_checkbox);
        stopButton = findViewById(R.id.button_stop);
        startButton = findViewById(R.id.button_start);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.small_simple_list_item_dark, traceFiles);
        traceListView.setAdapter(arrayAdapter);
        String lastFileName = MockPersistentValueGroup.getInstance().MockTraceName.get();
        // A saved name that is absent from the list gives -1, so nothing is preselected and the
        // start button stays disabled.
        int lastFilePosition = traceFiles.indexOf(lastFileName);
        if (lastFilePosition >= 0) {
            traceListView.setItemChecked(lastFilePosition, true);
        }

        stopButton.setEnabled(Mocker.isMocking());

        updateStartButton();

        speedFactor = MockPersistentValueGroup.getInstance().MockTraceSpeed.get();
        speedSeekBar.setMax(98);  // 0.1 to 9.9
        // Inverse of the listener mapping: a saved factor of 1.5 gives (int)15.0 - 1 = 14, and the
        // cast truncates any fractional part.
        speedSeekBar.setProgress((int)(speedFactor * 10) - 1);
        updateSpeedText();

        traceTimeCheckBox.setChecked(MockPersistentValueGroup.getInstance().MockUseTraceTime.get());

        traceListView.setOnItemClickListener((parent, view, position, id) -> updateStartButton());

        speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 gives 0.1, 14 gives 1.5 and the maximum 98 gives 9.9.
                speedFactor = (1 + progress) * 0.1f;
                updateSpeedText();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        stopButton.setOnClickListener(v -> {
            // Read before stopping, because stopping changes isMocking(); guidance is stopped and
            // positioning reset only if a replay was actually running.
            boolean stoppingTraceReplay = Mocker.isMocking();
            Mocker.stopCurrentMockIfRunning();
            if (stoppingTraceReplay) {
                stopGuidance();
                PositioningManagerAdapter.reset();
            }
            updateStopButton();
            updateStartButton();
        });

        startButton.setOnClickListener(v -> {
            int selectedTraceFileIndex = traceListView.getCheckedItemPosition();
            // Relies on the start button being enabled only while an item is checked; otherwise
            // the position is INVALID_POSITION and get() would throw.
            String fileName = traceFiles.get(selectedTraceFileIndex);
            Boolean traceTime = traceTimeCheckBox.isChecked();

            MockPersistentValueGroup appSettings = MockPersistentValueGroup.getInstance();
            // Persisted before mocking starts, so reopening this screen restores the same file,
            // speed and checkbox state.
            appSettings.MockTraceName.set(fileName);
            appSettings.MockTraceSpeed.set(speedFactor);
            appSettings.MockUseTraceTime.set(traceTime);
            Mocker.startMocking(this, new File(traceDir, fileName), speedFactor, traceTime);
            stopGuidance();
            finish();
        });

    }

    public final void updateSpeedText() {
        // Shows two decimals, so a factor of 1.5 reads "Speed factor: 1.50".
        speedTextView.setText(String.format(Locale.getDefault(), "Speed factor: %2.2f", speedFactor));
    }

    public final void updateStartButton() {
        // Start needs both no replay in progress and a checked trace; a list click or a stop
        // re-evaluates this.
        Boolean enabled = !Mocker.isMocking() &&
                traceListView.getCheckedItemPosition() != ListView.INVALID_POSITION;
        startButton.setEnabled(enabled);
    }

    /**
     * Stops the guidance the replay drives; there is none before the guidance managers are created.
     */
    private static void stopGuidance() {
        GuidanceManager guidanceManager = GuidanceLifecycleManager.INSTANCE.getGuidanceManager();
        if (guidanceManager != null) {
            guidanceManager.stopGuidance();
        }
    }

    public final void updateStopButton() {
        // Stop is usable exactly while a replay is running.
        stopButton.setEnabled(Mocker.isMocking());
    }
}
