package com.zalreto.utilities;

public class ValidationUtils {
}
