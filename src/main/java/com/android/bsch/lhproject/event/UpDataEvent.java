package com.android.bsch.lhproject.event;

/** EventBus event carrying one message string that subscribers compare with their constants. */
public class UpDataEvent {
    private final String message;

    public UpDataEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
