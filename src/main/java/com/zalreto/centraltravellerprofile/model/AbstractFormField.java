/*
 * Base for form fields whose value is a date held in two linked forms: a Date and its text in the
 * ddMMMyyyy pattern. Each setter recomputes the other form and overwrites timestamp, which
 * otherwise keeps the creation time. Subclasses supply getFieldType, read labels with
 * resolveString, and keep the validator given to the constructor in parent.
 */
package com.zalreto.centraltravellerprofile.model;

import com.zalreto.ZalretoApplication;
import com.zalreto.centraltravellerprofile.validator.BaseValidator;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;

import java.util.Calendar;
import java.util.Date;

public abstract class AbstractFormField implements FormField
{
    public String hint;

    private Date date;

    private String displayText;

    /**
     * Holds the creation time until a setter runs; setDate(null) then leaves it null.
     */
    public Date timestamp = Calendar.getInstance().getTime();

    public BaseValidator parent;

    public AbstractFormField(BaseValidator baseValidator)
    {
        this.parent = baseValidator;
    }

    private AbstractFormField()
    {
        this(null);
    }

    public Date getDate()
    {
        return date;
    }

    public String getDisplayText()
    {
        return displayText;
    }

    public void setDate(Date date)
    {
        this.date = date;
        this.timestamp = date;
        if (StringUtils.isNotNull(date))
        {
            this.displayText = AppUtils.formatDateWithPattern(date.getTime(), AppUtils.DatePattern.ddMMMyyyy);
        }
        else
        {
            this.displayText = "";
        }
    }

    public void setDisplayText(String displayText)
    {
        this.displayText = displayText;
        this.timestamp = AppUtils.parseDate(AppUtils.DatePattern.ddMMMyyyy, displayText);

        // Blank text clears the date; other text is parsed with the same pattern setDate formats
        // with, so the two setters round-trip.
        if (StringUtils.isBlank(displayText))
        {
            this.date = null;
        }
        else
        {
            this.date = AppUtils.parseDate(AppUtils.DatePattern.ddMMMyyyy, displayText);
        }
    }

    public String resolveString(int resourceId)
    {
        return ZalretoApplication.getInstanceContext().getString(resourceId);
    }
}
