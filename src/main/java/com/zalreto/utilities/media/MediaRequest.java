/*
 * Serializable description of one media job: its id, url, name, type and action, plus the status,
 * progress and thumbnail that MediaStatusStore writes to media_status. The tasks read id, action
 * and type from it to build each status they send.
 */
package com.zalreto.utilities.media;

import java.io.Serializable;

public class MediaRequest implements Serializable {
    private String mediaId;
    private int status;
    private int progress;
    private int action;
    /**
     * FileDownloadTask reads url as an HTTP address, while ImageUploadTask reads it as a local
     * file path.
     */
    private String url;
    /**
     * FileDownloadTask uses this as the file name inside its download folder; MediaStatusStore
     * does not save it.
     */
    private String name;
    private String thumbnail;

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Copied into each status the tasks send; MediaStatusStore does not save it.
     */
    private int type;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets only id, status and progress; url, name, thumbnail, action and type keep their
     * defaults.
     */
    public MediaRequest(String mediaId, int status, int progress) {
        this.mediaId = mediaId;
        this.status = status;
        this.progress = progress;
    }

    public MediaRequest() {
    }

    /**
     * Leaves status and progress at 0 and thumbnail null.
     */
    public MediaRequest(String mediaId, String url, int action, String name, int type) {
        this.mediaId = mediaId;
        this.url = url;
        this.action = action;
        this.name = name;
        this.type = type;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
