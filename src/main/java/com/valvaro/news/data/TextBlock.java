/*
 * Html subclass with text and a showViewFullArticle flag, false by default.
 */
package com.valvaro.news.data;

public class TextBlock extends Html {

    public String text;

    public boolean showViewFullArticle = false;
}
