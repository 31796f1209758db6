/*
 * Plain holder for two strings, two character lists and a list of doubles, with one setter and one
 * getter per field and no other logic; lists are stored and returned as the same references, so
 * callers share them with the bean.
 */
package com.valvaro.bus.mvp.model;

import java.util.List;

public class ValueBean {

    /**
     * Every field stays null until its setter is called.
     */
    private String firstText;
    private String secondText;
    private List<Character> charsFirst;
    private List<Double> doubles;
    private List<Character> charsSecond;

    public void setFirstText(String firstText)
    {
        this.firstText = firstText;
    }

    public void setSecondText(String secondText)
    {
        this.secondText = secondText;
    }

    public void setCharsFirst(List<Character> charsFirst)
    {
        this.charsFirst = charsFirst;
    }

    public void setDoubles(List<Double> doubles)
    {
        this.doubles = doubles;
    }

    public void setCharsSecond(List<Character> charsSecond)
    {
        this.charsSecond = charsSecond;
    }

    public List<Character> getCharsSecond()
    {
        return charsSecond;
    }

    public List<Double> getDoubles()
    {
        return doubles;
    }

    public String getSecondText()
    {
        return secondText;
    }

    public String getFirstText()
    {
        return firstText;
    }

    public List<Character> getCharsFirst()
    {
        return charsFirst;
    }


}
