package com.zalreto.utilities.log;

public interface ErrorLogger {
}
