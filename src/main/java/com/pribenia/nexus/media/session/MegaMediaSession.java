/*
 * Re-exports the platform MediaSession exclusive global priority flag as a public constant.
 */
package com.pribenia.nexus.media.session;

import android.media.session.MediaSession;

public class MegaMediaSession {
    public static final int FLAG_EXCLUSIVE_GLOBAL_PRIORITY
            = MediaSession.FLAG_EXCLUSIVE_GLOBAL_PRIORITY;
}
