/*
 * Builds secondary display text for voice catalog entries from string resources and entry
 * properties. getQualityGenderString picks a single descriptor, getSizeString formats a size, and
 * getGenderString supplies the fallback gender label. The two combining methods join their parts
 * with ", " only when both sides are non-empty, so no stray separator appears.
 */
package com.here.app.voice;

import android.content.Context;
import android.text.TextUtils;

import com.here.android.mpa.guidance.VoicePackage;
import com.here.app.maps.R;
import com.here.components.packageloader.CatalogEntry;
import com.here.components.packageloader.VoiceCatalogEntry;
import com.here.utils.Preconditions;


/**
 * Helper for building display strings of voice catalog entries.
 */

public class VoiceSkinStringHelper {

    public static String getLanguageGenderQualityString(Context context, VoiceCatalogEntry entry) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(entry);
        // A null language is treated as empty, so the result falls back to the descriptor alone.
        String language = entry.getLocalizedLanguage() == null ? "" : entry.getLocalizedLanguage();
        String genderQuality = VoiceSkinStringHelper.getQualityGenderString(context, entry);
        if (TextUtils.isEmpty(language)) {
            // When both parts are empty this returns the empty descriptor.
            return genderQuality;
        } else if (TextUtils.isEmpty(genderQuality)) {
            return language;
        } else {
            return String.format("%s, %s", language, genderQuality);
        }
    }

    public static String getQualityGenderSizeString(Context context, VoiceCatalogEntry entry) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(entry);
        String genderQuality = VoiceSkinStringHelper.getQualityGenderString(context, entry);
        String size = VoiceSkinStringHelper.getSizeString(context, entry);
        StringBuilder builder = new StringBuilder(genderQuality);
        if (!TextUtils.isEmpty(size)) {
            // The separator is added only when a descriptor precedes the size; with an empty
            // descriptor the result is the size alone.
            builder.append(builder.length() > 0 ?  ", " : "");
            builder.append(size);
        }

        return builder.toString();
    }

    /**
     * Precedence: the pre-recorded male label, then the pre-recorded female label, then the TTS
     * label, and only when all are empty the label from getGenderString. Unlike the two combining
     * methods, it does not check its arguments for null.
     */
    public static String getQualityGenderString(Context context, VoiceCatalogEntry entry) {
        //Prepare avaialble voice related strings from resource.
        String voiceStreets = "";
        if (entry.isTts()){
            voiceStreets = context.getString(R.string.app_appsettings_voiceoptions_tts_voicestreets_subtitle);
        }
        String malePreRecorded = "";
        String femalePreRecorded = "";

        // A pre-recorded entry whose gender is neither MALE nor FEMALE sets no label here.
        if (entry.isPreRecorded()) {
            if (entry.getGender() == VoicePackage.Gender.MALE) {
                malePreRecorded = context.getString(R.string.app_appsettings_voiceoptions_tts_voicemale_subtitle);
            } else if (entry.getGender() == VoicePackage.Gender.FEMALE) {
                femalePreRecorded = context.getString(R.string.app_appsettings_voiceoptions_tts_voicefemale_subtitle);
            }
        }

        //Prepare available voice related strings
        String result = "";
        if (!TextUtils.isEmpty(malePreRecorded)) {
            result = malePreRecorded;
        } else if (!TextUtils.isEmpty(femalePreRecorded)) {
            result = femalePreRecorded;
        } else if (!TextUtils.isEmpty(voiceStreets)) {
            result = voiceStreets;
        }

        if (TextUtils.isEmpty(result)) {
            result = getGenderString(context, entry);
        }

        return result;
    }

    public static String getSizeString(Context context, VoiceCatalogEntry entry) {
        String sizeStr = "";

        // Native TTS voices show a fixed size label, other voices their size in megabytes
        if (entry.isTts() && !entry.isNuance()){
            sizeStr = context.getString(R.string.app_appsettings_voiceoptions_tts_size);
        } else {
            long voiceSizeBytes;
            // Installed voices report their size on disc, all others their download size.
            if(entry.getState() == CatalogEntry.State.INSTALLED){
                voiceSizeBytes = entry.getDiscSizeBytes();
            } else{
                voiceSizeBytes = entry.getNetworkSizeBytes();
            }

            // Zero or negative sizes give an empty string. Example: 15728640 bytes divided by
            // 1048576 gives 15.0, passed as a float to the megabyte format string.
            if (voiceSizeBytes > 0L) {
                sizeStr = context.getString(R.string.comp_ev_megabyte_details,
                        (float) (voiceSizeBytes / (1024.0 * 1024.0)));
            }
        }
        return sizeStr;
    }

    /**
     * Returns the gender label of the entry, or an empty string if it has none.
     */
    public static String getGenderString(Context context, VoiceCatalogEntry entry) {
        // A null gender gives no label, even for voices that are not TTS.
        if (entry.getGender() == null) {
            return "";
        }

        if (entry.isTts() && !entry.isNuance()) {
            //Traditional TTS voices do not have gender information
            return "";
        } else {
            // Any non-null gender other than MALE gets the female label.
            return context.getString(entry.getGender() == VoicePackage.Gender.MALE ?
                    R.string.app_guid_drive_settings_Voice_NavVoice_male_060 :
                    R.string.app_guid_drive_settings_Voice_NavVoice_female_061);
        }
    }
}
