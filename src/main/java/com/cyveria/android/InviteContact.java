/*
 * Plain record of one contact offered for an invite, with rank and selection flag.
 */
package com.cyveria.android;

public class InviteContact {
    public String id, label, avatarUrl, phone, email, name;
    public int rank;
    protected boolean selected;
}
