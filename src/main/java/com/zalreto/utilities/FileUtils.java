package com.zalreto.utilities;

public class FileUtils {
}
