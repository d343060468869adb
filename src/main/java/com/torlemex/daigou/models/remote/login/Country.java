/*
 * Phone-area country with Chinese and English names. Instances come either from deserialization or
 * from the three-argument constructor.
 */
package com.torlemex.daigou.models.remote.login;

import java.io.Serializable;

/**
 * A country of the phone-area picker; hot marks the top entries.
 */
public class Country implements Serializable {
    private String cid;
    private String cn_name;
    private String en_name;
    private String area_num;
    private boolean isHot;

    /**
     * Leaves area_num null, and no setter exists for it, so only deserialized instances carry an
     * area number. isHot starts false.
     */
    public Country(String cid, String cn_name, String en_name) {
        this.cid = cid;
        this.cn_name = cn_name;
        this.en_name = en_name;
    }

    public String getCid() {
        return cid;
    }

    public String getCn_name() {
        return cn_name;
    }

    public String getEn_name() {
        return en_name;
    }

    public String getArea_num() {
        return area_num;
    }

    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }
}
