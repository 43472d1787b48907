package com.pribenex.thermometer.UI.mine.model;

import com.pribenex.thermometer.base.model.BaseModel;

/**
 * One share of the dealer's link: type "1" to "5" is the platform, addtime seconds as text.
 */
public class ShareLogBean extends BaseModel {
    private int id;
    private String type;
    private String email;
    private String addtime;
    private boolean isSelect;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getEmail() {
        return email;
    }

    public String getAddtime() {
        return addtime;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
