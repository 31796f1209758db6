package com.zalreto.utilities;

public class LogUtils {
}
