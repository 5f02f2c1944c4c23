/*
 * ButterKnife binder for UserInfoActivity: bind finds the toolbar, the avatar ImageView, and the
 * name and points TextViews by id, casts each to its field type and assigns it to the activity.
 * unbind sets all four fields back to null. Each quoted string names the field for the error
 * raised when its view id is missing from the layout.
 */
package com.fennorio.poemandtravel.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_UserInfoActivity, "field 'tbUserInfoActivity'");
    target.tbUserInfoActivity = finder.castView(view, R.id.tb_UserInfoActivity, "field 'tbUserInfoActivity'");
    view = finder.findRequiredView(source, R.id.iv_user_info_icon, "field 'ivUserInfoIcon'");
    target.ivUserInfoIcon = finder.castView(view, R.id.iv_user_info_icon, "field 'ivUserInfoIcon'");
    view = finder.findRequiredView(source, R.id.tv_user_info_name, "field 'tvUserInfoName'");
    target.tvUserInfoName = finder.castView(view, R.id.tv_user_info_name, "field 'tvUserInfoName'");
    view = finder.findRequiredView(source, R.id.tv_user_info_point, "field 'tvUserInfoPoint'");
    target.tvUserInfoPoint = finder.castView(view, R.id.tv_user_info_point, "field 'tvUserInfoPoint'");
  }

  @Override public void unbind(T target) {
    target.tbUserInfoActivity = null;
    target.ivUserInfoIcon = null;
    target.tvUserInfoName = null;
    target.tvUserInfoPoint = null;
  }
}
