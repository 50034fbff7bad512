/*
 * A plain holder of three strings with their accessors. Nothing is checked, so bannerType may hold
 * any value, and each field stays null until it is set.
 */
package com.raldator.drivingtestbook.bean;

/**
 * One page of the home banner: its type ("url" or "tiku"), its image and what it opens (a web
 * address or a module id).
 */
public class HomeBanner {
    private String bannerType;
    private String bannerUrl;
    private String pathId;

    public String getBannerType() {
        return bannerType;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getPathId() {
        return pathId;
    }

    public void setPathId(String pathId) {
        this.pathId = pathId;
    }
}
