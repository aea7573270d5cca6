package com.torritor.glorder.entity.apply;

import java.util.List;

/**
 * The styles a new client may apply for: list.list.
 */
public class ApplyCodeStyles {
    private int status;
    private ListData list;

    public int getStatus() {
        return status;
    }

    public ListData getList() {
        return list;
    }

    public static class ListData {
        private List<ApplyCodeStylesInfo> list;

        public List<ApplyCodeStylesInfo> getList() {
            return list;
        }
    }
}
