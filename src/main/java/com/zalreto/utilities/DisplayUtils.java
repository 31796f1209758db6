package com.zalreto.utilities;

public class DisplayUtils {
}
