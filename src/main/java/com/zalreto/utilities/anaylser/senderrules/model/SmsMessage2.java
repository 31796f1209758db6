package com.zalreto.utilities.anaylser.senderrules.model;

/**
 * One message handed to the parser: its inbox id, sender address, text and time in millis.
 */
public class SmsMessage2 {

    private final long id;
    private final String sender;
    private final String body;
    private final long time;

    public SmsMessage2(long id, String sender, String body, long time) {
        this.id = id;
        this.sender = sender;
        this.body = body;
        this.time = time;
    }

    public long getId() {
        return id;
    }

    public String getSender() {
        return sender;
    }

    public String getBody() {
        return body;
    }

    public long getTime() {
        return time;
    }
}
