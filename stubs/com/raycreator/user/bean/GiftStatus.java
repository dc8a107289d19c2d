/*
 * Stand-in for the outside game SDK: whether the gift screen is open to the user.
 */
package com.raycreator.user.bean;

public class GiftStatus {
    private final boolean enable;

    public GiftStatus(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }
}
