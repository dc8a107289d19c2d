/*
 * Stand-in for the outside game SDK: the signed-in user.
 */
package com.raycreator.user.bean;

public class User {
    private final String userId;

    public User(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
