package com.zalreto.utilities;

public class CustomTabsHelper {
}
