/*
 * Holds a company id and converts it into ContentValues under the company_id column for a database
 * write.
 */
package com.zalreto.message.status.company;

import android.content.ContentValues;

public class CompanyRecord {

    private int companyId;

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();

        // Puts 0 when setCompanyId was never called, since 0 is the default value of the int
        // field.
        values.put("company_id", companyId);

        return values;
    }

    public void setCompanyId(int id) {
        this.companyId = id;
    }

    public int getCompanyId() {
        return this.companyId;
    }

}
