/*
 * String layout names for collections; SOURCE retention drops the annotation after compiling,
 * while these constant strings are still inlined wherever they are used.
 */
package com.valvaro.food.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Constants for collection layouts
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CollectionLayout {
    String collection3AndViewMore = "COLLECTION_3_AND_VIEW_MORE";
    String collection4AndViewMore = "COLLECTION_4_AND_VIEW_MORE";
    String collection4And4 = "COLLECTION_4_AND_4";
    String collectionCarousel = "COLLECTION_CAROUSEL";
}
