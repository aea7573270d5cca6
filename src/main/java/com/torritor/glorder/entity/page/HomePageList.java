package com.torritor.glorder.entity.page;

import java.util.List;

/**
 * A banner recommendation: its pictures under pics_path and the products it opens.
 */
public class HomePageList {
    private String pics_path;
    private List<HomePagePic> pic;
    private String recommend_product_id;

    public String getPics_path() {
        return pics_path == null ? "" : pics_path;
    }

    public List<HomePagePic> getPic() {
        return pic;
    }

    public String getRecommend_product_id() {
        return recommend_product_id == null ? "" : recommend_product_id;
    }
}
