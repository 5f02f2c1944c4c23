/*
 * Login result: datas carries a username and a key string, and the int code has no getter.
 * SignUpBean reuses this shape.
 */
package com.fennorio.poemandtravel.entity;

public class UserLoginBean {
    private int code;
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String username;
        private String key;

        public String getUsername() {
            return username;
        }

        public String getKey() {
            return key;
        }
    }
}
