/*
 * Stand-in for the vehicle framework's android.view.WindowAttributes, which API 35 lacks.
 * It is compiled for the build and the tests but not shipped in the library's jar.
 */
package android.view;

/**
 * One entry of WindowManager.getWindowAttributesList.
 */
public class WindowAttributes {
}
