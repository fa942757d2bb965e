/*
 * Static pass-throughs over a MediaSessionManager: one registers a media-key listener on a
 * handler, and two inject media or volume key events as if they came from the system service. Each
 * method forwards its arguments unchanged to the manager it is given and keeps no state.
 */
package com.pribenia.nexus.media.session;

import android.media.session.MediaSessionManager;
import android.os.Handler;
import android.view.KeyEvent;

public class MegaMediaSessionManager {

    /**
     * Redeclares onMediaKey so that an object built against this interface can be passed straight
     * to the platform setter in setOnMediaKeyListener.
     */
    public interface OnMediaKeyListener extends MediaSessionManager.OnMediaKeyListener {
        boolean onMediaKey(KeyEvent event);
    }

    public static void setOnMediaKeyListener(MediaSessionManager mediaSessionManager,
    final OnMediaKeyListener listener, Handler handler) {
        mediaSessionManager.setOnMediaKeyListener(listener, handler);
    }

    public static void dispatchMediaKeyEventAsSystemService(MediaSessionManager mediaSessionManager,
            KeyEvent keyEvent) {
        mediaSessionManager.dispatchMediaKeyEventAsSystemService(keyEvent);
    }

    public static void dispatchVolumeKeyEventAsSystemService(MediaSessionManager mediaSessionManager,
    KeyEvent keyEvent, int streamType) {
        mediaSessionManager.dispatchVolumeKeyEventAsSystemService(keyEvent, streamType);
    }
}
