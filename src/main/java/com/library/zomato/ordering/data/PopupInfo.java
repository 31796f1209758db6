package com.library.zomato.ordering.data;

import java.io.Serializable;

public class PopupInfo implements Serializable {

    private String id = "";
    private String imageUrl = "";
    private String title = "";
    private String message = "";
    private String buttonLabel = "";
    private String deeplink = "";

    public void setId(String value) {
        this.id = value;
    }

    public void setImageUrl(String value) {
        this.imageUrl = value;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public void setMessage(String value) {
        this.message = value;
    }

    public void setButtonLabel(String value) {
        this.buttonLabel = value;
    }

    public void setDeeplink(String value) {
        this.deeplink = value;
    }

}
