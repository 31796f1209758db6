/*
 * Share content for ShareDetailsCallback: common text fields plus a ShareInfo list.
 */
package com.cyveria.android;

import java.util.List;

public class ShareDetails {
    public List<ShareInfo> shareInfos;
    public String subject, message, url, imageUrl, code;
}
