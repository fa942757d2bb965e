package com.pribenia.nexus.view;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.display.DisplayManagerGlobal;
import android.os.RemoteException;
import android.view.Display;
import android.view.WindowManagerGlobal;
import android.window.ScreenCapture;

class MegaSurfaceControlAdapter {

    /**
     * Captures the area of the default display, scaled to width by height; an empty area is the
     * whole display. This platform's capture takes no rotation.
     */
    static Bitmap screenshot(Rect sourceCrop, int width, int height, int rotation) {
        Point size = new Point(sourceCrop.width(), sourceCrop.height());
        if (sourceCrop.isEmpty()) {
            DisplayManagerGlobal.getInstance().getRealDisplay(Display.DEFAULT_DISPLAY).getRealSize(size);
        }
        ScreenCapture.CaptureArgs captureArgs = new ScreenCapture.CaptureArgs.Builder<>()
                .setSourceCrop(sourceCrop)
                .setFrameScale(width / (float) size.x, height / (float) size.y)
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
