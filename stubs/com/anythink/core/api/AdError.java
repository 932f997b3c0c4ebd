// Stand-in for the AnyThink ad SDK's AdError: a message, returned as text by printStackTrace().
package com.anythink.core.api;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String printStackTrace() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
