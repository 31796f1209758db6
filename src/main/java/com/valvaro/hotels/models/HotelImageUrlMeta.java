/*
 * Holds URL fragments and joins them into image URLs for two sources. Own images are built as base
 * + path + optional suffix + resolution + "." + extension. Partner images are built as partner
 * base + path + optional suffix + partner extension, with no dot added. The suffixes and partner
 * fields are set through setters after construction.
 */
package com.valvaro.hotels.models;

import org.parceler.Parcel;

/**
 * Contains both partner image url meta and own image url meta.
 */
@Parcel
public class HotelImageUrlMeta {

    /**
     * The fields are package-private because the Parcel wrapper reads and writes them directly, so
     * renaming one means changing that wrapper too.
     */
    String imageBaseUrl;
    String imageResolution;
    String imageExtension;
    String gallerySuffix;
    String thumbnailSuffix;
    String listingSuffix;

    String partnerImgBaseUrl;
    String partnerImageExtension;


    public HotelImageUrlMeta() {

    }

    public HotelImageUrlMeta(String imageBaseUrl, String imageResolution, String imageExtension) {
        this.imageBaseUrl = imageBaseUrl;
        this.imageResolution = imageResolution;
        this.imageExtension = imageExtension;
    }


    public void setGallerySuffix(String gallerySuffix) {
        this.gallerySuffix = gallerySuffix;
    }


    public void setThumbnailSuffix(String thumbnailSuffix) {
        this.thumbnailSuffix = thumbnailSuffix;
    }

    public void setListingSuffix(String listingSuffix) {
        this.listingSuffix = listingSuffix;
    }

    /**
     * With base "b/", path "p", resolution "_r" and extension "jpg", this returns "b/p_r.jpg".
     * Java string joining turns any unset field into the text "null".
     */
    public String getFullUrl(String path) {
        return imageBaseUrl + path + imageResolution + "." + imageExtension;
    }

    public String getFullThumbnailUrl(String path) {
        return imageBaseUrl + path + thumbnailSuffix + imageResolution + "." + imageExtension;
    }

    public String getFullGalleryUrl(String path) {
        return imageBaseUrl + path + gallerySuffix + imageResolution + "." + imageExtension;
    }

    public String getFullListingUrl(String path) {
        return imageBaseUrl + path + listingSuffix + imageResolution + "." + imageExtension;
    }

    public void setPartnerImageBaseUrl(String partnerImgBaseUrl) {
        this.partnerImgBaseUrl = partnerImgBaseUrl;
    }

    public void setPartnerImageExtension(String partnerImgExtension) {
        this.partnerImageExtension = partnerImgExtension;
    }

    /**
     * No dot is inserted here, so partnerImageExtension must carry its own: partner base "x/",
     * path "p" and extension ".png" give "x/p.png".
     */
    public String getPartnerBasedFullUrl(String path) {
        return partnerImgBaseUrl + path + partnerImageExtension;
    }

    /**
     * The suffix sits between the path and the extension, the same place as in the own-image
     * builders.
     */
    public String getPartnerBasedListingUrl(String path) {
        return partnerImgBaseUrl + path + listingSuffix + partnerImageExtension;
    }

    public String getPartnerBasedThumbnailUrl(String path) {
        return partnerImgBaseUrl + path + thumbnailSuffix + partnerImageExtension;
    }

    public String getPartnerBasedGalleryUrl(String path) {
        return partnerImgBaseUrl + path + gallerySuffix + partnerImageExtension;
    }
}
