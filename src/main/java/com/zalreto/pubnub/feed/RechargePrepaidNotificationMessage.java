/*
 * Inherits all recharge behaviour unchanged, including data, icon and expanded type; only its type
 * differs.
 */
package com.zalreto.pubnub.feed;

public class RechargePrepaidNotificationMessage extends RechargeNotificationMessage {

}
