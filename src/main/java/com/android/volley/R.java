package com.android.volley;

public final class R {

    /**
     * Use string errors defined in Volley.
     */
    public static final class string {

        public static final int general_error_noretry = 2131689971;

        public static final int general_server_down = 2131689972;
        public static final int http_error_304 = 2131690058;


        public static final int http_error_400 = 2131690059;
        public static final int http_error_401 = 2131690060;
        public static final int http_error_402 = 2131690061;
        public static final int http_error_403 = 2131690062;
        public static final int http_error_404 = 2131690063;
        public static final int http_error_500 = 2131690064;
        public static final int http_error_502 = 2131690065;
        public static final int http_error_503 = 2131690066;

        public static final int net_general_error = 2131690449;
        public static final int network_timeout = 2131690450;
        public static final int no_internet = 2131690460;
    }
}
