/*
 * Data holder for one campaign, handed to CampaignCallback listeners and accepted by
 * CyveriaAPI.remindLater and CyveriaAPI.getShareUrl. It has no behaviour of its own. Public fields
 * are read and written directly by callers. The protected group holds share texts, links, codes, a
 * signature and a token, and is reachable only from this package and subclasses. Bitmaps, lists
 * and the channel are held as plain references, with nothing here copying or validating them.
 */
package com.cyveria.android;

import android.graphics.Bitmap;

import com.cyveria.wom.ShareTarget;

import java.util.ArrayList;
import java.util.List;

public class CampaignDetails {
    protected String shareMessage,
            shareSubject,
            shareUrl,
            referralUrl,
            imageUrl,
            iconUrl,
            rewardMessage,
            referralCode,
            emailBody,
            emailSubject,
            smsText,
            smsSubject,
            signature,
            token;
    protected boolean isDirect;
    public boolean
            isSocial,
            hasPendingReward,
            showPopup,
            isRequired,
            isEnabled,
            rewardEnabled;

    public Bitmap logoBitmap, bannerBitmap;
    public String
            campaignId,
            title,
            description,
            name,
            buttonLabel,
            rewardTitle,
            rewardAmount,
            userName,
            userEmail,
            phone,
            headline,
            footer,
            ctaText,
            locale,
            currency,
            expiry,
            termsUrl,
            privacyUrl,
            deepLink;

    /**
     * Starts at 0 until some code assigns it.
     */
    public int shareCount;

    /** Launch conditions of the campaign, each as "value-condition". */
    public String
            daysAfterLaunch,
            numberOfLaunches,
            forEveryNDays,
            onRemindMeLater,
            showCampaignFor,
            limitForRemindMeLater;

    public String twitterText, customShareUrl;

    public String
            secondaryText,
            tertiaryText,
            tag,
            sender,
            friendName;

    /**
     * The two lists are independent; nothing here keeps selectedContacts a subset of contacts, and
     * either may be null.
     */
    public ArrayList<ShareTarget> contacts;
    public ArrayList<ShareTarget> selectedContacts;
    public ArrayList<String> recipients;
    public List<InviteContact> inviteContacts;

    /**
     * Null until assigned; ShareChannel has the single constant Word_of_Mouth.
     */
    public CyveriaEnums.ShareChannel shareChannel;
}
