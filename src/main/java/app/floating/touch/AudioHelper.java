/*
 * Holds an AudioManager field and one shared instance, which the nested holder class creates on
 * first access.
 */
package app.floating.touch;

import android.media.AudioManager;

import logging.LogTags;

public final class AudioHelper {
    public AudioManager audioManager;

    public AudioHelper() {
    }

    public static final class InstanceHolder {
        public static final AudioHelper instance = new AudioHelper();
    }

    public static final int DEFAULT_STATE = 0;


    static {
        // Runs once, when the class loads, and registers the simple name joined to the class's
        // toString text.
        LogTags.register(AudioHelper.class.getSimpleName() + AudioHelper.class.toString());
    }
}
