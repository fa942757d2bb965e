package com.pribenia.nexus.view;

import android.view.View;

public class MegaView {

    /**
     * <p>Computes the coordinates of the given view on the screen.</p>
     *
     * @return an array indicating the location of the view on screen
     */
    public static int[] getLocationOnScreen(View view) {
        // Uses the array-returning View overload, not the out-parameter form.
        return view.getLocationOnScreen();
    }

}
