/*
 * Holds one purchase-buddy row: an id, the purchase time, an image path, the share time and a
 * selection flag, each with a plain getter and setter.
 */
package com.pribenex.thermometer.UI.mine.model;

import com.pribenex.thermometer.base.model.BaseModel;

public class PurchaseBuddyBean extends BaseModel {
    private long customer_earning_id;
    /**
     * This is in seconds, and PurchaseBuddyAdapter multiplies it by 1000 before handing it to
     * Calendar.
     */
    private long date_added;
    private String image;
    /**
     * This is held as a String of seconds, so readers must parse it, as PurchaseBuddyAdapter does
     * with Long.parseLong.
     */
    private String share_addtime;

    /**
     * PurchaseBuddyAdapter reads this flag to choose the selected or unselected icon, but never
     * sets it.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public long getCustomer_earning_id() {
        return customer_earning_id;
    }

    public void setCustomer_earning_id(long customer_earning_id) {
        this.customer_earning_id = customer_earning_id;
    }

    public long getDate_added() {
        return date_added;
    }

    public void setDate_added(long date_added) {
        this.date_added = date_added;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getShare_addtime() {
        return share_addtime;
    }

    public void setShare_addtime(String share_addtime) {
        this.share_addtime = share_addtime;
    }
}
