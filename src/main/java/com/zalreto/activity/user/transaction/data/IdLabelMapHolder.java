/*
 * Holds a mutable map from integer ids to string labels, visible only within this package.
 */
package com.zalreto.activity.user.transaction.data;

import java.util.HashMap;

public class IdLabelMapHolder {

    HashMap<Integer, String> map = new HashMap<>();
}
