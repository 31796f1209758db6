package com.cyveria.android;

/**
 * Pairs a campaign id with its growth hack type. Equality is by campaign id.
 */
final class CampaignHack {

	protected String campaignId, growthHackType;

	@Override
	public final boolean equals(Object o) {
		return this.campaignId.equalsIgnoreCase(((CampaignHack) o).campaignId);
	}
}
