/*
 * Exposes a company id and an integer status read-only; the class has no setters.
 */
package com.zalreto.utilities.volley.company.addfavouritecompany;

public class IsFavouriteCompanyResponseData {

    private int status;

    private int companyId;

    public int getStatus() {
        return status;
    }

    public int getCompanyId() {
        return companyId;
    }

}
