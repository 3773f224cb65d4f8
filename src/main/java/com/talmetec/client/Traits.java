package com.talmetec.client;

import java.util.LinkedHashMap;

/**
 * What is known about the user: the id given to identify, name and e-mail.
 */
public class Traits extends LinkedHashMap<String, Object> {

    private static final String USER_ID_KEY = "userId";
    private static final String NAME_KEY = "name";
    private static final String EMAIL_KEY = "email";

    public Traits() {
    }

    public Traits putUserId(String userId) {
        put(USER_ID_KEY, userId);
        return this;
    }

    public String userId() {
        Object userId = get(USER_ID_KEY);
        return userId == null ? null : String.valueOf(userId);
    }

    public Traits putName(String name) {
        put(NAME_KEY, name);
        return this;
    }

    public Traits putEmail(String email) {
        put(EMAIL_KEY, email);
        return this;
    }
}
