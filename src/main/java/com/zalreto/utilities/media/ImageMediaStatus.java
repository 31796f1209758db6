/*
 * Adds an image URL and a thumbnail URL to MediaStatus; MediaStatusStore writes these for actions
 * other than 1 and always fills them in getStatus.
 */
package com.zalreto.utilities.media;

public class ImageMediaStatus extends MediaStatus{
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    private String thumbnailUrl;
}
