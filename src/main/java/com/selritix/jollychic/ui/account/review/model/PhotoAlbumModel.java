/*
 * Plain holder for one photo album: its path, how many images it holds and the path of its first
 * image. It is not Parcelable and has no logic; its values come from the three-argument
 * constructor or the setters.
 */
package com.selritix.jollychic.ui.account.review.model;

/**
 * 相册信息封装类
 */
public class PhotoAlbumModel {

    private String albumPath;
    /**
     * Image count of the album; the no-argument constructor leaves it at 0 and both paths null.
     */
    private int albumCount;
    private String firstImagePath;

    public PhotoAlbumModel(){

    }

    public PhotoAlbumModel(String albumPath, int albumCount, String firstImagePath) {
        this.albumPath = albumPath;
        this.albumCount = albumCount;
        this.firstImagePath = firstImagePath;
    }

    public String getAlbumPath() {
        return albumPath;
    }

    public void setAlbumPath(String albumPath) {
        this.albumPath = albumPath;
    }

    public int getAlbumCount() {
        return albumCount;
    }

    public void setAlbumCount(int albumCount) {
        this.albumCount = albumCount;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

}
