/*
 * Controls audio focus and output routing for voice guidance, with all state held in static fields
 * shared by every call. initialiseAudioFocus builds two focus requests and starts tracking whether
 * a car connection exists; requestAudioFocus and releaseAudioFocus re-run it lazily when needed.
 * When Bluetooth playback is on and the delay remedy is asked for without a car connection, on API
 * 31 and up the mode switches to communication and a Bluetooth SCO device is selected, with a
 * listener and a timeout racing on the main looper to call the route-ready callback. Releasing
 * schedules a delayed teardown that restores normal mode, which a later override cancels. Loudness
 * and dynamics effects are attached to audio sessions, with gain taken from the voice guidance
 * volume type.
 */
package com.here.audio_mapper_plugin;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.audiofx.DynamicsProcessing;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.car.app.connection.CarConnection;
import androidx.lifecycle.Observer;

public class AudioFocusManager {

    /**
     * Set only by initialiseAudioFocus. Request and release re-initialise when this is false or
     * either focus request is null.
     */
    private static Boolean initialised = false;

    /**
     * focusRequest is used while playOverBluetooth is true and focusRequestDefaultToSpeakers
     * otherwise. Both are built with playbackAttributes.
     */
    private static AudioFocusRequest focusRequest;
    private static AudioFocusRequest focusRequestDefaultToSpeakers;
    private static AudioAttributes playbackAttributes;
    private static AudioAttributes playbackAttributesAlerts;
    private static AudioAttributes playbackAttributesAlertsOnCall;
    private static AudioAttributes playbackAttributesDefaultToSpeaker;

    /**
     * Held so the disable methods can turn them off and release them. Each create call replaces
     * the reference.
     */
    private static LoudnessEnhancer enhancer;
    private static DynamicsProcessing spatialDPE;
    private static DynamicsProcessing monoDPE;

    /**
     * Extra gain in decibels set by setVoiceGuidanceVolumeType: 6, -6 or 0. It is read only when
     * an effect is created, so effects that already exist keep their gain.
     */
    private static float volumeBooster = 0;

    private static AudioManager.OnAudioFocusChangeListener audioFocusChangeListener;

    /**
     * Read only when playbackAttributes is first built, so later changes do not alter the
     * attributes.
     */
    public static int CONTENT_TYPE = 2;

    private static Observer carConnectionObserver;
    private static androidx.lifecycle.LiveData carConnectionType;

    /**
     * At most one SCO wait (timeout plus listener) and one teardown are pending at a time. All of
     * them run on the main looper through scoHandler.
     */
    private static Handler scoHandler;
    private static Runnable pendingScoTimeout;
    private static AudioManager.OnCommunicationDeviceChangedListener pendingScoListener;
    private static Runnable pendingTeardown;

    private static final long SCO_TIMEOUT_MS = 2000;
    private static final long SCO_SETTLE_DELAY_MS = 600;
    private static final long RELEASE_TEARDOWN_DELAY_MS = 1000;

    private static final float DEFAULT_GAIN = 21.0f;
    private static final String TAG = "AudioManager";

    private static AudioFocusManagerInterface listener;

    /**
     * May stay null; every use checks for null first.
     */
    public static void setListener(AudioFocusManagerInterface listener) {
        AudioFocusManager.listener = listener;
    }

    /**
     * When true, guidance uses the navigation attributes and may take the SCO route. When false,
     * the mode is set to in-call with the speakerphone on.
     */
    private static Boolean playOverBluetooth = true;

    public static void playVoiceOverBluetooth(Boolean mode) {
        playOverBluetooth = mode;
    }

    /**
     * Volatile because the car observer and the teardown runnable write these on the main thread,
     * while callers may read them from other threads.
     */
    private static volatile boolean incomingCallOverrideActive = false;
    private static volatile boolean androidAutoConnected = false;

    /**
     * Synchronized, so only one main-looper handler is ever created and shared.
     */
    private static synchronized Handler getScoHandler() {
        if (scoHandler == null) {
            scoHandler = new Handler(Looper.getMainLooper());
        }
        return scoHandler;
    }

