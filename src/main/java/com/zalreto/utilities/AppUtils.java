package com.zalreto.utilities;

public class AppUtils {
}
