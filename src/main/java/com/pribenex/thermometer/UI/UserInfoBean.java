package com.pribenex.thermometer.UI;

import com.pribenex.thermometer.base.model.BaseModel;

/**
 * The logged-in user as the server's login answer gives it, stored as "user_info".
 */
public class UserInfoBean extends BaseModel {
    private String token;
    private String tid;
    private String name;
    private String email;
    private String image;

    public String getToken() {
        return token;
    }

    public String getTid() {
        return tid;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getImage() {
        return image;
    }
}
