package com.zalreto.utilities;

public class BaseWebViewClient {
}
