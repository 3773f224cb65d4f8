package com.talmetec.client;

/**
 * The client state every payload is stamped with: the traits of the current user, kept for the
 * life of the Analytics instance.
 */
public class AnalyticsClient {

    private final Traits traits = new Traits();

    AnalyticsClient() {
    }

    /**
     * Merges the given traits into the current ones and makes userId the current user.
     */
    synchronized void identify(String userId, Traits newTraits) {
        if (newTraits != null) {
            traits.putAll(newTraits);
        }
        traits.putUserId(userId);
    }

    public synchronized String getUserId() {
        return traits.userId();
    }
}
