/*
 * Response whose datas is one plain string rather than a nested object.
 */
package com.fennorio.poemandtravel.entity;

public class RefundBean {
    private String datas;

    public String getDatas() {
        return datas;
    }
}
