/*
 * Error shape shared by the six *ErrorBean subclasses: an int code and datas.error, the message
 * string read through getDatas().getError().
 */
package com.fennorio.poemandtravel.entity;

public class UserLoginErrorBean {
    private int code;
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String error;

        public String getError() {
            return error;
        }
    }
}
