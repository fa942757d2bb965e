package com.pribenia.nexus;

/**
 * Description: A class that define MoveToDisplay's status.
 */
public class MegaMoveToDisplayStatus {
    /**
     * Flying is allowed.
     */
    public static final int ALLOWED_FLYING = 0;

    /**
     * Flying from left to right is allowed.
     */
    public static final int ONLY_FLYING_TO_RIGHT = 1;

    /**
     * Flying from right to left is allowed.
     */
    public static final int ONLY_FLYING_TO_LEFT = 2;

    /**
     * Flying is not allowed.
     */
    public static final int FORBIDDEN_FLYING = 3;

}
