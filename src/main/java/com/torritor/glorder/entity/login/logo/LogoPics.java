/*
 * Groups three image lists, style_logo, home_show_content and detail_images, and each getter
 * returns a new empty ArrayList when its list is null.
 */
package com.torritor.glorder.entity.login.logo;

import java.util.ArrayList;
import java.util.List;

public class LogoPics {

    private List<StyleLogo> style_logo;
    private List<HomeShowContent> home_show_content;
    private List<DetailImages> detail_images;

    public List<StyleLogo> getStyle_logo() {
        // The empty list is new on each call and is not stored, so anything added to it is lost;
        // use setStyle_logo to keep a list.
        if (style_logo == null) return new ArrayList<>();
        return style_logo;
    }

    public void setStyle_logo(List<StyleLogo> style_logo) {
        this.style_logo = style_logo;
    }

    public List<HomeShowContent> getHome_show_content() {
        // Same rule as getStyle_logo: a null field gives a new, unstored empty list.
        if (home_show_content == null) return new ArrayList<>();

        return home_show_content;
    }

    public void setHome_show_content(List<HomeShowContent> home_show_content) {
        this.home_show_content = home_show_content;
    }

    public List<DetailImages> getDetail_images() {
        if (detail_images == null) return new ArrayList<>();

        return detail_images;
    }

    public void setDetail_images(List<DetailImages> detail_images) {
        this.detail_images = detail_images;
    }
}
