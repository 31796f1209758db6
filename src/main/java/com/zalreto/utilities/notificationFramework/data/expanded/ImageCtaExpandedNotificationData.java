/*
 * Holds the data for an expanded notification that carries an image, a share text and URL, and
 * call-to-action entries, alongside the fields inherited from ExpandedNotificationData. Its
 * Builder gathers these values through setters. build copies them into a new instance and returns
 * whatever the parent builder's populate call returns for it. The @Parcel annotation ties the
 * class to the wrapper that moves these fields through an Android Parcel.
 */
package com.zalreto.utilities.notificationFramework.data.expanded;

import android.support.annotation.NonNull;

import com.zalreto.utilities.notificationFramework.data.CallToAction;
import com.zalreto.utilities.notificationFramework.data.NotificationImage;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class ImageCtaExpandedNotificationData extends ExpandedNotificationData {

  /**
   * The annotation is only checked by static analysis. The no-argument constructor leaves this
   * field null until the builder or the parcel wrapper assigns it.
   */
  @NonNull
  NotificationImage notificationImage;

  String shareUrl;

  String shareText;

  CallToAction[] callToActions;

  @ParcelConstructor
  public ImageCtaExpandedNotificationData() {
    // Every instance passes the fixed value 7 to the parent constructor.
    super(7);
  }

  public NotificationImage getNotificationImage() {
    return notificationImage;
  }

  public String getShareUrl() {
    return shareUrl;
  }

  public String getShareText() {
    return shareText;
  }

  public CallToAction[] getCallToActions() {
    return callToActions;
  }

  public static class Builder extends ExpandedNotificationData.Builder {
    @NonNull
    private NotificationImage notificationImage;

    private String shareUrl;

    private String shareText;

    private CallToAction [] callToActions;

    /**
     * Returns the builder so calls can be chained.
     */
    public ImageCtaExpandedNotificationData.Builder setNotificationImage(@NonNull NotificationImage notificationImage) {
      this.notificationImage = notificationImage;
      return this;
    }

    public ImageCtaExpandedNotificationData.Builder setShareUrl(String shareUrl) {
      this.shareUrl = shareUrl;
      return this;
    }

    public ImageCtaExpandedNotificationData.Builder setShareText(String shareText) {
      this.shareText = shareText;
      return this;
    }

    /**
     * Returns void, unlike the other setters, so it must be called as a separate statement, not as
     * part of a chain.
     */
    public void setCallToActions(CallToAction[] callToActions) {
      this.callToActions = callToActions;
    }

    @Override
    public ExpandedNotificationData build() {
      ImageCtaExpandedNotificationData imageCtaExpandedNotificationData = new ImageCtaExpandedNotificationData();
      imageCtaExpandedNotificationData.notificationImage = notificationImage;
      imageCtaExpandedNotificationData.shareText = shareText;
      imageCtaExpandedNotificationData.shareUrl = shareUrl;
      imageCtaExpandedNotificationData.callToActions = callToActions;
      // All four fields are assigned before populate is called, and they are stored by reference,
      // not copied.
      return populate(imageCtaExpandedNotificationData);
    }
  }
}
