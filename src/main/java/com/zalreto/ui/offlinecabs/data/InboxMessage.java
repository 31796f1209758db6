package com.zalreto.ui.offlinecabs.data;

/**
 * One SMS read from the device inbox: its inbox id, text, sender, type, date and read flag.
 */
public class InboxMessage {
    public final String id;
    public final String body;
    public final String address;
    public final int type;
    public final long date;
    public final int read;

    public InboxMessage(String id, String body, String address, int type, long date, int read) {
        this.id = id;
        this.body = body;
        this.address = address;
        this.type = type;
        this.date = date;
        this.read = read;
    }
}
