/*
 * Republishes the adapter's display-id extra key, copied at class initialization.
 */
package com.pribenia.nexus.service.voice;

public class MegaVoiceInteractionService {

    public static String EXTRA_DISPLAY_ID = MegaVoiceInteractionServiceAdapter.EXTRA_DISPLAY_ID;
}
