package com.zalreto;

/**
 * The app's key-value store under its older name; it reads and writes the same file as
 * PreferenceStore.
 */
public class Preferences extends PreferenceStore
{
    private static final Preferences instance = new Preferences();

    private Preferences()
    {
    }

    public static Preferences getInstance()
    {
        return instance;
    }
}
