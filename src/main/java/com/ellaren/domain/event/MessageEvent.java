package com.ellaren.domain.event;

import com.ellaren.domain.model.User;

/**
 * Posted on the EventBus. Type 0 carries the current UTC minute from TimerService, type 1 a text
 * to show, type 2 a signed-in user with the login type as its message.
 */
public class MessageEvent {

    private int type;
    private String message;
    private User user;

    public MessageEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public MessageEvent(int type, String message, User user) {
        this.type = type;
        this.message = message;
        this.user = user;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public User getUser() {
        return user;
    }

    /**
     * The event carries no action of its own; a subscriber that calls this only takes delivery.
     */
    public void execute() {
    }
}
