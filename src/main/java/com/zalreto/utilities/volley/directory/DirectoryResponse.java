/*
 * Server response wrapping a directory change set; callers should check the inherited success test
 * before reading data.
 */
package com.zalreto.utilities.volley.directory;

import com.zalreto.utilities.volley.ZalretoResponse;

public class DirectoryResponse extends ZalretoResponse {

  private DirectoryResponseData data;

  public DirectoryResponseData getData() {
    return data;
  }

  public void setData(DirectoryResponseData data) {
    this.data = data;
  }
}
