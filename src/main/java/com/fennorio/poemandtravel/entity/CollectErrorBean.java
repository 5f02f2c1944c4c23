/*
 * Reuses UserLoginErrorBean's code and datas.error shape unchanged, under its own name.
 */
package com.fennorio.poemandtravel.entity;

public class CollectErrorBean extends UserLoginErrorBean {
}
