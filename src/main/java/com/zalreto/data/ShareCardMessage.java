/*
 * Chat message carrying a share card: title, subtitle, company name, image and link URLs, footer
 * and share text on top of the base message fields. Its type is fixed to
 * COMPANY_SHARE_CARD_MESSAGE, so getIndex reports 16 for every instance.
 */
package com.zalreto.data;

public class ShareCardMessage extends ChatMessage {

    private String title;

    private String subtitle;

    private String companyName;

    /**
     * This URL is separate from the base class image Bitmap; setting one does not change the
     * other.
     */
    private String imageUrl;

    private String linkUrl;

    private String footer;

    private String shareText;

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * The type is passed once here and cannot change later, since the base class keeps it in a
     * final field.
     */
    public ShareCardMessage() {
        super(MessageType.COMPANY_SHARE_CARD_MESSAGE);
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getFooter() {
        return footer;
    }

}
