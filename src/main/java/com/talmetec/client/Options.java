package com.talmetec.client;

/**
 * Per-call options. The app passes none (null) and sets nothing on them; a payload only carries
 * them along.
 */
public class Options {

    public Options() {
    }
}
