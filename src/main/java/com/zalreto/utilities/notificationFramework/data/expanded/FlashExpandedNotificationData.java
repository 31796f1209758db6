/*
 * Holds the data for one expanded notification layout: an array of emoji icons and an array of
 * call-to-action entries, on top of the fields it inherits from ExpandedNotificationData. Its
 * Builder collects both arrays, then passes the new instance to the parent builder's populate
 * call. The @Parcel annotation pairs it with the wrapper that moves these fields through an
 * Android Parcel.
 */
package com.zalreto.utilities.notificationFramework.data.expanded;

import com.zalreto.utilities.notificationFramework.data.CallToAction;
import com.zalreto.utilities.notificationFramework.data.EmojiIcon;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class FlashExpandedNotificationData extends ExpandedNotificationData {

  public EmojiIcon[] getEmojiIcon() {
    return emojiIcon;
  }

  /**
   * Package-private, so the parcel wrapper in this package can assign it directly.
   */
  EmojiIcon [] emojiIcon;

  CallToAction[] callToActions;

  @ParcelConstructor
  public FlashExpandedNotificationData() {
    // Every instance passes the fixed value 8 to the parent constructor.
    super(8);
  }

  public CallToAction[] getCallToActions() {
    return callToActions;
  }

  public static class Builder extends ExpandedNotificationData.Builder {
    private CallToAction[] callToActions;

    private EmojiIcon[] emojiIcon;

    public void setCallToActions(CallToAction[] callToActions) {
      this.callToActions = callToActions;
    }

    public void setEmojiIcon(EmojiIcon[] emojiIcon) {
      this.emojiIcon = emojiIcon;
    }

    @Override
    public ExpandedNotificationData build() {
      FlashExpandedNotificationData flashExpandedNotificationData = new FlashExpandedNotificationData();
      flashExpandedNotificationData.callToActions = callToActions;
      flashExpandedNotificationData.emojiIcon = emojiIcon;
      // Both arrays are stored by reference, so later changes to the arrays passed in show through
      // in the built object.
      return populate(flashExpandedNotificationData);
    }
  }
}
