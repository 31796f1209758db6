package com.zalreto.utilities;

public class UserUtils {
}
