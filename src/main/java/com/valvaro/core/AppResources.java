/*
 * Exposes the integer resource id used for the app name string as a constant.
 */
package com.valvaro.core;

public final class AppResources {
  public static final class StringResources {
    public static final int app_name = 2131689554;
  }

}
