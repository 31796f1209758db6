/*
 * Routes a ValvaroCashUpgradeAlertDialog action click to ValvaroCashBanner.onUpgradeDialogClicked,
 * pairing the clicked index with the banner captured in create. The private constructor makes
 * create the only entry point.
 */
package com.zalreto.tapzocash.fragment;

final class ValvaroCashBannerDialogClickListener implements ValvaroCashUpgradeAlertDialog.ActionClickListener {
  private final ValvaroCashBanner banner;

  private ValvaroCashBannerDialogClickListener(ValvaroCashBanner banner) {
    this.banner = banner;
  }

  public static ValvaroCashUpgradeAlertDialog.ActionClickListener create(ValvaroCashBanner banner) {
    return new ValvaroCashBannerDialogClickListener(banner);
  }

  @Override
  public void onClick(int which) {
    ValvaroCashBanner.onUpgradeDialogClicked(this.banner, which);
  }
}
