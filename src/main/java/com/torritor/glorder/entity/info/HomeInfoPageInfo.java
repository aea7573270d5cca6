/*
 * Holds paging data as text, namely first row, rows per list, total rows, current page and total
 * pages, each read back as "" when unset. Nothing is computed here; totalPages, for example, is
 * not derived from totalRows and listRows.
 */
package com.torritor.glorder.entity.info;

public class HomeInfoPageInfo {
    private String firstRow;
    private String listRows;
    private String totalRows;
    private String nowPage;
    private String totalPages;

    public String getFirstRow() {
        return firstRow == null ? "" : firstRow;
    }

    public void setFirstRow(String firstRow) {
        this.firstRow = firstRow;
    }

    public String getListRows() {
        return listRows == null ? "" : listRows;
    }

    public void setListRows(String listRows) {
        this.listRows = listRows;
    }

    public String getTotalRows() {
        return totalRows == null ? "" : totalRows;
    }

    public void setTotalRows(String totalRows) {
        this.totalRows = totalRows;
    }

    /**
     * nowPage is text, so a caller stepping to the next page must parse it first and handle the ""
     * of an unset value.
     */
    public String getNowPage() {
        return nowPage == null ? "" : nowPage;
    }

    public void setNowPage(String nowPage) {
        this.nowPage = nowPage;
    }

    public String getTotalPages() {
        return totalPages == null ? "" : totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }
}
