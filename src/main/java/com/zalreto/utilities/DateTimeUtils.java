package com.zalreto.utilities;

public class DateTimeUtils {
}
