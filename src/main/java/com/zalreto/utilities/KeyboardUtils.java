package com.zalreto.utilities;

public class KeyboardUtils {
}
