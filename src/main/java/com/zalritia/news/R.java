package com.zalritia.news;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int fragment_news = 2131492977;
        public static final int item_hot_news = 2131492989;
        public static final int item_small_class = 2131492996;
        public static final int view_news_header = 2131493107;

        private layout() {
        }
    }

    public static final class id {
        public static final int bg = 2131296396;
        public static final int lookCount = 2131296735;
        public static final int newsCover = 2131296823;
        public static final int newsTitle = 2131296824;
        public static final int recyclerView = 2131296908;
        public static final int refreshLayout = 2131296912;
        public static final int time = 2131297073;
        public static final int title = 2131297077;
        public static final int titleOfCover = 2131297081;
        public static final int topBanner = 2131297095;

        private id() {
        }
    }

    public static final class mipmap {
        public static final int ic_news_banner = 2131623978;
        public static final int ic_small_class_bg1 = 2131623992;
        public static final int ic_small_class_bg2 = 2131623993;

        private mipmap() {
        }
    }
}
