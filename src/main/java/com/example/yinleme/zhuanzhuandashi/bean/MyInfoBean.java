/*
 * Gson fills these classes by field name, so each name must match the server's JSON key exactly; a
 * missing key leaves its field null, or 0 for code.
 */
package com.example.yinleme.zhuanzhuandashi.bean;

/** The server's answer to the profile call: code 1 with the user's data, else a message. */
public class MyInfoBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String user_id;
        public String nickname;
        public String avatar;
        public String mobile;
        public String isvip;
        public String vip_type;
        public String vip_times;
        public String free_times;
        public String have_singleday_package;
        public VipBean vip;
    }

    public static class VipBean {
        /** Seconds since the epoch. */
        public String exptime;
        public PackageAuthBean package_auth;
    }

    public static class PackageAuthBean {
        /**
         * Every package limit arrives as a string and must be parsed before it is compared or
         * counted.
         */
        public String file_maxsize;
        public String file_limit_num;
        public String have_watermark;
        public String table_merge;
        public String batch_process;
    }
}
