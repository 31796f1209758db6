package com.zalreto.utilities;

public class CommonUtils {
}
