/*
 * Identical to UserLoginErrorBean: a distinct type for the same error shape.
 */
package com.fennorio.poemandtravel.entity;

public class GoodsInfoErrorBean extends UserLoginErrorBean {
}
