/*
 * Serves as one flat home-page view model that can stand for a banner picture, a zoom tile, a
 * notice group, a menu entry or a product block. Each of the five constructors reads one source
 * object and copies only the fields that source supplies. Every other field keeps its default,
 * null for references and 0 for the two ints, until a setter runs. Callers therefore need to know
 * which constructor built an instance before they trust a getter.
 */
package com.torlemex.daigou.models.remote.home;

import java.io.Serializable;
import java.util.List;

public class Home implements Serializable {
    private String id;
    private String title;
    private String picLink;
    private String url;
    /**
     * Left package-private, like detail_url, org_price, pic_path and price, so classes in this
     * package can read or write it without the accessors.
     */
    int is_native;
    private String salePrice;
    private String nowPrice;
    private String detailLink;
    /**
     * Set only by the List<Notice> constructor or setNotices; every other constructor leaves it
     * null.
     */
    private List<Notice> notices;
    /**
     * An int that the Menu constructor fills; any other instance returns 0 from getDrwable.
     */
    private int drwable;
    private String name;
    private String searchWord;
    private String slogan;
    private String blockShow;
    private String bgImg;
    /**
     * This holds the HomeProduce's own list reference, so later changes made through either object
     * show in both.
     */
    private List<HomeMall> mHomeProduceItems;
    //搜索
    private String img_url;
    private String search_url;

    String detail_url;
    String org_price;
    String pic_path;
    String price;
    /**
     * This has no setter, so only the Zoom constructor can give it a value.
     */
    private String descTitle;

    public String getDescTitle() {
        return descTitle;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public List<HomeMall> getHomeProduceItems() {
        return mHomeProduceItems;
    }

    public void setHomeProduceItems(List<HomeMall> mHomeProduceItems) {
        this.mHomeProduceItems = mHomeProduceItems;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicLink() {
        return picLink;
    }

    public void setPicLink(String picLink) {
        this.picLink = picLink;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
    }

    public String getDetailLink() {
        return detailLink;
    }

    public int getIs_native() {
        return is_native;
    }

    public void setIs_native(int is_native) {
        this.is_native = is_native;
    }


    public void setDetailLink(String detailLink) {
        this.detailLink = detailLink;
    }


    /**
     * Copies the picture's link, title, url, is_native flag and id; a null picture throws
     * NullPointerException on the first getter call.
     */
    public Home(Picture picture) {
        this.picLink = picture.getPicLink();
        this.title = picture.getTitle();
        this.url = picture.getUrl();
        this.is_native = picture.getIs_native();
        this.id = picture.getId();
    }

    /**
     * Zoom's path goes into pic_path, not picLink, so a zoom-built instance returns null from
     * getPicLink. Its sub_title becomes descTitle.
     */
    public Home(Zoom zoom) {
        this.pic_path = zoom.getPath();
        this.url = zoom.getUrl();
        this.title = zoom.getTitle();
        this.descTitle = zoom.getSub_title();
    }

    /**
     * The list is stored as passed, with no copy and no null check; title, url and the prices stay
     * null.
     */
    public Home(List<Notice> notices) {
        this.notices = notices;
    }

    /**
     * Only the title and the drawable int are taken from the menu; url and picLink stay null.
     */
    public Home(Menu menu) {
        this.title = menu.getTitle();
        this.drwable = menu.getDrawable();
    }

    /**
     * This reads getItemList, the HomeMall list, and ignores HomeProduce's separate item_list of
     * HomeProduceItem.
     */
    public Home(HomeProduce item) {
        this.img_url = item.getImg_url();
        this.title = item.getTitle();
        this.search_url = item.getSearch_url();
        this.mHomeProduceItems = item.getItemList();
    }


    public int getDrwable() {
        return drwable;
    }

    public void setDrwable(int drwable) {
        this.drwable = drwable;
    }

    public String getOrg_price() {
        return org_price;
    }

    public void setOrg_price(String org_price) {
        this.org_price = org_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPic_path() {
        return pic_path;
    }

    public void setPic_path(String pic_path) {
        this.pic_path = pic_path;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public List<Notice> getNotices() {
        return notices;
    }

    public void setNotices(List<Notice> notices) {
        this.notices = notices;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getSearch_url() {
        return search_url;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getBlockShow() {
        return blockShow;
    }

    public void setBlockShow(String blockShow) {
        this.blockShow = blockShow;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public void setSearch_url(String search_url) {
        this.search_url = search_url;
    }
}
