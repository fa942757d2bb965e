/*
 * Formats a byte count through the platform Formatter and copies the platform result into a public
 * holder, so callers read the value, units and rounded byte count from this type alone.
 */
package com.pribenia.nexus.text.format;

import android.content.res.Resources;
import android.text.format.Formatter;

public class MegaFormatter {

    public static class MegaBytesResult {
        public final String value;
        public final String units;
        public final long roundedBytes;

        /**
         * Copies the three fields once at construction; a null result throws.
         */
        public MegaBytesResult(Formatter.BytesResult result) {
            value = result.value;
            units = result.units;
            roundedBytes = result.roundedBytes;
        }
    }

    public static MegaBytesResult formatBytes(Resources resources, long sizeBytes, int flags){
        Formatter.BytesResult result = Formatter.formatBytes(resources, sizeBytes, flags);
        return new MegaBytesResult(result);
    }
}
