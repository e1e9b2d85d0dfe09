package com.android.bsch.lhproject.event;

/** EventBus event carrying one message string that subscribers compare with their constants. */
public class MessageEvent {
    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
