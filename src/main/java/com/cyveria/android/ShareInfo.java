/*
 * Plain record of one share item's title, body, image and link.
 */
package com.cyveria.android;

public class ShareInfo {
    public String title, body, image, link;
}
