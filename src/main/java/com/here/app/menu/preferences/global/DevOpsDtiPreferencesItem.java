/*
 * Builds the developer-options group for DTI, with an environment picker, two persistent on/off
 * toggles, and two actions that submit batches of synthetic messages through the DTI client. The
 * event arrays hold interleaved longitude/latitude pairs. getAction turns each pair into a
 * DtiLocation, and getCause picks a cause from the pair's array index. The toggles and the
 * environment choice are bound to values in GeneralPersistentValueGroup.
 */
package com.here.app.menu.preferences.global;

import android.widget.Toast;

import com.here.app.maps.R;
import com.here.components.backends.DtiEnvironment;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.preferences.data.BooleanPreference;
import com.here.components.preferences.data.EnumPreference;
import com.here.components.preferences.data.PersistentActionPreference;
import com.here.components.preferences.data.PreferenceEntryBase;
import com.here.components.preferences.data.PreferenceGroup;
import com.here.dti.DtiManager;
import com.here.iot.dtisdk2.DtiCause;
import com.here.iot.dtisdk2.DtiClient;
import com.here.iot.dtisdk2.DtiLocation;

class DevOpsDtiPreferencesItem extends PreferenceGroup {

    /**
     * Flat array of coordinate pairs, longitude first and latitude second (8 points); the length
     * must stay even because the submit loop reads events[i + 1].
     */
    private static final double[] BERLIN_FEHRBELLIN_EVENTS = new double[]{
            13.155911, 52.5215,
            13.11941, 52.52905,
            13.04053, 52.53418,
            12.97267, 52.54022,
            13.00056, 52.65135,
            12.94457, 52.72371,
            12.79479, 52.80052,
            12.79487, 52.80261
    };

    /**
     * Same pair layout as above, holding 19 points.
     */
    private static final double[] BERLIN_POTSDAM_EVENTS = new double[]{
            13.27782, 52.50005,
            13.27702, 52.50092,
            13.27642, 52.50191,
            13.23126, 52.4651,
            13.19253, 52.42526,
            13.15876, 52.39038,
            13.14959, 52.37315,
            13.14051, 52.37255,
            13.13985, 52.3725,
            13.1426, 52.36374,
            13.11449, 52.33147,
            13.10724, 52.34422,
            13.10325, 52.35348,
            13.1238, 52.36137,
            13.12845, 52.36498,
            13.14077, 52.34658,
            13.19725, 52.41433,
            13.19106, 52.42726,
            13.208411, 52.447033
    };

    public DevOpsDtiPreferencesItem() {
        super("com.here.intent.preferences.category.DEVELOPER_OPTIONS_DTI");

        setGroupHeader(R.string.developer_options_dti)
                .setTitle(R.string.developer_options_dti)
                .setIcon(R.drawable.settings_global);

        // Bound to the persisted DevOptionDtiEnvironment value; the three config items below are
        // the only selectable environments, each with a resource label.
        EnumPreference environmentPreference =
                new EnumPreference<>(GeneralPersistentValueGroup.getInstance().DevOptionDtiEnvironment);
        environmentPreference.<DtiEnvironment>addConfigItem(DtiEnvironment.CDOT_SIT_V2,
                R.string.developer_option_dti_environment_cdot_sit)
                .<DtiEnvironment>addConfigItem(DtiEnvironment.CDOT_CIT_V2,
                        R.string.developer_option_dti_environment_cdot_cit)
                .<DtiEnvironment>addConfigItem(DtiEnvironment.FILE,
                        R.string.developer_option_dti_environment_file);

        BooleanPreference enableDtiServiceAreaCheck = new BooleanPreference(
                GeneralPersistentValueGroup.getInstance().DevOptionEnableDtiServiceAreaCheck)
                .setTitle(R.string.developer_option_dti_enable_service_area_check);

        BooleanPreference enableDtiHandsFree =
                new BooleanPreference(GeneralPersistentValueGroup.getInstance().DevOptionEnableDtiHandsFree)
                        .setTitle(R.string.developer_option_dti_enable_hands_free);
        PreferenceEntryBase dtiEnvironmentPreferenceItem =
                new PreferenceEntryBase().setConfirmationMode(false)
                        .setTitle(R.string.developer_option_dti_environment)
                        .addPreference(environmentPreference);
        // Holds the two generator actions as child entries; each child is a
        // PersistentActionPreference built by getAction.
        PreferenceEntryBase eventsGeneratorPreferenceItem =
                new PreferenceEntryBase().setConfirmationMode(false)
                        .setDefaultState("")
                        .setTitle(R.string.developer_option_dti_events_generator)
                        .addPreference(getAction(R.string.developer_dti_berlin_fehrbellin,
                                BERLIN_FEHRBELLIN_EVENTS))
                        .addPreference(getAction(R.string.developer_dti_berlin_potsdam,
                                BERLIN_POTSDAM_EVENTS));

        addPreference(dtiEnvironmentPreferenceItem);
        addPreference(eventsGeneratorPreferenceItem);
        addPreference(enableDtiServiceAreaCheck);
        addPreference(enableDtiHandsFree);
    }

    private PreferenceEntryBase getAction(int resId, final double[] events) {
        PersistentActionPreference applyPreference =
                (PersistentActionPreference) new PersistentActionPreference()
                        .setTitle(resId);
        // Runs when the entry is triggered; the lambda's context is used for the failure toast,
        // while the success toast uses getContext().
        applyPreference.setAction(context -> {
            DtiClient client = DtiManager.getInstance().getClient();
            // Without user info there is no session, so nothing is submitted and a short toast
            // says so.
            if (client.getUserInfo() == null) {
                Toast.makeText(context, "Not connected to DTI", Toast.LENGTH_SHORT).show();
                return;
            }
            // Steps two values at a time, so i is always the even index of a longitude and
            // events[i + 1] is its latitude.
            for (int i = 0; i < events.length; i += 2) {
                DtiLocation location = DtiLocation.builder()
                        .setLatitude(events[i + 1])
                        .setLongitude(events[i])
                        .build();
                // The timestamp is taken per message, so events in one batch carry nearly
                // identical current times.
                long time = System.currentTimeMillis();
                // The cause comes from the array index, not the pair number, and i is always even.
                // Indices 0, 2, 4, 6, 8, 10, 12 therefore map to VisibilityCondition, Human,
                // SlowVehicle, Accident, LARGE_ANIMALS, Obstacle and ExtremeWeatherCondition, then
                // the cycle repeats at 14.
                DtiCause cause = getCause(i);
                client.submitMessage(cause, location, time);
            }
            // Shown after the loop has called submitMessage for every pair.
            Toast.makeText(getContext(), "Done!", Toast.LENGTH_SHORT).show();
        });
        return applyPreference;
    }

    /**
     * Maps the index modulo 7 onto seven causes; a remainder of 6, or a negative remainder from
     * negative input, falls to the Accident default.
     */
    private DtiCause getCause(int i) {
        switch (i % 7) {
            case 0:
                return DtiCause.VisibilityCondition.DEFAULT;
            case 1:
                return DtiCause.Animal.LARGE_ANIMALS;
            case 2:
                return DtiCause.Human.DEFAULT;
            case 3:
                return DtiCause.Obstacle.DEFAULT;
            case 4:
                return DtiCause.SlowVehicle.DEFAULT;
            case 5:
                return DtiCause.ExtremeWeatherCondition.DEFAULT;
            default:
                return DtiCause.Accident.DEFAULT;
        }
    }
}
