/*
 * Base for chat list items: each subclass fixes its MessageType at construction, and the shared
 * fields hold time, text, an optional bitmap and a read flag.
 */
package com.zalreto.data;

import android.graphics.Bitmap;

import java.util.Calendar;

/**
 * Base type for a message in the chat discussion.
 */
public abstract class ChatMessage implements Checkable {

    private final MessageType type;

    private Calendar time;

    private String content;

    private Bitmap image;

    private boolean read;

    protected ChatMessage(MessageType type) {
        this.type = type;
    }

    public MessageType getType() {
        return type;
    }

    public Calendar getTime() {
        return time;
    }

    public void setTime(Calendar time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    /**
     * The type id serves as the Checkable index, so every message of one type returns the same
     * value, e.g. 16 for a share card.
     */
    @Override
    public int getIndex() {
        return type.getId();
    }

    /**
     * Checkable selection is stored in the read flag, so selecting a message and marking it read
     * set the same field.
     */
    @Override
    public boolean isSelected() {
        return read;
    }

    @Override
    public void setSelected(boolean read) {
        this.read = read;
    }
}
