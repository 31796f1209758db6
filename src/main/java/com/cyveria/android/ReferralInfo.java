/*
 * Plain record of one referral entry, as delivered to InviteListCallback listeners.
 */
package com.cyveria.android;

public class ReferralInfo {
	public String name, code, channel, message, email, status;
}
