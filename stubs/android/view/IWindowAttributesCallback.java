/*
 * Stand-in for the vehicle framework's android.view.IWindowAttributesCallback, which API 35 lacks.
 * It is compiled for the build and the tests but not shipped in the library's jar.
 */
package android.view;

/**
 * The callback that a caller hands to WindowManager.registerWindowAttributesListener.
 */
public interface IWindowAttributesCallback {
}
