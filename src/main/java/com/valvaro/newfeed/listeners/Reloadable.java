/*
 * Single-method hook for objects that can reload their content on request.
 */
package com.valvaro.newfeed.listeners;

public interface Reloadable {

  void reload();
}
