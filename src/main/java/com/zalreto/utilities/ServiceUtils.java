package com.zalreto.utilities;

public class ServiceUtils {
}
