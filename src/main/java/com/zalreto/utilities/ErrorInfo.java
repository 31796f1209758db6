package com.zalreto.utilities;

public class ErrorInfo {
}
