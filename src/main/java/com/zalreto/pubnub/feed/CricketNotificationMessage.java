/*
 * Sport notification with no overrides, so it behaves exactly like SportNotificationMessage.
 */
package com.zalreto.pubnub.feed;

public class CricketNotificationMessage extends SportNotificationMessage {


}
