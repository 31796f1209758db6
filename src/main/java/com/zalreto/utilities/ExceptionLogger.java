package com.zalreto.utilities;

public class ExceptionLogger {
}
