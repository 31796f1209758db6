/*
 * The show and hide calls that ScrollVisibilityController makes as its list scrolls.
 */
package com.zalreto.view;

public interface VisibilityController {

    void show();

    void hide();
}
