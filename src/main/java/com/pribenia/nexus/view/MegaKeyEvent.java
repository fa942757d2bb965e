package com.pribenia.nexus.view;

/**
 * Codes are copied from the adapter at class load. The fields aren't final, so they can't serve as
 * switch case labels.
 */
public class MegaKeyEvent {

  /** KeyCode corresponding to the welcome key. */
  public static int KEYCODE_WELCOME = MegaKeyEventAdapter.KEYCODE_WELCOME;

  /** KeyCode corresponding to the farewell key. */
  public static int KEYCODE_FAREWELL = MegaKeyEventAdapter.KEYCODE_FAREWELL;

  /** KeyCode corresponding to the screen power off key. */
  public static int KEYCODE_SCREEN_POWER_OFF = MegaKeyEventAdapter.KEYCODE_SCREEN_POWER_OFF;

  /** KeyCode corresponding to the view key. */
  public static int KEYCODE_VIEW = MegaKeyEventAdapter.KEYCODE_VIEW;

  /** KeyCode corresponding to the wheel key. */
  public static int KEYCODE_WHEEL = MegaKeyEventAdapter.KEYCODE_WHEEL;
}
