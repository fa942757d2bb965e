package com.pribenia.nexus.os;

import android.os.Parcel;

public class MegaParcel {
    public static void writeBlob(Parcel parcel, byte[] blob){
        // A null blob is written with length 0, so blob.length is never read on null.
        parcel.writeBlob(blob,0, blob != null ? blob.length : 0);
    }

    public static byte[] readBlob(Parcel parcel){
        return  parcel.readBlob();
    }


}
