/*
 * Html subclass adding one caption string, which has no Gson key annotation.
 */
package com.valvaro.news.data;

public class Subtitle extends Html {

    public String caption;
}
