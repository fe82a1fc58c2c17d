/*
 * Attaches to the message coordinator and the instructions player only while the sound setting is
 * on and the navigation mode is not NONE. update() re-evaluates this whenever the setting or the
 * navigation mode changes, and attach and detach do nothing when the state already matches,
 * tracked by m_attached. While attached, each new alert is looked up in the DTI client, formatted
 * and played, and the replaced alert's instruction is removed from the player.
 */
package com.here.dti;

import android.content.Context;

import com.here.android.mpa.guidance.NavigationManager;
import com.here.components.audio.AudioInstruction;
import com.here.components.audio.InstructionsPlayer;
import com.here.components.audio.InternalAudioPlayer;
import com.here.components.data.DtiMapLink;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.iot.dtisdk2.DtiClient;
import com.here.iot.dtisdk2.ReceivedMessage;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * Announces DTI alerts by voice when the sound alerts setting is enabled and navigation is
 * active.
 */
class DtiVoiceProvider implements DtiMessageCoordinator.Listener {

    /**
     * Kept in a field because the navigation manager gets only a WeakReference; the field keeps
     * the listener reachable while the provider lives, and without it the listener could be
     * collected and stop reporting mode changes.
     */
    private final NavigationManager.NavigationManagerEventListener m_eventListener =
            new NavigationManager.NavigationManagerEventListener() {
                @Override
                public void onNavigationModeChanged() {
                    DtiVoiceProvider.this.update();
                }
            };
    private final DtiClient m_dtiClient;
    private final DtiMessageCoordinator m_coordinator;
    private final NavigationManager m_navigationManager;
    private final InstructionsPlayer m_player;
    private final DtiFormatter m_formatter;
    private final BooleanPersistentValue m_soundSetting;
    private boolean m_attached;

    /**
     * The constructor calls update(), so the provider attaches at once if the sound setting is
     * on and navigation is already active.
     */
    DtiVoiceProvider(
            DtiClient dtiClient,
            DtiMessageCoordinator coordinator,
            NavigationManager navigationManager,
            InstructionsPlayer player,
            DtiFormatter formatter,
            BooleanPersistentValue soundSetting) {
        m_dtiClient = dtiClient;
        m_coordinator = coordinator;
        m_navigationManager = navigationManager;
        m_player = player;
        m_formatter = formatter;
        m_soundSetting = soundSetting;

        // The setting listener and the navigation listener both call update(), so the attached
        // state follows either change.
        m_soundSetting.addListener(input -> update());
        m_navigationManager.addNavigationManagerEventListener(new WeakReference<>(m_eventListener));
        update();
    }

    DtiVoiceProvider(
            Context context,
            DtiClient dtiClient,
            DtiMessageCoordinator coordinator) {
        // Builds the player, formatter and sound setting from the context and the shared
        // instances.
        this(
                dtiClient,
                coordinator,
                NavigationManager.getInstance(),
                new InstructionsPlayer(NavigationManager.getInstance(),
                        new InternalAudioPlayer(context)),
                new DtiFormatter(context),
                DtiPersistentValueGroup.getInstance().soundAlertsEnabled);
    }

    private void update() {
        // Attached only while both hold: sound alerts on and a navigation mode other than NONE.
        if (m_soundSetting.get()
                && m_navigationManager.getNavigationMode() != NavigationManager.NavigationMode.NONE) {
            attach();
        } else {
            detach();
        }
    }

    private void attach() {
        if (!m_attached) {
            // The flag makes repeated calls harmless and is set before subscribing, so the
            // coordinator gets this listener once.
            m_attached = true;
            m_player.attach(Locale.US);
            m_coordinator.addListener(this);
            // The alert already current at attach time is played right away instead of waiting for
            // the next change.
            DtiMapLink<ReceivedMessage.Id> currentAlert = m_coordinator.getCurrentAlert();
            if (currentAlert != null) {
                playVoiceMessage(currentAlert);
            }
        }
    }

    private void detach() {
        if (m_attached) {
            m_attached = false;
            // Unsubscribes before detaching the player, so no further alert is passed to a
            // detached player.
            m_coordinator.removeListener(this);
            m_player.detach();
        }
    }

    @Override
    public void onNewAlert(
            DtiMapLink<ReceivedMessage.Id> newAlert,
            DtiMapLink<ReceivedMessage.Id> oldAlert) {
        // Either argument may be null; the new alert is queued before the old one is removed from
        // the player.
        if (newAlert != null) {
            playVoiceMessage(newAlert);
        }
        if (oldAlert != null) {
            // interrupt the alert for the modified/removed alert if the audio manager is still
            // playing that same alert
            m_player.removeInstruction(oldAlert, false);
        }
    }

    private void playVoiceMessage(DtiMapLink<ReceivedMessage.Id> alert) {
        ReceivedMessage.Id messageId = alert.getId();
        // The client may no longer hold the message; then nothing is played.
        ReceivedMessage message = m_dtiClient.getReceivedMessage(messageId);
        if (message != null) {
            int descriptionId = alert.getObject().getDescriptionId();
            String formattedMessage =
                    m_formatter.getFormattedAudioMessage(message, descriptionId, isInGuidance());
            // The alert itself goes into the instruction; onNewAlert later passes a replaced alert
            // to removeInstruction.
            AudioInstruction instruction = new AudioInstruction(alert, formattedMessage);
            m_player.playInstruction(instruction);
        }
    }

    private boolean isInGuidance() {
        // NAVIGATION and SIMULATION count as guidance; any other mode, which can still be
        // attached, is passed to the formatter as false.
        switch (m_navigationManager.getNavigationMode()) {
            case NAVIGATION:
            case SIMULATION:
                return true;
            case NONE:
            default:
                return false;
        }
    }

    boolean isAttached() {
        return m_attached;
    }

    @Override
    public boolean canShowAlerts() {
        // Always reports true, whatever the attached state.
        return true;
    }
}
