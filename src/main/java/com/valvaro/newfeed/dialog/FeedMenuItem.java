/*
 * Immutable pairing of an icon resource ID and a label, read by FeedMenuAdapter to fill each menu
 * row.
 */
package com.valvaro.newfeed.dialog;

public class FeedMenuItem {
  private final int iconRes;
  private final String text;

  public FeedMenuItem(int iconRes, String text) {
    this.iconRes = iconRes;
    this.text = text;
  }

  public int getIconRes() {
    return iconRes;
  }

  public String getText() {
    return text;
  }
}
