/*
 * Inherits UserLoginErrorBean unchanged; errors are read through getDatas().getError().
 */
package com.fennorio.poemandtravel.entity;

public class RoomCommitErrorBean extends UserLoginErrorBean {
}
