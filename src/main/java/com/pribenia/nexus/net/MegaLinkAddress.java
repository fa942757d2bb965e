/*
 * Factory that builds a platform LinkAddress from an address and a prefix length, such as 24.
 */
package com.pribenia.nexus.net;

import android.net.LinkAddress;

import java.net.InetAddress;

public class MegaLinkAddress {
    public static LinkAddress create(InetAddress address, int prefixLength) {
        return new LinkAddress(address, prefixLength);
    }
}
