/*
 * Adds nothing to UserLoginErrorBean; the error text comes from getDatas().getError().
 */
package com.fennorio.poemandtravel.entity;

public class SignUpErrorBean extends UserLoginErrorBean {
}
