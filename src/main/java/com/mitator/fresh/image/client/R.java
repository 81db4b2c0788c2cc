package com.mitator.fresh.image.client;

public final class R {
    private R(){}

    public static final class string {
        public static final int app_name=2131755038;

        private string(){}
    }
}
