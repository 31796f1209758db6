package com.library.zomato.ordering.data;

import java.io.Serializable;

public class UserData2 implements Serializable {
}
