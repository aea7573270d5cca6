package com.torritor.glorder.entity.product;

import com.torritor.glorder.entity.info.HomeInfoPageInfo;

import java.util.List;

/**
 * A page of products: rs.list plus pageInfo.
 */
public class ProductListItem {
    private int status;
    private HomeInfoPageInfo pageInfo;
    private Rs rs;

    public int getStatus() {
        return status;
    }

    public HomeInfoPageInfo getPageInfo() {
        return pageInfo;
    }

    public Rs getRs() {
        return rs;
    }

    public static class Rs {
        private List<Product> list;

        public List<Product> getList() {
            return list;
        }
    }
}
