package com.zalreto.utilities;

public class HeaderProvider {
}
