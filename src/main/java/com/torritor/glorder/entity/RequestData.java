/*
 * Holds one logged request as a LitePal row: setters fill the fields, LitePalSupport's save writes
 * them, and every String getter returns an empty string in place of null, so readers can print or
 * compare the values without null checks.
 */
package com.torritor.glorder.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A logged request (debug builds): url, screen, params, times and response, stored by LitePal.
 */
public class RequestData extends LitePalSupport {
    private String url;
    private String activity;
    private String params;
    /**
     * Start and end times are kept as plain strings. Nothing here parses or orders them, so any
     * duration or sorting is up to the caller.
     */
    private String start_time;
    private String end_time;
    private String response;

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getActivity() {
        return activity == null ? "" : activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getParams() {
        return params == null ? "" : params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getStart_time() {
        return start_time == null ? "" : start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time == null ? "" : end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getResponse() {
        return response == null ? "" : response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
