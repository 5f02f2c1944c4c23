/*
 * Same shape as UserLoginErrorBean: a code and a datas.error message string.
 */
package com.fennorio.poemandtravel.entity;

public class UserInfoErrorBean extends UserLoginErrorBean {
}
