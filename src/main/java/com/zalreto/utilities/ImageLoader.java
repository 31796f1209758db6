package com.zalreto.utilities;

public class ImageLoader {
}
