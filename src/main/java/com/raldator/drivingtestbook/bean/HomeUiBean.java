/*
 * Mirrors the home config as a tree: the root lists tabs and car types, each car type lists its
 * subjects, and each subject lists its grid modules, row modules and banners. The instance lives
 * in a static slot filled by setInstance, and getInstance returns null until then. Nothing here
 * fills a list, so each stays null unless the loader sets it.
 */
package com.raldator.drivingtestbook.bean;

import java.util.List;

/**
 * The home config (the "home_ui" asset): the bottom tabs, and per car type ("jiazhao": xc, hc, kc)
 * and subject (km1, km4) the module grid, the 专项练习 row and the banners. MainActivity keeps the
 * one in use.
 */
public class HomeUiBean {
    /**
     * Shared across the app; the last setInstance call replaces it for every reader.
     */
    private static HomeUiBean instance;

    /**
     * One entry per car type; also readable directly, since the field is public.
     */
    public List<HomeJZBean> jiazhao;
    public List<TabBarBean> tabBar;

    public static HomeUiBean getInstance() {
        return instance;
    }

    public static void setInstance(HomeUiBean homeUiBean) {
        instance = homeUiBean;
    }

    public List<HomeJZBean> getJiazhao() {
        return jiazhao;
    }

    public List<TabBarBean> getTabBar() {
        return tabBar;
    }

    /** A bottom tab: its label and the images shown when it is selected (S) or not (N). */
    public static class TabBarBean {
        public String tapName;
        public String tapUrlS;
        public String tapUrlN;

        public String getTapName() {
            return tapName;
        }

        public String getTapUrlS() {
            return tapUrlS;
        }

        public String getTapUrlN() {
            return tapUrlN;
        }
    }

    /** The home of one car type. */
    public static class HomeJZBean {
        public String type;
        public List<HomeKMBean> km;

        public String getType() {
            return type;
        }

        public List<HomeKMBean> getKm() {
            return km;
        }

        /** The home of one subject of that car type. */
        public static class HomeKMBean {
            /**
             * The subject code, such as km1 or km4.
             */
            public String kmType;
            public List<MKBarBean> mkBar;
            public List<ZxlxBarBean> zhuangxianBar;
            public List<HomeBannerBean> bannerBar;

            public String getKmType() {
                return kmType;
            }

            public List<MKBarBean> getMkBar() {
                return mkBar;
            }

            public List<ZxlxBarBean> getZhuangxianBar() {
                return zhuangxianBar;
            }

            public List<HomeBannerBean> getBannerBar() {
                return bannerBar;
            }

            /** A module of the grid, by its id (ZxlxHelper names it). */
            public static class MKBarBean {
                public String mkId;

                public String getMkId() {
                    return mkId;
                }
            }

            /** A module of the 专项练习 row (ZxlxView draws the row itself). */
            public static class ZxlxBarBean {
            }

            /** A banner: "url" opens pathId as a web page, "tiku" opens module pathId; bannerUrl is its image. */
            public static class HomeBannerBean {
                /**
                 * The same three fields as HomeBanner, but public here and with getters only.
                 */
                public String bannerType;
                public String bannerUrl;
                public String pathId;

                public String getBannerType() {
                    return bannerType;
                }

                public String getBannerUrl() {
                    return bannerUrl;
                }

                public String getPathId() {
                    return pathId;
                }
            }
        }
    }
}
