/*
 * One banner slide: an image address and a title, both public and assigned in the constructor.
 */
package com.fennorio.poemandtravel.banner;

/*轮播图的一项：图片地址和标题*/
public class BannerItem {
    public String imgUrl;
    public String title;

    public BannerItem(String imgUrl, String title) {
        this.imgUrl = imgUrl;
        this.title = title;
    }
}
