package com.zalreto.utilities;

public class ErrorUtils {
}