    public static AudioManager getAudioManager(Context context) {
        return (AudioManager)  context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Focus changes are ignored by this listener.
     */
    public static void initialiseAudioFocus(Context context) {
        audioFocusChangeListener = focusChange -> {};
        setupAudioAttributes();

        focusRequest = new android.media.AudioFocusRequest.Builder(3).setAudioAttributes(playbackAttributes).setAcceptsDelayedFocusGain(true).setOnAudioFocusChangeListener(audioFocusChangeListener).build();
        focusRequestDefaultToSpeakers = new android.media.AudioFocusRequest.Builder(4).setAudioAttributes(playbackAttributes).setAcceptsDelayedFocusGain(true).setOnAudioFocusChangeListener(audioFocusChangeListener).build();

        // Registers only once, because the observer guard returns early on later calls.
        registerAndroidAutoObserver(context.getApplicationContext());

        initialised = true;
    }

    /**
     * LiveData.observeForever must run on the main thread, so setup is posted there when called
     * from elsewhere. If registration throws, the car is treated as disconnected, which leaves the
     * SCO override allowed.
     */
    private static void registerAndroidAutoObserver(Context context) {
        if (carConnectionObserver != null) {
            return;
        }

        Runnable setup = () -> {
            try {
                carConnectionType = new CarConnection(context).getType();
                // any connection type other than "not connected" counts as connected
                carConnectionObserver = connectionType -> {
                    androidAutoConnected = connectionType != null && (Integer) connectionType != 0;
                };
                carConnectionType.observeForever(carConnectionObserver);
            } catch (Throwable t) {
                Log.w(TAG, "CarConnection observer registration failed; assuming AA disconnected", t);
                androidAutoConnected = false;
            }
        };

        if (Looper.myLooper() == Looper.getMainLooper()) {
            setup.run();
        } else {
            new Handler(Looper.getMainLooper()).post(setup);
        }
    }

    public static int getNewSessionId(Context context) {
        return getAudioManager(context).generateAudioSessionId();
    }

    public static int requestAudioFocus(Context context, Boolean remediateBluetoothDelay) {
        return requestAudioFocus(context, remediateBluetoothDelay, null);
    }

    /**
     * ranSynchronously turns false when setAsIncomingCall takes over, because that path calls
     * onRouteReady itself (at once or after the SCO wait), and calling it again after the focus
     * grant would run it twice. Otherwise onRouteReady runs only if focus is granted.
     */
    public static int requestAudioFocus(Context context, Boolean remediateBluetoothDelay, Runnable onRouteReady) {
        AudioManager am = getAudioManager(context);
        boolean ranSynchronously = true;

        // For example, remediateBluetoothDelay true with a car connected gives false, so no SCO
        // override happens.
        boolean useIncomingCall = remediateBluetoothDelay && !androidAutoConnected;

        if (!playOverBluetooth) {
            am.setMode(AudioManager.MODE_IN_CALL);
            am.setSpeakerphoneOn(true);
            if (listener != null) listener.setVolumeControlStreamComm();
        } else {
            // Below API 31 nothing is rerouted here, and the callback falls through to the grant
            // check.
            if (useIncomingCall && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                setAsIncomingCall(am, onRouteReady);
                ranSynchronously = false;
            }
        }

        // Lazy initialisation happens after the routing changes but before focus is requested, so
        // a valid request is always passed.
        if (!initialised || focusRequest == null || focusRequestDefaultToSpeakers == null) {
            initialiseAudioFocus(context);
        }

        int status = am.requestAudioFocus(playOverBluetooth ? focusRequest : focusRequestDefaultToSpeakers);

        if (ranSynchronously && onRouteReady != null && status == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            onRouteReady.run();
        }
        return status;
    }

    /**
     * Any pending teardown is cancelled first. Otherwise it would later clear the communication
     * device and reset the mode to normal just after this sets it. Any earlier SCO wait is dropped
     * too, so its callback cannot fire.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    private static void setAsIncomingCall(AudioManager am, Runnable onRouteReady) {
        if (pendingTeardown != null) {
            getScoHandler().removeCallbacks(pendingTeardown);
            pendingTeardown = null;
        }
        cancelPendingSco(am);
        am.setMode(AudioManager.MODE_IN_COMMUNICATION);
        incomingCallOverrideActive = true;

        AudioDeviceInfo currentComm = am.getCommunicationDevice();
        // When the route is already on SCO there is nothing to wait for, so the callback runs at
        // once.
        if (currentComm != null && currentComm.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
            if (onRouteReady != null) {
                onRouteReady.run();
            }
            return;
        }

        // Only the first SCO device found is used; the loop returns after arming it.
        for (AudioDeviceInfo device : am.getAvailableCommunicationDevices()) {
            if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                Handler handler = getScoHandler();

                // On timeout the listener is removed, and the callback still runs after the settle
                // delay. Example: a timeout at 2000 ms followed by a 600 ms delay puts the
                // callback 2600 ms after the request.
                pendingScoTimeout = () -> {
                    cancelPendingSco(am);
                    Log.w(TAG, "SCO route timed out, proceeding anyway");
                    if (onRouteReady != null) {
                        getScoHandler().postDelayed(onRouteReady, SCO_SETTLE_DELAY_MS);
                    }
                };

                pendingScoListener = newDevice -> {
                    // Changes to non-SCO devices, or to none, are ignored, and the wait goes on.
                    if (newDevice == null || newDevice.getType() != AudioDeviceInfo.TYPE_BLUETOOTH_SCO) return;

                    cancelPendingSco(am);
                    Log.i(TAG, "SCO route established, waiting for codec to settle");
                    if (onRouteReady != null) {
                        getScoHandler().postDelayed(onRouteReady, SCO_SETTLE_DELAY_MS);
                    }
                };

                // handler::post makes the listener run on the main looper, the same thread as the
                // timeout. Whichever runs first calls cancelPendingSco and removes the other, so
                // the callback is posted once.
                am.addOnCommunicationDeviceChangedListener(handler::post, pendingScoListener);
                // A failure is only logged; the timeout still fires the callback later.
                if (!am.setCommunicationDevice(device)) {
                    Log.w(TAG, "setCommunicationDevice failed");
                }

                handler.postDelayed(pendingScoTimeout, SCO_TIMEOUT_MS);
                return;
            }
        }

        // No SCO device is available, so the callback runs at once while the mode stays in
        // communication.
        if (onRouteReady != null) {
            onRouteReady.run();
        }
    }

    /**
     * Applies the same routing decision as requestAudioFocus, but without a focus request or
     * route-ready callback.
     */
    public static void setPlaybackDevice(Context context, Boolean remediateBluetoothDelay) {
        Log.i(TAG, "setPlaybackDevice playOverBluetooth" + playOverBluetooth + " override " + remediateBluetoothDelay + " aaConnected " + androidAutoConnected);
        AudioManager am = getAudioManager(context);
        boolean shouldOverride = remediateBluetoothDelay && !androidAutoConnected;

        if (playOverBluetooth) {
            if (shouldOverride && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Log.i(TAG, "setPlaybackDevice Should override ");
                setAsIncomingCall(am, null);
            } else {
                Log.i(TAG, "setPlaybackDevice fallback");
                // While the override is active, the mode goes back to normal only when the delayed
                // teardown runs, 1000 ms later.
                if (incomingCallOverrideActive && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    clearIncomingCallOverride(am);
                } else {
                    am.setMode(AudioManager.MODE_NORMAL);
                }
                am.setSpeakerphoneOn(false);
                if (listener != null) listener.setVolumeControlStreamMusic();
            }
        } else {
            am.setMode(AudioManager.MODE_IN_CALL);
            am.setSpeakerphoneOn(true);
            if (listener != null) listener.setVolumeControlStreamComm();
        }
    }

    /**
     * Drops any SCO wait, undoes speaker or override routing, then abandons the request chosen by
     * the current playOverBluetooth value.
     */
    public static void releaseAudioFocus(Context context) {
        AudioManager am = getAudioManager(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            cancelPendingSco(am);
        }
        if (!playOverBluetooth) {
            am.setMode(AudioManager.MODE_NORMAL);
            am.setSpeakerphoneOn(false);
            if (listener != null) listener.setVolumeControlStreamMusic();
        } else if (incomingCallOverrideActive && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            clearIncomingCallOverride(am);
        }
        // Initialising here ensures the request passed to abandonAudioFocusRequest is non-null,
        // even if focus was never requested.
        if (!initialised || focusRequest == null || focusRequestDefaultToSpeakers == null) {
            initialiseAudioFocus(context);
        }
        am.abandonAudioFocusRequest(playOverBluetooth ? focusRequest : focusRequestDefaultToSpeakers);
    }

    /**
     * Public wrapper that does nothing below API 31.
     */
    public static void cancelPendingSco(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            cancelPendingSco(getAudioManager(context));
        }
    }

