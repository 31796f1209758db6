package com.library.zomato.ordering.data;

import java.io.Serializable;

public class OrderDraft implements Serializable {
}
