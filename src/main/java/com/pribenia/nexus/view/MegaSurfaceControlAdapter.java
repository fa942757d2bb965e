package com.pribenia.nexus.view;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.RemoteException;
import android.view.Display;
import android.view.WindowManagerGlobal;
import android.window.ScreenCapture;

class MegaSurfaceControlAdapter {

    /**
     * Captures the area of the default display, scaled to width by height. This platform's
     * capture takes no rotation.
     */
    static Bitmap screenshot(Rect sourceCrop, int width, int height, int rotation) {
        ScreenCapture.CaptureArgs captureArgs = new ScreenCapture.CaptureArgs.Builder<>()
                .setSourceCrop(sourceCrop)
                .setFrameScale(width / (float) sourceCrop.width(), height / (float) sourceCrop.height())
                .build();
        ScreenCapture.SynchronousScreenCaptureListener listener =
                ScreenCapture.createSyncCaptureListener();
        try {
            WindowManagerGlobal.getWindowManagerService()
                    .captureDisplay(Display.DEFAULT_DISPLAY, captureArgs, listener);
        } catch (RemoteException e) {
            throw e.rethrowFromSystemServer();
        }
        ScreenCapture.ScreenshotHardwareBuffer buffer = listener.getBuffer();
        return buffer != null ? buffer.asBitmap() : null;
    }
}
