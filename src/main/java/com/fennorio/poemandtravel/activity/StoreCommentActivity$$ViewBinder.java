/*
 * Connects StoreCommentActivity's annotated fields to views in an inflated layout and routes
 * clicks on the three rating tabs to its onClick method. bind looks up each id in the given
 * source, casts the view to the field's declared type and stores it, while unbind clears the same
 * six fields so the activity stops referencing the views. bind must run before any of these fields
 * is read.
 */
package com.fennorio.poemandtravel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennorio.poemandtravel.R;

public class StoreCommentActivity$$ViewBinder<T extends StoreCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.tb_CommentActivity, "field 'tbCommentActivity'");
    target.tbCommentActivity = finder.castView(view, R.id.tb_CommentActivity, "field 'tbCommentActivity'");
    view = finder.findRequiredView(source, R.id.tv_good, "field 'tvGood' and method 'onClick'");
    target.tvGood = finder.castView(view, R.id.tv_good, "field 'tvGood'");
    // The debouncing listener drops a click that arrives right after another, so a fast double tap
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_normal, "field 'tvNormal' and method 'onClick'");
    target.tvNormal = finder.castView(view, R.id.tv_normal, "field 'tvNormal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bad, "field 'tvBad' and method 'onClick'");
    target.tvBad = finder.castView(view, R.id.tv_bad, "field 'tvBad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
    target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
    view = finder.findRequiredView(source, R.id.vp_comment, "field 'vpComment'");
    target.vpComment = finder.castView(view, R.id.vp_comment, "field 'vpComment'");
  }

  @Override public void unbind(T target) {
    target.tbCommentActivity = null;
    target.tvGood = null;
    target.tvNormal = null;
    target.tvBad = null;
    target.llComment = null;
    target.vpComment = null;
  }
}
