package com.zalreto.utilities;

public class TypefaceUtils {
}
