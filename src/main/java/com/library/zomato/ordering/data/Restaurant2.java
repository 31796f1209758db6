package com.library.zomato.ordering.data;

import java.io.Serializable;

public class Restaurant2 implements Serializable {
}
