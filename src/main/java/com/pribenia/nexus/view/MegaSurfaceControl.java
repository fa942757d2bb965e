package com.pribenia.nexus.view;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Screenshot access through the platform-specific MegaSurfaceControlAdapter.
 */
public final class MegaSurfaceControl {

  /**
   * Takes a screenshot of the given area of the screen.
   *
   * @param sourceCrop The area of the screen to take the screenshot from
   * @param width      The desired width of the returned bitmap
   * @param height     The desired height of the returned bitmap
   * @param rotation   Rotation value to apply to the screenshot
   * @return The bitmap returned by {@link MegaSurfaceControlAdapter#screenshot(Rect, int, int, int)}
   */
  public static Bitmap screenshot(Rect sourceCrop, int width, int height, int rotation) {
    // No checks are made here. Crop, size and rotation reach the adapter unchanged, so any
    // validation or null result comes from it.
    return MegaSurfaceControlAdapter.screenshot(sourceCrop, width, height, rotation);
  }

}
