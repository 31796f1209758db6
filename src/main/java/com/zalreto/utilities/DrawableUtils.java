package com.zalreto.utilities;

public class DrawableUtils {
}
