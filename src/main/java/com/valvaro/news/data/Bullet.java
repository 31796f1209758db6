/*
 * Bullet is an Html block whose Data items form a tree, where each Data holds text, a sub_type and
 * further Data.
 */
package com.valvaro.news.data;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Bullet extends Html {

  @SerializedName("data")
  public List<Data> data;

  @SerializedName("sub_type")
  public
  @SubType
  int type;

  /**
   * SOURCE retention drops the annotation after compilation; it only marks which ints (0, 1 or 2)
   * the type fields are meant to hold, and nothing checks them at runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface SubType {

    int SUB_TYPE_1 = 1;
    int SUB_TYPE_2 = 2;
    int SUB_TYPE_0 = 0;
  }

  @Parcel
  public static class Data {

    @SubType
    @SerializedName("sub_type")
    public int type;

    @SerializedName("text")
    public String text;

    @SerializedName("data")
    public List<Data> data;
  }
}
