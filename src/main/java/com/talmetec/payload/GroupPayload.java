package com.talmetec.payload;

/**
 * Payload for the group call, which associates a user with a group.
 */
public class GroupPayload extends Payload {

    public String getGroupId() {
        return getString("groupId");
    }

    /**
     * Like AliasPayload, passes null type, client and options to Payload.
     */
    protected GroupPayload() {
        super(null, null, null);
    }

    @Override
    public String toString() {
        return "GroupPayload{groupId=\"" + getGroupId() + "\"}";
    }

}
