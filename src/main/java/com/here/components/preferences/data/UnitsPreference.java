/*
 * Stores the unit system as an enum preference and keeps it in step with the voice skin selected
 * in the package loader. onSet informs the configurable, then, if requirements allow, either
 * writes the unit or, for IMPERIAL_US with a voice skin whose feature flag at index 2 is false,
 * shows a dialog offering to switch to the no-voice entry first. While listening, persistent value
 * changes arrive through onPreferenceValueChanged, which updates the current value and then
 * informs the configurable, the preference listener and the UI notifier in turn.
 */
package com.here.components.preferences.data;

import androidx.annotation.NonNull;

import com.here.components.core.DataStoreProvider;
import com.here.components.packageloader.PackageLoader;
import com.here.components.packageloader.PackageLoaderPersistentValueGroup;
import com.here.components.packageloader.VoiceCatalogEntry;
import com.here.components.units.UnitSystem;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.maps.components.R;
import com.here.components.preferences.EnumPersistentValue;
import com.here.components.preferences.PersistentValueChangeListener;
import com.here.utils.Preconditions;

import java.util.LinkedHashMap;

/**
 * This preference is associated with a voice catalog's entry so that setting a preference for
 * a particular unit responds to the unit support of a voice catalog that's currently selected.
 * When such situation occurs, an AlertDialog appears that lets user decide whether a fall back to
 * "No Voice" entry should occur.
 */
public class UnitsPreference
    extends EnumPreference<UnitSystem, EnumPersistentValue<UnitSystem>>
    implements PersistentValueChangeListener<String> {

    public static final String LOG_TAG = UnitsPreference.class.getSimpleName();

    @NonNull
    public final PackageLoader m_packageLoader = Preconditions.checkNotNull(
            DataStoreProvider.getStore(PackageLoader.class));
    /**
     * The iteration order of this map is the order in which the choices are listed.
     */
    public LinkedHashMap<UnitSystem, PreferenceUIData> m_config;

    public UnitsPreference(final EnumPersistentValue<UnitSystem> data) {
        super(data);
        setValue(data.get());
    }

    private boolean setNoVoiceSkin() {
        final VoiceCatalogEntry noVoiceEntry =
                PackageLoaderPersistentValueGroup.getNoVoiceEntry(getContext());
        // Returns whether the loader accepted the no-voice entry; the dialog uses this to decide
        // whether to change units.
        return m_packageLoader.setSelectedVoiceSkin(noVoiceEntry);
    }

    private void showUnsupportedUnitsDialog() {
        // The message names the title of the voice skin that is selected when the dialog opens.
        final String message = String.format(
                getContext().getString(
                        R.string.comp_units_dialog_unsupported_voice_catalog),
                PackageLoaderPersistentValueGroup.getInstance()
                        .getVoiceSkin(getContext()).getTitle());

        new HereAlertDialogBuilder(getContext())
                .setMessage(message)
                .setNegativeButton(R.string.comp_NO, null)
                .setPositiveButton(R.string.comp_YES, (dialog, which) -> {
                    // The dialog is shown only for IMPERIAL_US, so writing that constant here
                    // stores the unit the user picked.
                    if (setNoVoiceSkin()) {
                        // Only change units once Voice Catalog has
                        // been successfully changed:
                        getPersistentValue().setAsync(UnitSystem.IMPERIAL_US);
                    }
                })
                .setOnCancelListener(dialog -> {
                    // Reset the UnitsPreference to the previous value explicitly.
                    getPersistentValue().setAsync(getPersistentValue().get());
                })
                .build()
                .show();
    }

    public UnitsPreference setConfig(final LinkedHashMap<UnitSystem, PreferenceUIData> config) {
        m_config = config;
        return this;
    }

    @Override
    public void startListeningOnPreference() {
        getPersistentValue().addListener(this);
        // Reloads the stored unit, so the current value is fresh when listening starts.
        setValue(getPersistentValue().get());
    }

    @Override
    public void stopListeningOnPreference() {
        getPersistentValue().removeListener(this);
    }

    @Override
    public LinkedHashMap<UnitSystem, PreferenceUIData> getChoices() {
        return m_config;
    }

    @Override
    public void onPreferenceValueChanged(final String newValue) {
        // The listener receives the raw string, which the persistent value turns back into a
        // UnitSystem.
        final UnitSystem value = getPersistentValue().get(newValue);
        setValue(value);
        // The current value is set before the configurable, listener and notifier are told, so
        // each of them reads the new unit.
        if (getConfigurable() != null) {
            ((Configurable<UnitSystem>) getConfigurable()).onValueSet(value);
        }

        if (isNotifyingNeeded(value) && getListener() != null) {
            getListener().onPreferenceValueChanged(value);
        }

        if (getNotifier() != null) {
            getNotifier().onDataChanged();
        }
    }

    @Override
    public void onSet(final UnitSystem value) {
        // Recorded first, even if the write is later deferred or handed to the dialog.
        m_pending = value;
        if (getConfigurable() != null) {
            ((Configurable<UnitSystem>) getConfigurable()).onAboutToSetValue(value, getContext());
        }

        final boolean writeToPersistentDataRequired = getRequirementsListener() != null
                ? getRequirementsListener().checkRequirements()
                : true;
        if (writeToPersistentDataRequired) {
            final VoiceCatalogEntry voiceSkin = PackageLoaderPersistentValueGroup
                    .getInstance().getVoiceSkin(getContext());

            // With IMPERIAL_US and the voice skin's feature flag at index 2 false, nothing is
            // written yet and the current value keeps the old unit until the dialog is answered.
            if (value == UnitSystem.IMPERIAL_US && !voiceSkin.getFeatures()[2]) {
                showUnsupportedUnitsDialog();
            } else {
                getPersistentValue().setAsync(value);

                // Set the value as current value.
                setValue(value);
            }
        }
    }
}
