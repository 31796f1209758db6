package com.zalreto.utilities;

public class ShareHelper {
}
