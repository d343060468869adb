/*
 * Models one cart line item: product text fields, two prices, a quantity, several int flags and a
 * local isChose selection flag. Gson's @SerializedName maps the keys cart_p_price and cart_p_num
 * onto price and number, while the other fields are read under their own names. equals and
 * hashCode cover the same 21 fields, every field except isChose, so two items that differ only in
 * selection compare equal and hash alike. Some fields are declared after the methods, which Java
 * allows.
 */
package com.torlemex.daigou.models.remote.cart;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 商品
 */

public class Good implements Serializable {

    /**
     * cart_id : 1
     * <p>
     * cart_p_name : 报关+分箱
     * cart_p_saler :
     * cart_p_price1 : 3.00
     * catid :
     * cart_p_shipping_fee : 0
     * cart_p_note :
     * cart_p_url :
     * cart_p_image :
     * isTmall : 1
     * p_buyfrom : 55,
     * abandon_id': 55
     * remark
     * is_mark 1或者 0
     */
    private String cart_id;

    private String cart_p_name;//商品名称

    private String cart_p_saler;//卖家昵称

    /**
     * Gson reads this from the key cart_p_price. Renaming the field keeps the mapping, but the key
     * in the annotation must match the incoming JSON.
     */
    @SerializedName("cart_p_price")
    private double price;//单价
    
    private double cart_p_price1;//市场价

    private String catid;//商品的事业部
    
    /**
     * The fee is kept as text, so summing shipping fees means parsing it first. equals compares it
     * as a String, so "0" and "0.00" count as different.
     */
    private String cart_p_shipping_fee;//国内运费

