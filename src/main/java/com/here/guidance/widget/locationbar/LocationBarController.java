/*
 * Base location bar controller that ties a text view to a street name manager. resume registers
 * the controller as the manager's address listener and starts the manager; pause removes it and
 * stops the manager, so address callbacks arrive only between the two calls. Subclasses decide how
 * addresses, unknown addresses and errors appear on the bar.
 */
package com.here.guidance.widget.locationbar;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.components.guidance.R;
import com.here.guidance.managers.StreetNameManager;
import com.here.guidance.states.StateComponent;
import com.here.guidance.widget.MapModeTextView;

/**
 * Abstract location bar controller class that keeps the state of the location bar.
 */
public abstract class LocationBarController implements StateComponent,
        StreetNameManager.AddressListener {

    @NonNull
    public final MapModeTextView m_locationBar;
    @NonNull
    public final StreetNameManager m_streetNameManager;

    @NonNull
    public final String m_waitingForStreetPanelText;

    public LocationBarController(@NonNull Context context,
                                 @NonNull MapModeTextView locationBar,
                                 @NonNull StreetNameManager streetNameManager) {
        m_locationBar = locationBar;
        m_streetNameManager = streetNameManager;
        // The waiting text is loaded once here; the drive controller shows it when the address is
        // unknown.
        m_waitingForStreetPanelText = context.getString(
                R.string.guid_notification_error_01r);
    }

    @Override
    public void show() {
        // nothing to do
    }

    @Override
    public void hide() {
        // nothing to do
    }

    @Override
    public void resume() {
        m_streetNameManager.addListener(this);
        m_streetNameManager.start();
    }

    @Override
    public void pause() {
        m_streetNameManager.removeListener(this);
        m_streetNameManager.stop();
    }

}
