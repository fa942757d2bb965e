package com.pribenia.nexus.os;

import android.os.Bundle;

public class MegaBundle {
    /**
     * Builds a bundle holding a single key and value; read it back with getPairValue.
     */
    public static Bundle forPair(String key, String value) {
        return Bundle.forPair(key, value);
    }

    public static String getPairValue(Bundle bundle) {
        return bundle.getPairValue();
    }
}
