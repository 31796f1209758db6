package com.library.zomato.ordering.data;

import java.io.Serializable;

public class OrderSession implements Serializable {
}
