package com.library.zomato.ordering.data;

import java.io.Serializable;

public class CheckoutData implements Serializable {
}
