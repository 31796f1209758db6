package com.zalreto.utilities;

public class ImageUtils {
}
