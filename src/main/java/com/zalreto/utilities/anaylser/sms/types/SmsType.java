/*
 * Pairs each SMS kind with a category and a company id so a rule group's ids can be mapped to a
 * kind.
 */
package com.zalreto.utilities.anaylser.sms.types;

import com.zalreto.utilities.anaylser.sms.SmsCategory;

public enum SmsType {

    TRAIN(SmsCategory.TRAVEL, 189),
    BILL(SmsCategory.FINANCE, -1);

    private final SmsCategory smsCategory;
    private final int companyId;

    SmsType(SmsCategory smsCategory, int companyId) {
        this.smsCategory = smsCategory;
        this.companyId = companyId;
    }

    /**
     * Checks whether the given category and company ids match this type.
     */
    public boolean isEqual(int categoryId, int companyId) {
        // Both ids must match; BILL's company id is -1, the same value as SmsConstants.NO_ID.
        return this.smsCategory.id == categoryId && this.companyId == companyId;
    }
}
