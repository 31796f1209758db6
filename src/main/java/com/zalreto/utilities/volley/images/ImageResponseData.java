/*
 * Mutable holder for two strings, img and chatImageUrl; the only constructor sets both, and each
 * can be replaced later through its own setter.
 */
package com.zalreto.utilities.volley.images;

public class ImageResponseData {
    private String chatImageUrl, img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getChatImageUrl() {
        return chatImageUrl;
    }

    public void setChatImageUrl(String chatURL) {
        this.chatImageUrl = chatURL;
    }

    public ImageResponseData(String img, String chatImageUrl) {
        this.img = img;
        this.chatImageUrl = chatImageUrl;
    }
}
