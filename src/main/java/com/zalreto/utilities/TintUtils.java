package com.zalreto.utilities;

public class TintUtils {
}
