package com.zalreto.utilities.rx;

public class RxSchedulers {
}
