/*
 * Code plus a string datas. Only datas is readable, and GoodsCoolectBean reuses this shape.
 */
package com.fennorio.poemandtravel.entity;

public class SendSMSBean {
    private int code;
    private String datas;

    public String getDatas() {
        return datas;
    }
}
