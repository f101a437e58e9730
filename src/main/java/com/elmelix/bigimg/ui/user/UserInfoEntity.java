/*
 * Serializable, so it can travel in an Intent or Bundle between screens. VipUtil reads status, uid
 * and gid from it: a status of 0 lets it go on to the group lookup, and uid and gid feed that
 * request. All fields have getters only.
 */
package com.elmelix.bigimg.ui.user;

import java.io.Serializable;

/**
 * 用户信息 api/app/user/ action=info；sex 0 未设置、1 男、2 女，gg 为 "1" 时对会员也展示广告
 */
public class UserInfoEntity implements Serializable {
    private int status;
    private String msg;
    private String uid;
    private String gid;
    private String username;
    private String name;
    private String userpic;
    private int sex;
    private String tel;
    private String endtime;
    private String gg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getUid() {
        return uid;
    }

    public String getGid() {
        return gid;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public String getUserpic() {
        return userpic;
    }

    public int getSex() {
        return sex;
    }

    public String getTel() {
        return tel;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getGg() {
        return gg;
    }
}
