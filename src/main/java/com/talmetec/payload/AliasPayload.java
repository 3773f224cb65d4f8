package com.talmetec.payload;

/**
 * Payload for the alias call, which links a previous user id to the current one.
 */
public class AliasPayload extends Payload {

    /**
     * Returns the previous ID.
     */
    public String getPreviousId() {
        return getString("previousId");
    }

    @Override
    public String toString() {
        return "AliasPayload{userId=\"" + getUserId() + ",previousId=\"" + getPreviousId() + "\"}";
    }

    /**
     * Type, client and options are all null here; being protected, only subclasses and this
     * package can create one.
     */
    protected AliasPayload() {
        super(null, null, null);
    }

}
