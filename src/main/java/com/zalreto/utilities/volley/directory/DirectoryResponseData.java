/*
 * Groups directory entries into three lists: new, updated and deleted. Gson leaves a list null
 * when the JSON lacks it, so callers must check before iterating.
 */
package com.zalreto.utilities.volley.directory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DirectoryResponseData {

  /**
   * Java can't use new as a field name, so the JSON key "new" maps here.
   */
  @SerializedName("new")
  private List<DirectoryData> newData;

  private List<DirectoryData> updated;

  private List<DirectoryData> deleted;

  public List<DirectoryData> getNewData() {
    return newData;
  }

  public void setNewData(List<DirectoryData> newData) {
    this.newData = newData;
  }

  public List<DirectoryData> getUpdated() {
    return updated;
  }

  public void setUpdated(List<DirectoryData> updated) {
    this.updated = updated;
  }

  public List<DirectoryData> getDeleted() {
    return deleted;
  }

  public void setDeleted(List<DirectoryData> deleted) {
    this.deleted = deleted;
  }
}
