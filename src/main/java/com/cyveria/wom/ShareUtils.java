/*
 * Static helpers behind the word-of-mouth share flow. buildShareTargets turns campaign invite
 * contacts and installed text-share apps into a ranked ShareTarget list, which limitTargets can
 * cut to six. shareTo then launches the chosen app with a templated message and records the
 * action. saveCampaign rebuilds the static campaign from stored preferences. State moves through
 * static fields here and on CyveriaAPI, CyveriaManager and SdkUtils, so results depend on what
 * other code stored there first.
 */
package com.cyveria.wom;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Patterns;

import com.cyveria.android.ApiClient;
import com.cyveria.android.CyveriaAPI;
import com.cyveria.android.CyveriaManager;
import com.cyveria.android.CampaignDetails;
import com.cyveria.android.CampaignParser;
import com.cyveria.android.InviteContact;
import com.cyveria.android.SdkUtils;
import com.cyveria.android.UserPrefs;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ShareUtils {

	public static WomShare campaign = new WomShare();


	/**
	 * Guards claimInstallReward so the reward request goes out only while this flag is still
	 * false.
	 */
	public static boolean rewardClaimed = false;

	/**
	 * Checks by reflection whether the Facebook App Invite dialog can be shown, so the Facebook
	 * SDK is not needed at compile time; a missing class or failing call gives false.
	 */
	private static Boolean canShowAppInvite() {
		try {
			Class<?> shareDialog = Class.forName("com.facebook.share.widget.AppInviteDialog");
			Method canShowMethod = shareDialog.getMethod("canShow");
			return ((Boolean) canShowMethod.invoke(null));
		} catch (Exception e) {
			return false;
		}
	}

	public static ArrayList<ShareTarget> limitTargets(ArrayList<ShareTarget> shareTargets) {
		ArrayList<ShareTarget> limitedTargets = new ArrayList<>();
		for (int i = 0; i < shareTargets.size(); i++) {
			// Keeps indices 0 to 5, so at most the first six targets survive; ten targets give
			// six, in their original order.
			if (i <= 5)
				limitedTargets.add(shareTargets.get(i));
		}
		return limitedTargets;
	}

	/**
	 * Each invite contact names a social app, and that app's package joins the allowed set. With
	 * blocklistingEnabled, every installed text-share app is kept except known social apps that
	 * are not allowed; otherwise only allowed apps are kept. Any exception ends the build and
	 * returns what was gathered so far, possibly unsorted.
	 */
	public static ArrayList<ShareTarget> buildShareTargets(List<InviteContact> inviteContacts, String baseId, String path, String instaTemplateUrl, int ocs, Context context, boolean blocklistingEnabled, String pinterestTemplateUrl, String twitterTemplateUrl, String whatsappTemplateUrl) {

		// get a list of installed apps.
		ArrayList<ShareTarget> shareTargets = new ArrayList<>();
		try {
			PackageManager packageManager = context.getPackageManager();
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");

			ArrayList<String> allowedPackages = new ArrayList<>();
			try {
				for (int i = 0; i < inviteContacts.size(); i++) {
					// The contact's email field carries the social app name; if a lookup throws,
					// the loop stops and later contacts are not added.
					allowedPackages.add(SdkUtils.SocialApp.fromName(inviteContacts.get(i).email).packageName);
				}
			} catch (Exception e) {
				com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
			}

			try {
				// When the Twitter or WhatsApp template image is cached, its file path, such as
				// path/baseId-twitter.jpg, is stored in a static CyveriaAPI field.
				if (allowedPackages.contains(SdkUtils.SocialApp.Twitter.packageName) && CampaignParser.isImageCached(path, context, twitterTemplateUrl, baseId, "twitter.jpg")) {
					CyveriaAPI.shareUrl = path + "/" + baseId + "-twitter.jpg";
				}
				if (allowedPackages.contains(SdkUtils.SocialApp.WhatsApp.packageName) && CampaignParser.isImageCached(path, context, whatsappTemplateUrl, baseId, "whatsapp.jpg")) {
					CyveriaAPI.shareImageUrl = path + "/" + baseId + "-whatsapp.jpg";
				}
				// Pinterest needs its template image, so it leaves the allowed set when the image
				// is not cached, which also puts it in the blocked set below.
				if (allowedPackages.contains(SdkUtils.SocialApp.Pinterest.packageName) && !CampaignParser.isImageCached(path, context, pinterestTemplateUrl, baseId, "pinterest")) {
					allowedPackages.remove(SdkUtils.SocialApp.Pinterest.packageName);
				}
			} catch (Exception e) {
			}

			ArrayList<String> blockedPackages = new ArrayList<>();
			// Only known SdkUtils.SocialApp packages can be blocked; other apps never appear in
			// this list.
			for (SdkUtils.SocialApp socialApp : SdkUtils.SocialApp.values()) {
				if (!allowedPackages.contains(socialApp.packageName)) {
					blockedPackages.add(socialApp.packageName);
				}
			}

			List<ResolveInfo> installedPackageList = packageManager.queryIntentActivities(shareIntent, 0);
			String fName = SdkUtils.SocialApp.Facebook.packageName;
			for (ResolveInfo resolveInfo : installedPackageList) {
				String packageName = resolveInfo.activityInfo.packageName;
				String className = resolveInfo.activityInfo.name;
				CharSequence label = resolveInfo.loadLabel(packageManager);
				Drawable icon = resolveInfo.loadIcon(packageManager);

				boolean add = false;
				// Example: with blocklisting on, an unlisted notes app passes and a disallowed
				// known app is dropped; with it off, only allowed apps pass.
				if (blocklistingEnabled) {
					if (!blockedPackages.contains(packageName))
						add = true;
				} else {
					if (allowedPackages.contains(packageName))
						add = true;
				}
				if (add) {
					// Allowed apps are ranked by the campaign's display order and the others get
					// 1000; this value becomes rank, while ocs becomes order.
					int order = 1000;
					if (allowedPackages.contains(packageName))
						order = CampaignParser.getDisplayOrder(inviteContacts, packageName);
					shareTargets.add(new ShareTarget(icon, label.toString(), packageName, className, order, ocs));
				}

				// App Invite has no activity of its own, so an extra entry is added for each
				// resolved Facebook share activity. It reuses that activity's icon and class name
				// but carries the AppInvite package name that shareTo checks.
				if (fName.equals(packageName)) {
					if (allowedPackages.contains(SdkUtils.SocialApp.AppInvite.packageName)) {
						if (canShowAppInvite()) {
							int order = 1000;
							if (allowedPackages.contains(packageName))
								order = CampaignParser.getDisplayOrder(inviteContacts, packageName);
							shareTargets.add(new ShareTarget(icon, "App Invites", SdkUtils.SocialApp.AppInvite.packageName, className, order, ocs));
						}
					}
				}
			}

			try {
				// add Instagram as a separate entry, not as part of the text share options.
				if (allowedPackages.contains(SdkUtils.SocialApp.Instagram.packageName) && CampaignParser.isImageCached(path, context, instaTemplateUrl, baseId, "instagram")) {
					Intent instaIntent = new Intent(Intent.ACTION_SEND);
					instaIntent.setType("image/*");
					instaIntent.setPackage(SdkUtils.SocialApp.Instagram.packageName);
					List<ResolveInfo> instaInstalledPackageList = packageManager.queryIntentActivities(instaIntent, 0);
					ResolveInfo resolveInfo = instaInstalledPackageList.get(0);
					String packageName = resolveInfo.activityInfo.packageName;
					String className = resolveInfo.activityInfo.name;
					CharSequence label = resolveInfo.loadLabel(packageManager);
					Drawable icon = resolveInfo.loadIcon(packageManager);

					int order = CampaignParser.getDisplayOrder(inviteContacts, packageName);
					shareTargets.add(new ShareTarget(icon, label.toString(), packageName, className, order, ocs));
				}
			} catch (Exception e) {
			}

			Collections.sort(shareTargets, new Comparator<ShareTarget>() {
				@Override
				public final int compare(ShareTarget left, ShareTarget right) {
					return left.rank <= right.rank ? -1 : 1;
				}
			});
		} catch (Exception e) {
		}

		return shareTargets;
	}



	/**
	 * The flag is set before the API call, so later calls in this process skip the request
	 * whatever its outcome.
	 */
	public static void claimInstallReward(Context context) {
		if (!rewardClaimed) {
			rewardClaimed = true;
			new ApiClient(context).executeAction(SdkUtils.ApiEndpoint.ClaimRewardOnInstall, new String[]{SdkUtils.EventType.Install.toString()});
		}
	}

	/**
	 * Rebuilds the static campaign from UserPrefs values and publishes it to CyveriaManager, then
	 * retries any pending campaign there; fetchEmail only sets validEmail.
	 */
	public static void saveCampaign(Context context, String fetchEmail) {
		try {
			new UserPrefs(context);
			// Parsed first, so a missing or non-numeric rewardtype throws before the previous
			// campaign is replaced.
			int rewardType = Integer.parseInt(UserPrefs.getString("rewardtype"));
			campaign = new WomShare();
			String _referrerTitle = UserPrefs.getString("referrertitle");
			// The literal text "null" counts as empty, so the referrer code stands in for a
			// missing title.
			campaign.referrerTitle = (TextUtils.isEmpty(_referrerTitle) || _referrerTitle.equals("null")) ? UserPrefs.getString("referrercode") : _referrerTitle;
			campaign.friendReward = UserPrefs.getString("friendreward");
			campaign.friendRewardUnit = UserPrefs.getString("friendrewardunit");
			campaign.qrBitmap = CyveriaAPI.qrBitmap;
			campaign.rewardType = UserPrefs.getString("rewardtype");
			campaign.validEmail = !TextUtils.isEmpty(fetchEmail) && Patterns.EMAIL_ADDRESS.matcher(fetchEmail).matches() ? true : false;

			String frewardEvent = null;
			if (!TextUtils.isEmpty(UserPrefs.getString("friendrewardevent")) && !UserPrefs.getString("friendrewardevent").equals("null")) {
				frewardEvent = UserPrefs.getString("friendrewardevent");
			}

			campaign.welcomeMessage = UserPrefs.getString("welcomemessage");
			campaign.offerTitleColor = UserPrefs.getString("offertitlecolor");
			campaign.offerDescriptionColor = UserPrefs.getString("offerdescriptioncolor");
			campaign.campaignBgColor = UserPrefs.getString("campaignbgcolor");

			// Install rewards apply only when the event is Install, matched ignoring case, and the
			// reward type is 2 or 3; type 1 with Install gives false.
			if (!TextUtils.isEmpty(frewardEvent) && frewardEvent.equalsIgnoreCase(SdkUtils.EventType.Install.toString()) && (rewardType == 2 || rewardType == 3)) {
				campaign.rewardOnInstall = true;
			} else {
				campaign.rewardOnInstall = false;
			}

			if (TextUtils.isEmpty(frewardEvent)) {
				campaign.friendRewardEvent = "None";
			} else {
				campaign.friendRewardEvent = frewardEvent;
			}

			// Example: referrer title ABC gives "Your friend ABC has invited you to explore this
			// app!"; a null title drops the name and its space.
			if (TextUtils.isEmpty(campaign.welcomeMessage) || campaign.welcomeMessage.equals("null")) {
				campaign.welcomeMessage = "Your friend " + (campaign.referrerTitle != null ? campaign.referrerTitle + " " : "") + "has invited you to explore this app!";
			}

			CyveriaManager.CampaignHolder.womShare = campaign;
			CyveriaManager.retryPendingCampaign();
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
	}

	/**
	 * Sends the referral through the chosen app and records the share. The app's invite contact
	 * supplies the message template, label and link; otherwise the first contact and the
	 * campaign's sender link are used. Any exception is printed and swallowed, which also skips
	 * the recording.
	 */
	public static void shareTo(String packageName, ComponentName componentName, Context context, String instaImagesPath, String pinterestPath, String twitterPath, String whatsAppPath) {
		try {
			// If CampaignHolder.campaignDetails is null, the first use of details throws, and
			// nothing is shared or recorded.
			CampaignDetails details = CyveriaManager.CampaignHolder.campaignDetails;
			Intent share = new Intent();
			share.setComponent(componentName);
			share.setAction(android.content.Intent.ACTION_SEND);
			share.setType("text/plain");
			SdkUtils.SocialApp shareTarget = SdkUtils.SocialApp.fromPackageName(packageName);
			InviteContact contact = new InviteContact();

			String shareChannel = "";
			String colTxt = "";
			String shareChannelId = "";
			String finalRefCode = "";

			if (shareTarget != null) {
				contact = CyveriaManager.findCampaignByName(details.inviteContacts, shareTarget.toString());
			}
			if (shareTarget != null && contact != null) {
				shareChannel = shareTarget.toString();
				colTxt = contact.label;
				shareChannelId = contact.id;
				finalRefCode = details.tag;
			} else {
				shareChannel = CyveriaManager.findCodeByName(details.contacts, packageName);
				// The fallback takes the first invite contact, so an empty list throws here.
				contact = details.inviteContacts.get(0);
				colTxt = CampaignParser.parseCustomLink(details.inviteContacts);
				shareChannelId = details.sender;
				finalRefCode = details.tag;
			}

			String defaultMsg = null;

			//custom channels for mobile app
			if (packageName.equals(SdkUtils.SocialApp.AppInvite.packageName)) {
				// For App Invite, the link is shareChannelId and the preview image is the
				// contact's avatarUrl; the Facebook classes are reached by reflection, and any
				// failure silently skips the dialog.
				String imgUrl = contact.avatarUrl;
				Activity activity = (Activity) context;
				try {
					Class<?> shareDialog = Class.forName("com.facebook.share.widget.AppInviteDialog");
					Class<?> shareBuilder = Class.forName("com.facebook.share.model.AppInviteContent$Builder");

					Object builderInstance = shareBuilder.newInstance();

					Method setLinkMethod = shareBuilder.getMethod("setApplinkUrl", String.class);
					setLinkMethod.invoke(builderInstance, shareChannelId);

					Method setImageMethod = shareBuilder.getMethod("setPreviewImageUrl", String.class);
					setImageMethod.invoke(builderInstance, imgUrl);

					Method buildMethod = shareBuilder.getMethod("build");
					Object content = buildMethod.invoke(builderInstance);

					Class arg2Class = Class.forName("com.facebook.share.model.AppInviteContent");
					Method showMethod = shareDialog.getMethod("show", Activity.class, arg2Class);
					// show is static, so the receiver passed to invoke is ignored.
					showMethod.invoke(showMethod, activity, content);

				} catch (Exception ex) {
				}
			} else {

				new UserPrefs(context);
				String customLink = UserPrefs.getString("appcustomshareurl");

				String message = contact.phone;
				// The contact's phone field holds the message template. Example: "Join SHARE_URL
				// now" with link L and custom link c gives "Join  L/c  now", which the pass below
				// turns into "Join L/c now"; SHARE_CODE is replaced only in this branch.
				if (!TextUtils.isEmpty(message) && message.contains("SHARE_URL")) {
					String shareUrl = shareChannelId + (!TextUtils.isEmpty(customLink) ? "/" + customLink : "");
					message = message.replaceAll("SHARE_URL", " " + shareUrl + " ");
					message = message.replaceAll("SHARE_CODE", " " + finalRefCode + " ");
				} else {
					message += " " + shareChannelId + (!TextUtils.isEmpty(customLink) ? "/" + customLink : "");
				}
				// A single pass over non-overlapping pairs, so three spaces become two rather than
				// one.
				message = message.replaceAll("  ", " ");
				defaultMsg = message;

				// Invite Contacts and the copyclicked marker build the message but start no
				// activity; the share is still recorded below.
				if (!packageName.equals(SdkUtils.SocialApp.InviteContacts.packageName) && !packageName.equals("copyclicked")) {
					share.putExtra(Intent.EXTRA_TEXT, defaultMsg);
					if (shareChannel.equalsIgnoreCase(SdkUtils.SocialApp.Mail.name()) || shareChannel.equalsIgnoreCase(SdkUtils.SocialApp.GMail.name())) {
						share.putExtra(android.content.Intent.EXTRA_SUBJECT, contact.avatarUrl);
						share.setType("message/rfc822");
					}
					if (shareChannel.equalsIgnoreCase(SdkUtils.SocialApp.Instagram.name())) {
						share.setType("image/*");
						// The authority is the app's package name plus .fileprovider, so the app
						// must declare a provider with that authority or getUriForFile throws.
						Uri image = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(instaImagesPath));
						share.putExtra(Intent.EXTRA_STREAM, image);
					}
					if (shareChannel.equalsIgnoreCase(SdkUtils.SocialApp.Pinterest.name())) {
						share.setType("image/*");
						Uri image = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(pinterestPath));
						share.putExtra(Intent.EXTRA_STREAM, image);

					}
					if (shareChannel.equalsIgnoreCase(SdkUtils.SocialApp.Twitter.name()) && !TextUtils.isEmpty(twitterPath)) {
						share.setType("image/*");
						Uri image = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(twitterPath));
						share.putExtra(Intent.EXTRA_STREAM, image);

					}
					if (shareChannel.equalsIgnoreCase(SdkUtils.SocialApp.WhatsApp.name()) && !TextUtils.isEmpty(whatsAppPath)) {
						share.setType("image/*");
						Uri image = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(whatsAppPath));
						share.putExtra(Intent.EXTRA_STREAM, image);

					}
					context.startActivity(share);
				}
			}

			// The social action parameters are put into the static cache before
			// RecordSocialActions runs, which gets no arguments of its own; for App Invite the
			// message is null.
			SdkUtils.JsonCache.cachedJson = CyveriaManager.getSocialActionParams(colTxt, details.name, details.tertiaryText, defaultMsg);
			new ApiClient(context).executeAction(SdkUtils.ApiEndpoint.RecordSocialActions, null);
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
	}

}