    /**
     * Read from the key cart_p_num. The quantity takes part in equals and hashCode, so changing it
     * with setNumber makes the item unequal to a copy taken before the change.
     */
    @SerializedName("cart_p_num")
    int number;//数量

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setChose(boolean chose) {
        isChose = chose;
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public String getCart_p_name() {
        return cart_p_name;
    }

    public void setCart_p_name(String cart_p_name) {
        this.cart_p_name = cart_p_name;
    }

    public String getCart_p_saler() {
        return cart_p_saler;
    }

    public void setCart_p_saler(String cart_p_saler) {
        this.cart_p_saler = cart_p_saler;
    }

    public double getCart_p_price1() {
        return cart_p_price1;
    }

    public void setCart_p_price1(double cart_p_price1) {
        this.cart_p_price1 = cart_p_price1;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getCart_p_shipping_fee() {
        return cart_p_shipping_fee;
    }

    public void setCart_p_shipping_fee(String cart_p_shipping_fee) {
        this.cart_p_shipping_fee = cart_p_shipping_fee;
    }

    public String getCart_p_note() {
        return cart_p_note;
    }

    public void setCart_p_note(String cart_p_note) {
        this.cart_p_note = cart_p_note;
    }

    public String getCart_p_url() {
        return cart_p_url;
    }

    public void setCart_p_url(String cart_p_url) {
        this.cart_p_url = cart_p_url;
    }

    public String getCart_p_image() {
        return cart_p_image;
    }

    public void setCart_p_image(String cart_p_image) {
        this.cart_p_image = cart_p_image;
    }

    private String cart_p_note;//备注

    private String cart_p_url;//链接

    private String cart_p_image;//图片

    private int is_tmall;

    /**
     * Local selection state, initialised to false. It is left out of equals and hashCode, so
     * ticking an item does not change its identity in sets or maps.
     */
    boolean isChose = false;

    private String p_buyfrom;

    private String abandon_id;

    private String num_iid;//阿里巴巴商品ID

    private String remark;

    private boolean isMark;
    //属性链接
    private String cart_p_attr_txt;
    //禁用修改数量
    private int disable_edit;
    //是否1688
    private int is_1688;
    //是否满99
    private int free_shipping_99;

    public String getCart_p_attr_txt() {
        return cart_p_attr_txt;
    }

    public void setCart_p_attr_txt(String cart_p_attr_txt) {
        this.cart_p_attr_txt = cart_p_attr_txt;
    }

    public double getPrice() {
        return price;
    }

    /**
     * The price is a double, so sums over several items can carry binary rounding; for example,
     * 0.1 + 0.2 gives 0.30000000000000004. Round before showing a total.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isChose() {
        return isChose;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public void setIs_tmall(int is_tmall) {
        this.is_tmall = is_tmall;
    }

    public String getP_buyfrom() {
        return p_buyfrom;
    }

    public void setP_buyfrom(String p_buyfrom) {
        this.p_buyfrom = p_buyfrom;
    }

    public String getAbandon_id() {
        return abandon_id;
    }

    public void setAbandon_id(String abandon_id) {
        this.abandon_id = abandon_id;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Named getIsMark rather than isMark(), so a JavaBeans reader sees a property called isMark.
     */
    public boolean getIsMark() {
        return isMark;
    }

    public void setIsMark(boolean isMark) {
        this.isMark = isMark;
    }

    public int getDisable_edit() {
        return disable_edit;
    }

    public void setDisable_edit(int disable_edit) {
        this.disable_edit = disable_edit;
    }

    public int getIs_1688() {
        return is_1688;
    }

    public void setIs_1688(int is_1688) {
        this.is_1688 = is_1688;
    }

    public int getFree_shipping_99() {
        return free_shipping_99;
    }

    public void setFree_shipping_99(int free_shipping_99) {
        this.free_shipping_99 = free_shipping_99;
    }

    /**
     * Checks the primitive fields first, with the two doubles compared through Double.compare,
     * then each String with a null-safe test. Double.compare treats NaN as equal to NaN and 0.0 as
     * unequal to -0.0, which matches the doubleToLongBits patterns that hashCode uses. The
     * instanceof test rejects null and lets subclasses through.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Good)) return false;

        Good good = (Good) o;

        if (getDisable_edit() != good.getDisable_edit()) return false;
        if (Double.compare(good.getCart_p_price1(), getCart_p_price1()) != 0) return false;
        if (getIs_tmall() != good.getIs_tmall()) return false;
        if (isMark != good.isMark) return false;
        if (getFree_shipping_99() != good.getFree_shipping_99()) return false;
        if (Double.compare(good.getPrice(), getPrice()) != 0) return false;
        if (getNumber() != good.getNumber()) return false;
        if (getIs_1688() != good.getIs_1688()) return false;
        // If this side is null, the other side must be null too; otherwise String.equals decides,
        // so "" and null differ.
        if (getCart_id() != null ? !getCart_id().equals(good.getCart_id()) : good.getCart_id() != null)
            return false;
        if (getCart_p_name() != null ? !getCart_p_name().equals(good.getCart_p_name()) : good.getCart_p_name() != null)
            return false;
        if (getCart_p_saler() != null ? !getCart_p_saler().equals(good.getCart_p_saler()) : good.getCart_p_saler() != null)
            return false;
        if (getCatid() != null ? !getCatid().equals(good.getCatid()) : good.getCatid() != null)
            return false;
        if (getCart_p_shipping_fee() != null ? !getCart_p_shipping_fee().equals(good.getCart_p_shipping_fee()) : good.getCart_p_shipping_fee() != null)
            return false;
        if (getCart_p_attr_txt() != null ? !getCart_p_attr_txt().equals(good.getCart_p_attr_txt()) : good.getCart_p_attr_txt() != null)
            return false;
        if (getCart_p_note() != null ? !getCart_p_note().equals(good.getCart_p_note()) : good.getCart_p_note() != null)
            return false;
        if (getCart_p_url() != null ? !getCart_p_url().equals(good.getCart_p_url()) : good.getCart_p_url() != null)
            return false;
        if (getCart_p_image() != null ? !getCart_p_image().equals(good.getCart_p_image()) : good.getCart_p_image() != null)
            return false;
        if (getP_buyfrom() != null ? !getP_buyfrom().equals(good.getP_buyfrom()) : good.getP_buyfrom() != null)
            return false;
        if (getAbandon_id() != null ? !getAbandon_id().equals(good.getAbandon_id()) : good.getAbandon_id() != null)
            return false;
        if (getNum_iid() != null ? !getNum_iid().equals(good.getNum_iid()) : good.getNum_iid() != null)
            return false;
        return getRemark() != null ? getRemark().equals(good.getRemark()) : good.getRemark() == null;
    }

    /**
     * Folds the same 21 fields as equals into 31 * result + term. Null Strings and false
     * contribute 0, and each double is folded from its bit pattern. A freshly built Good, with
     * every String null, every number 0 and isMark false, hashes to 0, because
     * doubleToLongBits(0.0) is 0. Since number, price and the rest feed the hash, an item must not
     * be changed while it is a key in a HashMap or an element of a HashSet.
     */
    @Override
    public int hashCode() {
        int result;
        long temp;
        result = getCart_id() != null ? getCart_id().hashCode() : 0;
        result = 31 * result + (getCart_p_name() != null ? getCart_p_name().hashCode() : 0);
        result = 31 * result + (getCart_p_saler() != null ? getCart_p_saler().hashCode() : 0);
        result = 31 * result + getDisable_edit();
        temp = Double.doubleToLongBits(getCart_p_price1());
        // XORs the high and low 32 bits of the double's bit pattern, the same fold Double.hashCode
        // uses.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (getCatid() != null ? getCatid().hashCode() : 0);
        result = 31 * result + (getCart_p_shipping_fee() != null ? getCart_p_shipping_fee().hashCode() : 0);
        result = 31 * result + (getCart_p_attr_txt() != null ? getCart_p_attr_txt().hashCode() : 0);
        result = 31 * result + (getCart_p_note() != null ? getCart_p_note().hashCode() : 0);
        result = 31 * result + (getCart_p_url() != null ? getCart_p_url().hashCode() : 0);
        result = 31 * result + (getCart_p_image() != null ? getCart_p_image().hashCode() : 0);
        result = 31 * result + getIs_tmall();
        result = 31 * result + (getP_buyfrom() != null ? getP_buyfrom().hashCode() : 0);
        result = 31 * result + (getAbandon_id() != null ? getAbandon_id().hashCode() : 0);
        result = 31 * result + (getNum_iid() != null ? getNum_iid().hashCode() : 0);
        result = 31 * result + (getRemark() != null ? getRemark().hashCode() : 0);
        result = 31 * result + (isMark ? 1 : 0);
        result = 31 * result + getFree_shipping_99();
        temp = Double.doubleToLongBits(getPrice());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + getNumber();
        result = 31 * result + getIs_1688();
        return result;
    }
}
