/*
 * One company suggestion: its id, an app keyword, an SMS keyword and a suggestion flag. There are
 * no setters and no constructor arguments, so the values stay at 0, null and false unless
 * reflection fills them.
 */
package com.zalreto.utilities.volley.suggestedcompanies;

public class SuggestedCompaniesResponseData {

	private int companyId;
	private String appKeyword;
	private String smsKeyword;
	private boolean suggestedCompanyFlag;

	public int getCompanyId() {
		return companyId;
	}

	public String getAppKeyword() {
		return appKeyword;
	}

	public String getSmsKeyword() {
		return smsKeyword;
	}

	public boolean isSuggestedCompanyFlag() {
		return suggestedCompanyFlag;
	}
}
