package com.zalreto.utilities;

public class PreferenceCache {
}
