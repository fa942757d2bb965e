package com.pribenia.nexus.bluetooth;

import android.bluetooth.BluetoothPbapClient;

class MegaBluetoothPbapClientAdapter {
    static final String ACTION_CONNECTION_STATE_CHANGED =
            BluetoothPbapClient.ACTION_CONNECTION_STATE_CHANGED;
}
