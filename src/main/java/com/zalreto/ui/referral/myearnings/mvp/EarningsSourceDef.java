/*
 * Annotation kept only in source, declaring four int constants with the values 1 to 4 as named
 * codes.
 */
package com.zalreto.ui.referral.myearnings.mvp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE) public @interface EarningsSourceDef {
	int SOURCE_FIRST	= 1;
	int SOURCE_SECOND	= 2;
	int SOURCE_THIRD	= 3;
	int SOURCE_FOURTH	= 4;
}
