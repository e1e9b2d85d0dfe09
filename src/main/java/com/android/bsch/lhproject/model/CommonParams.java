// commonParams of every reply (BaseModel)
package com.android.bsch.lhproject.model;

import java.io.Serializable;

public class CommonParams implements Serializable {
    private AdminInfo adminInfo;
    public AdminInfo getAdminInfo() { return adminInfo; }
}
