package com.zalreto.utilities;

public class FontUtils {
}
