package com.landicorp.financekit.cashbox;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int colorAccent = 0x7f060064;
        public static final int colorPrimary = 0x7f060065;
        public static final int colorPrimaryDark = 0x7f060066;
    }

    public static final class drawable {
        private drawable() {}

        public static final int ic_launcher_background = 0x7f080190;
        public static final int ic_launcher_foreground = 0x7f080191;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0d003a;
        public static final int ic_launcher_round = 0x7f0d003c;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f10001e;
    }
}
