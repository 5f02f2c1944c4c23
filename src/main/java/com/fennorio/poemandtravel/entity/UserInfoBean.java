/*
 * Member profile response, reached through getDatas().getMember_info(): a user name, an avator
 * string and points as a string.
 */
package com.fennorio.poemandtravel.entity;

public class UserInfoBean {
    private int code;
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private MemberInfoBean member_info;

        public MemberInfoBean getMember_info() {
            return member_info;
        }
    }

    /**
     * Declared beside DatasBean rather than inside it. point must be parsed before any arithmetic.
     */
    public static class MemberInfoBean {
        private String user_name;
        private String avator;
        private String point;

        public String getUser_name() {
            return user_name;
        }

        public String getAvator() {
            return avator;
        }

        public String getPoint() {
            return point;
        }
    }
}
