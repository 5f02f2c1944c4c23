/*
 * Connects the comment screen's layout to a GoodsCommentActivity instance by looking up each view
 * by id in the given source and storing it in the matching field. It also attaches one click
 * handler to each of the three tab labels. unbind clears those same six fields.
 */
package com.fennorio.poemandtravel.activity;

import android.view.View;

import com.fennorio.poemandtravel.R;

public class GoodsCommentActivity$$ViewBinder<T extends com.fennorio.poemandtravel.activity.GoodsCommentActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  /**
   * Each findRequiredView call fails with the quoted description if the id is absent, so a layout
   * lacking any of these six views cannot be bound.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_CommentActivity, "field 'tbCommentActivity'");
    target.tbCommentActivity = finder.castView(view, R.id.tb_CommentActivity, "field 'tbCommentActivity'");
    view = finder.findRequiredView(source, R.id.tv_good, "field 'tvGood' and method 'onClick'");
    target.tvGood = finder.castView(view, R.id.tv_good, "field 'tvGood'");
    // The good, normal and bad tab listeners all forward to the same target.onClick, which tells
    // the tabs apart by view id. The debouncing base class drops taps that arrive in quick
    // succession.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_normal, "field 'tvNormal' and method 'onClick'");
    target.tvNormal = finder.castView(view, R.id.tv_normal, "field 'tvNormal'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bad, "field 'tvBad' and method 'onClick'");
    target.tvBad = finder.castView(view, R.id.tv_bad, "field 'tvBad'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
    target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
    view = finder.findRequiredView(source, R.id.vp_comment, "field 'vpComment'");
    target.vpComment = finder.castView(view, R.id.vp_comment, "field 'vpComment'");
  }

  /**
   * Only the field references are cleared. The click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tbCommentActivity = null;
    target.tvGood = null;
    target.tvNormal = null;
    target.tvBad = null;
    target.llComment = null;
    target.vpComment = null;
  }
}
