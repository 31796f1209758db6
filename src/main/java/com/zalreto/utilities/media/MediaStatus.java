/*
 * Serializable snapshot of one media job, saved by MediaStatusStore and sent as the
 * Media_Status_Item extra of MEDIA_REQUEST_STATUS broadcasts. Serializable is what lets
 * Intent.putExtra carry it.
 */
package com.zalreto.utilities.media;

import java.io.Serializable;

public class MediaStatus implements Serializable {
    private String mediaId;
    private int type;
    private int progress;
    /**
     * Neither written nor read by MediaStatusStore.
     */
    private int priority;
    private int action;
    private int status;
    /**
     * Filled from media_url by MediaStatusStore.getStatus; saved from here only when the action is
     * 1.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
