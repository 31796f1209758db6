package com.library.zomato.ordering.data;

import java.io.Serializable;

public class PopupInfo implements Serializable {
}
