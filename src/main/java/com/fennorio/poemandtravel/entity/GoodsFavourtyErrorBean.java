/*
 * Same code and datas.error shape as UserLoginErrorBean, with nothing added.
 */
package com.fennorio.poemandtravel.entity;

public class GoodsFavourtyErrorBean extends UserLoginErrorBean {
}
