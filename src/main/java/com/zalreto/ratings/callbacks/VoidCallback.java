/*
 * Parameterless callback fired when something is triggered, carrying no data.
 */
package com.zalreto.ratings.callbacks;

public interface VoidCallback {

  void onTriggered();
}
