package com.zalreto.utilities;

public class ImageCache {
}
