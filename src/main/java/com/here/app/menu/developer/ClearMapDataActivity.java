/*
 * Developer screen that deletes the app's map data directories on external storage and then
 * restarts the application. The user must confirm twice: the arm button reveals the fire button,
 * and fire swaps in a progress layout and starts a background task. That task sets the first-run
 * flag, deletes each listed directory depth-first, and reports every deletion through
 * addProgressLine, which builds the log text and posts it to the UI thread. It then calls restart,
 * after a failure toast if any deletion failed. Restart marks the activity so that doOnDestroy
 * kills the process.
 */
package com.here.app.menu.developer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.here.app.AppPersistentValueGroup;
import com.here.app.maps.R;
import com.here.components.concurrent.HereAsyncTask;
import com.here.components.core.ApplicationLifecycleManager;
import com.here.components.core.BaseActivity;

import java.io.File;

public class ClearMapDataActivity extends BaseActivity implements View.OnClickListener {

    final private static String LOG_TAG = ClearMapDataActivity.class.getSimpleName();

    /**
     * Set only by restart and read in doOnDestroy, so the process is killed only after an erase
     * has run.
     */
    private boolean m_killProcess;

    private View m_explanation1;
    private Button m_armButton;
    private View m_explanation2;
    private Button m_fireButton;

    private TextView m_progressView;
    private ScrollView m_scrollView;
    /**
     * Holds every progress line so far, so each update shows the whole log; created in onFire and
     * appended to from the background task.
     */
    private StringBuilder m_messages;

    /**
     * Each name is resolved against the external storage root and erased in array order.
     */
    private static final String[] MAPS_DATA_DIRS = { ".nokia-maps",
        ".nokia-maps2", ".here-maps" };

