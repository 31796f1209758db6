package com.zalreto.utilities;

public class HtmlUtils {
}
