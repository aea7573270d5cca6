/*
 * Bundles a list of image strings with options for showing them: whether saving is offered,
 * whether zoom is on, a start position, a background alpha and vertical scrolling. The three
 * constructors set different subsets of these. Any field a constructor skips keeps its default:
 * bgAlpha 1, isVerticalScroll false.
 */
package com.torritor.glorder.entity;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 预览图片实体类
 */
public class PhotoInfo {

    private List<String> photos;
    private boolean showSavePic;
    private boolean isZoomPic;
    /**
     * picPos is stored as given, and nothing here checks it against the size of photos.
     */
    private int picPos;
    private float bgAlpha = 1;
    private boolean isVerticalScroll = false;

    public PhotoInfo(@NonNull List<String> photos, boolean showSavePic, boolean isZoomPic, int picPos) {
        this.photos = photos;
        this.showSavePic = showSavePic;
        this.isZoomPic = isZoomPic;
        this.picPos = picPos;
    }

    public PhotoInfo(List<String> photos, boolean showSavePic, boolean isZoomPic, int picPos, float bgAlpha) {
        this.photos = photos;
        this.showSavePic = showSavePic;
        this.isZoomPic = isZoomPic;
        this.picPos = picPos;
        this.bgAlpha = bgAlpha;
    }

    /**
     * Takes isVerticalScroll before picPos, so its argument order differs from the first
     * constructor; bgAlpha stays 1.
     */
    public PhotoInfo(@NonNull List<String> photos, boolean showSavePic, boolean isZoomPic, boolean isVerticalScroll, int picPos) {
        this.photos = photos;
        this.showSavePic = showSavePic;
        this.isZoomPic = isZoomPic;
        this.picPos = picPos;
        this.isVerticalScroll = isVerticalScroll;
    }

    /**
     * A null list yields a new empty ArrayList on each call, so adding to that result leaves the
     * stored photos null; a non-null list is returned as is.
     */
    public List<String> getPhotos() {
        if (photos == null) {
            return new ArrayList<>();
        } else {
            return photos;
        }
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public boolean isShowSavePic() {
        return showSavePic;
    }

    public void setShowSavePic(boolean showSavePic) {
        this.showSavePic = showSavePic;
    }

    public boolean isZoomPic() {
        return isZoomPic;
    }

    public void setZoomPic(boolean zoomPic) {
        isZoomPic = zoomPic;
    }

    public int getPicPos() {
        return picPos;
    }

    public void setPicPos(int picPos) {
        this.picPos = picPos;
    }

    public float getBgAlpha() {
        return bgAlpha;
    }

    public void setBgAlpha(float bgAlpha) {
        this.bgAlpha = bgAlpha;
    }

    public boolean isVerticalScroll() {
        return isVerticalScroll;
    }

    public void setVerticalScroll(boolean verticalScroll) {
        isVerticalScroll = verticalScroll;
    }
}
