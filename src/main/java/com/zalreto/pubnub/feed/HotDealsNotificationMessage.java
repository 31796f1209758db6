/*
 * Deal notification with no overrides, so it behaves exactly like DealNotificationMessage.
 */
package com.zalreto.pubnub.feed;

public class HotDealsNotificationMessage extends DealNotificationMessage {

}
