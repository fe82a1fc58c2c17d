/*
 * Callbacks the audio manager uses to switch which stream the volume keys control.
 */
package com.here.audio_mapper_plugin;

interface AudioFocusManagerInterface {
    public void setVolumeControlStreamComm();

    public void setVolumeControlStreamMusic();
}
