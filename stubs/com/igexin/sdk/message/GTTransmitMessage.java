// Stand-in for the Getui push SDK (com.igexin.sdk): a plain local stand-in that hands out a client id and delivers payloads a caller gives it, written for this project.
package com.igexin.sdk.message;

/**
 * One transmitted (pass-through) message.
 */
public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
