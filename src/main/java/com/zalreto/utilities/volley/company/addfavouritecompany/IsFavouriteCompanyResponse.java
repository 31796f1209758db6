/*
 * Response carrying favourite-company data; success comes from the inherited header check,
 * separate from the data's own status.
 */
package com.zalreto.utilities.volley.company.addfavouritecompany;

import com.zalreto.utilities.volley.ZalretoResponse;

public class IsFavouriteCompanyResponse extends ZalretoResponse {

    private IsFavouriteCompanyResponseData data;

    public IsFavouriteCompanyResponseData getData() {
        return data;
    }
}
