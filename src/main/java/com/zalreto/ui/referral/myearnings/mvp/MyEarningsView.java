/*
 * LCE view contract fixed to MyEarningsModel, adding no methods.
 */
package com.zalreto.ui.referral.myearnings.mvp;

import com.zalreto.ui.referral.myearnings.MyEarningsModel;

import in.garmefen.mvp.lce.LceView;

public interface MyEarningsView extends LceView<MyEarningsModel> {
}
