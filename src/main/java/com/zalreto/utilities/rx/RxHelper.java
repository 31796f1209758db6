package com.zalreto.utilities.rx;

public class RxHelper {
}