    /**
     * Clears whichever of the timeout and listener is set; calling it with nothing pending does
     * nothing.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    private static void cancelPendingSco(AudioManager am) {
        if (pendingScoTimeout != null) {
            getScoHandler().removeCallbacks(pendingScoTimeout);
            pendingScoTimeout = null;
        }
        if (pendingScoListener != null) {
            am.removeOnCommunicationDeviceChangedListener(pendingScoListener);
            pendingScoListener = null;
        }
    }

    /**
     * Replaces any scheduled teardown, so only the latest runs, 1000 ms after the last call.
     * setAsIncomingCall can cancel it before then, and incomingCallOverrideActive stays true until
     * it runs.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    private static void clearIncomingCallOverride(AudioManager am) {
        if (pendingTeardown != null) {
            getScoHandler().removeCallbacks(pendingTeardown);
        }
        pendingTeardown = () -> {
            // Clears its own reference first, so later calls do not try to remove a runnable that
            // already ran.
            pendingTeardown = null;
            am.clearCommunicationDevice();
            am.setMode(AudioManager.MODE_NORMAL);
            incomingCallOverrideActive = false;
            Log.i(TAG, "clearIncomingCallOverride: communication device cleared, mode reset to NORMAL");
        };
        getScoHandler().postDelayed(pendingTeardown, RELEASE_TEARDOWN_DELAY_MS);
    }

    public static Boolean isInitialised() {
        return initialised;
    }

    public static boolean isIncomingCallOverrideActive() {
        return incomingCallOverrideActive;
    }

    /**
     * Builds the attributes only once, guarded by playbackAttributes. The speaker attributes use
     * the voice-call stream type.
     */
    private static void setupAudioAttributes() {
        if (playbackAttributes == null) {
            playbackAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
                    .setContentType(CONTENT_TYPE)
                    .build();
            playbackAttributesDefaultToSpeaker = new AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_VOICE_CALL).build();
        }
    }

    /**
     * Built once, guarded by playbackAttributesAlerts. This also rebuilds the speaker attributes
     * with the same voice-call stream type.
     */
    private static void setupAudioAttributesAlerts() {
        if (playbackAttributesAlerts == null) {
            playbackAttributesAlerts = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            playbackAttributesAlertsOnCall = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            playbackAttributesDefaultToSpeaker = new AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_VOICE_CALL).build();
        }
    }

    public static AudioAttributes getPlaybackAttributes() {
        setupAudioAttributes();
        return playOverBluetooth ? playbackAttributes : playbackAttributesDefaultToSpeaker;
    }

    /**
     * In Bluetooth mode, isOnCall picks the call-signalling usage over media. In speaker mode,
     * isOnCall is ignored.
     */
    public static AudioAttributes getAlertPlaybackAttributes(boolean isOnCall) {
        setupAudioAttributesAlerts();
        return playOverBluetooth ? (isOnCall ? playbackAttributesAlertsOnCall : playbackAttributesAlerts) : playbackAttributesDefaultToSpeaker;
    }

    /**
     * Builds a one-channel config with an eight-band compressor and an eight-band post-EQ, with
     * the pre-EQ and limiter off, and a 10 ms frame. Every compressor band gets the same settings,
     * and post-gain is volumeBooster + 21 dB. For example, "loud" gives 27 dB and "soft" gives 15
     * dB.
     */
    public static void setDynamicProcessing(int audioSessionId, boolean isSpatial) {
        int channels = 1;
        boolean preEqInUse = false;
        int preEqBandCount = 8;
        boolean mbcInUse = true;
        int mbcBandCount = 8;
        boolean postEqInUse = true;
        int postEqBandCount = 8;
        boolean limiterInUse = false;
        DynamicsProcessing.Config.Builder builder = new DynamicsProcessing.Config.Builder(0, channels, preEqInUse, preEqBandCount, mbcInUse, mbcBandCount, postEqInUse, postEqBandCount, limiterInUse);
        builder.setPreferredFrameDuration(10.0f);
        DynamicsProcessing.Config config = builder.build();
        DynamicsProcessing.Channel channel = config.getChannelByChannelIndex(0);
        DynamicsProcessing.Mbc mbc = channel.getMbc();
        float effectiveGain = volumeBooster + DEFAULT_GAIN;
        for (int j = 0; j < mbc.getBandCount(); j++) {
            DynamicsProcessing.MbcBand band = mbc.getBand(j);
            band.setAttackTime(50);
            band.setReleaseTime(200);
            band.setRatio(3);
            band.setThreshold(-50);
            band.setKneeWidth(3);
            band.setNoiseGateThreshold(-80);
            band.setExpanderRatio(3);
            band.setPreGain(-0.1f);
            band.setPostGain(effectiveGain);
        }
        // The spatial and mono effects are kept in separate slots, so one of each can exist at the
        // same time.
        if (isSpatial) {
            Log.d(TAG, "setDynamicProcessing (spatial)");
            spatialDPE = new DynamicsProcessing(0, audioSessionId, config);
            spatialDPE.setEnabled(true);
        } else {
            Log.d(TAG, "setDynamicProcessing (mono)");
            monoDPE = new DynamicsProcessing(0, audioSessionId, config);
            monoDPE.setEnabled(true);
        }
    }

    public static void useLoudnessEnhancer(int audioSessionId) {
        // Decibels times 100 gives millibels, the unit setTargetGain takes, on top of a 600 mB
        // base. For example, "loud" (6) gives 600 + 600 = 1200 mB, and "soft" (-6) gives 0.
        int targetGain = (int)(volumeBooster * 100);

        enhancer = new LoudnessEnhancer(audioSessionId);
        enhancer.setTargetGain(targetGain + 600);
        enhancer.setEnabled(true);
    }

    public static void disableLoudnessEnhancer() {
        if (enhancer != null) {
            enhancer.setEnabled(false);
            enhancer.release();
            enhancer = null;
        }
    }

    /**
     * Releases only the slot matching isSpatial; an empty slot is left as it is.
     */
    public static void disableDPE(boolean isSpatial) {
        if (isSpatial && spatialDPE != null) {
            Log.d(TAG, "disableDPE (spatial)");
            spatialDPE.setEnabled(false);
            spatialDPE.release();
            spatialDPE = null;
        } else if (!isSpatial && monoDPE != null) {
            Log.d(TAG, "disableDPE (mono)");
            monoDPE.setEnabled(false);
            monoDPE.release();
            monoDPE = null;
        }
    }

    /**
     * Any unrecognised string sets 0. A null argument throws NullPointerException from the string
     * switch.
     */
    public static void setVoiceGuidanceVolumeType(String volumeType) {
        switch(volumeType) {
            case "loud":
                volumeBooster = 6.0f;
                break;
            case "soft":
                volumeBooster = -6.0f;
                break;
            case "normal":
            default:
                volumeBooster = 0.0f;
                break;
        }
    }
}
