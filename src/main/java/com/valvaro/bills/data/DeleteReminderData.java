package com.valvaro.bills.data;

/**
 * The bill row that a delete-reminder dialog asks about: its section (bill category), biller,
 * account and list position.
 */
public class DeleteReminderData {
    public String sectionName;
    public String billerName;
    public String accountId;
    public int position;
}