    /**
     * @see com.here.components.core.BaseActivity#doOnCreate(android.os.Bundle)
     */
    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);
        // Skips the layout and view lookups when the activity is already finishing.
        if (!isFinishing()) {
            setContentView(R.layout.clear_maps_data);
            m_armButton = (Button) findViewById(R.id.clearMapsDataArm);
            m_fireButton = (Button) findViewById(R.id.clearMapsDataFire);
            m_explanation1 = findViewById(R.id.clearMapsDataExplainErase);
            m_explanation2 = findViewById(R.id.clearMapsDataExplainRestart);
            m_armButton.setOnClickListener(this);
            m_fireButton.setOnClickListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFinishing()) {
            // Every resume goes back to the unarmed state, so leaving the screen cancels a pending
            // confirmation.
            setArmed(false);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.bring_activity_to_front, R.anim.stay_in_back);
    }

    private void setArmed(boolean isArmed) {
        // vf applies to the first step and vt to the second: isArmed=true hides the first
        // explanation and the arm button and shows the second explanation and the fire button.
        final int vf = isArmed ? View.INVISIBLE : View.VISIBLE;
        final int vt = isArmed ? View.VISIBLE : View.INVISIBLE;
        m_explanation1.setVisibility(vf);
        m_armButton.setVisibility(vf);
        m_explanation2.setVisibility(vt);
        m_fireButton.setVisibility(vt);
    }

    @Override
    public void onClick(View v) {
        if (v == m_armButton) {
            setArmed(true);
        }
        if (v == m_fireButton) {
            onFire();
        }
    }

    private void onFire() {
        // Replaces the whole layout, so the arm and fire views are no longer shown and the
        // progress views are looked up fresh.
        setContentView(R.layout.clear_maps_data_progress);
        m_progressView = (TextView) findViewById(R.id.clearMapsProgressText);
        m_scrollView = (ScrollView) findViewById(R.id.clearMapsProgressScroll);
        m_messages = new StringBuilder();
        // The deletion runs in the task's background method, not on the UI thread.
        new EraseAndRestartTask().execute();
    }

    private void addProgressLine(final String message) {
        m_messages.append(message).append("\n");
        // The text is copied on the calling thread, so the UI thread sets a fixed string even if
        // more lines are appended meanwhile.
        final String text = m_messages.toString();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                m_progressView.setText(text);
                // The 10 ms delay queues the scroll after the new text is applied, so the view
                // ends at the last line.
                m_scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        m_scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                }, 10);
            }
        });
    }

    /**
     * Erases and restart.
     */
    private void eraseAndRestart() {

        // Set before deleting, so the launch after the restart runs as a first run.
        AppPersistentValueGroup.getInstance().FirstRun.setAsync(true);

        boolean fileEraseSuccessful = true;
        for (String dirName : MAPS_DATA_DIRS) {
            // The &= still evaluates every call, so all directories are tried and any single
            // failure makes the result false.
            fileEraseSuccessful &= eraseDirectoryOnSdCard(Environment.getExternalStorageDirectory()
                    + "/" + dirName);
        }
        if (!fileEraseSuccessful) {
            // The toast must be shown on the UI thread, so on failure restart also runs there; on
            // success it runs on the background thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ClearMapDataActivity.this,
                            "ERASE FAILED - another maps app running?", Toast.LENGTH_LONG).show();
                    restart();
                }
            });
        }
        else {
            restart();
        }
    }

    /**
     * Erase directory on sdcard. Deletes all files and subdirectories of the given external storage
     * folder.
     * 
     * @param directoryPath
     * @return true, if successfull.
     */
    private boolean eraseDirectoryOnSdCard(String directoryPath) {
        return eraseDirectory(new File(directoryPath));
    }

    /**
     * Erase the given directory. Deletes all files and subdirectories of the given external storage
     * folder.
     * 
     * @param directory
     * @return true, if successfull.
     */
    private boolean eraseDirectory(File directory) {
        boolean allSuccessful = true;
        
        // A missing directory adds no progress line and counts as success.
        if (directory.exists() == false) {
            new StringBuilder("eraseDirectory: directory = ").append(directory)
                    .append(" does not exist");
        }
        else {
            File[] files = directory.listFiles();
            // listFiles returns null when the path is not a listable directory; nothing is deleted
            // then and true is returned.
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        new StringBuilder("eraseDirectory: traversing into sub-directory = ").append(
                                file);
                        // Depth-first, so a sub-directory is emptied before its own delete is
                        // attempted.
                        eraseDirectory(file);
                    }
                    else {
                        Log.e(LOG_TAG, "eraseDirectory: file = " + file);
                        if (file.delete()) {
                            new StringBuilder("eraseDirectory: deleted file ").append(file);
                            addProgressLine("OK " + file);
                        }
                        else {
                            new StringBuilder("eraseDirectory: could not delete file ").append(file);
                            addProgressLine("ERROR " + file);
                            allSuccessful = false;
                        }
                    }
                }
                // Attempted only after the contents, because File.delete removes a directory only
                // when it is empty.
                if (directory.delete()) {
                    new StringBuilder("eraseDirectory: deleted directory ").append(directory);
                    addProgressLine("OK " + directory);
                }
                else {
                    Log.e(LOG_TAG, "eraseDirectory: could not delete directory " + directory);
                    addProgressLine("ERROR " + directory);
                    allSuccessful = false;
                }
            }
        }
        
        return allSuccessful;
    }

    @Override
    public void doOnDestroy() {
        super.doOnDestroy();
        if (m_killProcess) {
            // Runs after the base teardown so the whole process ends and the restarted application
            // starts in a fresh process.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * Restart this process.
     */
    private void restart() {
        // Set before finish so doOnDestroy sees it when the activity is torn down.
        m_killProcess = true;
        finish();
        ApplicationLifecycleManager.getInstance().restartApplication();
    }

    /**
     * Task for erasing.
     */
    private class EraseAndRestartTask extends HereAsyncTask<Void, Void, Void> {

        /**
         * Instantiates a new erase and restart task.
         */
        public EraseAndRestartTask() {
            super(ClearMapDataActivity.class.getSimpleName() + ":"
                    + EraseAndRestartTask.class.getSimpleName());
        }

        @Override
        public Void executeInBackground(Void... params) {
            // Reports the start first, then erases and restarts, all on the task's background
            // thread.
            addProgressLine("Erasing ...");
            eraseAndRestart();
            return null;
        }
    }
}
