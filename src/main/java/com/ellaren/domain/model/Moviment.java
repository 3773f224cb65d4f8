/*
 * Immutable pair of a moving flag and a time string, both fixed by the constructor.
 */
package com.ellaren.domain.model;

public class Moviment {
    private boolean moving;
    private String time;

    public Moviment(boolean moving, String time) {
        this.moving = moving;
        this.time = time;
    }

    public boolean isMoving() {
        return moving;
    }

    public String getTime() {
        return time;
    }
}
