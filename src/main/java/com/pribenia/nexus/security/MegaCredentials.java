package com.pribenia.nexus.security;

/**
 * Prefix constants for keystore entry names; the trailing underscore belongs to each prefix.
 */
public class MegaCredentials {
    /** Key prefix for CA certificate entries. */
    public static final String CA_CERTIFICATE = "CACERT_";

    /** Key prefix for user private key entries. */
    public static final String USER_PRIVATE_KEY = "USRPKEY_";
}
