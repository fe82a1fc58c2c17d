package com.briroto;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog to pick how long a location share lasts, on the timer wheel. Without hours enabled the
 * duration stays within one hour.
 */
public class DurationPickerDialog extends DialogFragment {

	/**
	 * Receives the dialog when the user confirms the duration.
	 */
	public interface DurationChosenListener {
		void onDurationChosen(DurationPickerDialog dialog);
	}

	private static final int HOUR_MS = 60 * 60 * 1000;

	public int durationMillis;
	public boolean hoursEnabled;
	public GTimerView timerView;
	public DurationChosenListener listener;

	public void setDurationMs(int durationMs) {
		durationMillis = durationMs;
	}

	/** Puts the duration on the wheel once the wheel exists. */
	public void updateDisplay() {
		if (!hoursEnabled) {
			durationMillis = Math.min(durationMillis, HOUR_MS);
		}
		if (timerView != null) {
			timerView.setDurationMode(durationMillis);
		}
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		timerView = new GTimerView(requireContext());
		timerView.setOnDurationChangedListener(new GTimerView.DurationListener() {
			@Override
			public void onDurationChanged(GTimerView timer, int dur) {
				durationMillis = hoursEnabled ? dur : Math.min(dur, HOUR_MS);
			}
		});
		updateDisplay();
		return new AlertDialog.Builder(requireContext())
				.setView(timerView)
				.setNegativeButton(android.R.string.cancel, null)
				.setPositiveButton(android.R.string.ok, (dialog, which) -> {
					if (listener != null) {
						listener.onDurationChosen(DurationPickerDialog.this);
					}
				})
				.create();
	}
}
