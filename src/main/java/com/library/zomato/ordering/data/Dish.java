package com.library.zomato.ordering.data;

import java.io.Serializable;

public class Dish implements Serializable {
}
