/*
 * Groups int constants that are kept only in source: UNKNOWN at -1, four load states numbered 1 to
 * 4, and ten codes named after their own values.
 */
package com.valvaro.cricket.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ResultCode {
  int UNKNOWN = -1;
  int LOADING = 1;
  int SUCCESS = 2;
  int FAILURE = 3;
  int EMPTY   = 4;

  int CODE_1000 = 1000;
  int CODE_1001 = 1001;
  int CODE_1002 = 1002;
  int CODE_1003 = 1003;
  int CODE_1004 = 1004;
  int CODE_1005 = 1005;
  int CODE_1006 = 1006;
  int CODE_1007 = 1007;
  int CODE_1008 = 1008;
  int CODE_1009 = 1009;
}
