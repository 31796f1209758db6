/*
 * Annotation type holding three int view-type constants numbered 0 to 2.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

public @interface ViewTypes {
    int VIEW_TYPE_ONE = 0;
    int VIEW_TYPE_TWO = 1;
    int VIEW_TYPE_THREE = 2;
}
