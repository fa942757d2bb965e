package com.pribenia.nexus.provider;

import android.provider.MediaStore;

public class MegaMediaStore {
    /**
     * Adds a "lyric" column name to the standard audio columns.
     */
    public interface MegaAudioColumn extends MediaStore.Audio.AudioColumns {
        String LYRIC = "lyric";
    }
}
