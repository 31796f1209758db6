package com.zalreto.utilities.anaylser.sms.types;

import android.content.ContentValues;

import com.zalreto.utilities.anaylser.sms.SmsRules;

/**
 * Fills parameters of type content values.
 */
public abstract class SmsValuesFiller {

    /**
     * Fills the values for the type classes.
     */
    public abstract void fillValues(ContentValues values, SmsRules.SmsRuleGroup ruleGroup);
}
