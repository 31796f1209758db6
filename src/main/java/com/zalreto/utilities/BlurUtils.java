package com.zalreto.utilities;

public class BlurUtils {
}
