/*
 * Read-only holder of one User reference, exposed through getUser.
 */
package com.ellaren.domain.model;

public class ProfileHeader {

    private User user;

    public User getUser() {
        return user;
    }
}
