package com.library.zomato.ordering.data;

import java.io.Serializable;

public class MenuItem2 implements Serializable {
}
