package com.pribenia.nexus.service.voice;

import android.service.voice.VoiceInteractionService;

import com.pribenia.nexus.util.MegaReflection;

/**
 * The display id extra is the vehicle framework's, read by name; null where the host lacks it.
 */
class MegaVoiceInteractionServiceAdapter {
    static final String EXTRA_DISPLAY_ID = (String) MegaReflection.readStatic(
            VoiceInteractionService.class, "EXTRA_DISPLAY_ID", null);
}
