/*
 * One company entry in a directory response, with plain getters and setters for id, name, category
 * id, logo, the channel and verified flags and the powered-by text. getCompanyInfo turns it into a
 * Company model for the rest of the app.
 */
package com.zalreto.utilities.volley.directory;

import com.zalreto.model.Company;

public class DirectoryData {

  private int companyId;

  private String companyName;

  private int companyCategoryId;

  private String companyLogo;

  private boolean channel;

  private String poweredBy;

  private boolean verified;


  public int getCompanyId() {
    return companyId;
  }

  public void setCompanyId(int companyId) {
    this.companyId = companyId;
  }

  public String getCompanyName() {
    return companyName;
  }

  public void setCompanyName(String companyName) {
    this.companyName = companyName;
  }

  public int getCompanyCategoryId() {
    return companyCategoryId;
  }

  public void setCompanyCategoryId(int companyCategoryId) {
    this.companyCategoryId = companyCategoryId;
  }

  public String getCompanyLogo() {
    return companyLogo;
  }

  public void setCompanyLogo(String companyLogo) {
    this.companyLogo = companyLogo;
  }

  public boolean isChannel() {
    return channel;
  }

  public void setChannel(boolean channel) {
    this.channel = channel;
  }

  public String getPoweredBy() {
    return poweredBy;
  }

  public void setPoweredBy(String poweredBy) {
    this.poweredBy = poweredBy;
  }

  public boolean isVerified() {
    return verified;
  }

  public void setVerified(boolean verified) {
    this.verified = verified;
  }

  /**
   * Builds a new Company on each call from the current fields, and the fifth argument is always
   * false. The argument order follows the Company constructor rather than field order: the logo
   * comes before the category id.
   */
  public Company getCompanyInfo() {
    return new Company(companyId, companyName, companyLogo, companyCategoryId, false, channel, poweredBy,
        verified);
  }

}
