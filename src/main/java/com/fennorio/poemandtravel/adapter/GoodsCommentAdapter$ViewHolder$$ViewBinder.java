/*
 * Fills and clears the four TextView fields of GoodsCommentAdapter.ViewHolder by view id. bind
 * runs when the holder calls ButterKnife.bind, and unbind releases the references.
 */
package com.fennorio.poemandtravel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

public class GoodsCommentAdapter$ViewHolder$$ViewBinder<T extends GoodsCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the row layout lacks this id, findRequiredView fails with a message that names the field
    // from the quoted description. Layout ids and holder fields must therefore stay in step.
    view = finder.findRequiredView(source, R.id.tv_comment_name, "field 'tvCommentName'");
    target.tvCommentName = finder.castView(view, R.id.tv_comment_name, "field 'tvCommentName'");
    view = finder.findRequiredView(source, R.id.tv_comment_score, "field 'tvCommentScore'");
    target.tvCommentScore = finder.castView(view, R.id.tv_comment_score, "field 'tvCommentScore'");
    view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'tvCommentContent'");
    target.tvCommentContent = finder.castView(view, R.id.tv_comment_content, "field 'tvCommentContent'");
    view = finder.findRequiredView(source, R.id.tv_comment_time, "field 'tvCommentTime'");
    target.tvCommentTime = finder.castView(view, R.id.tv_comment_time, "field 'tvCommentTime'");
  }

  /**
   * Nulls each field so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.tvCommentName = null;
    target.tvCommentScore = null;
    target.tvCommentContent = null;
    target.tvCommentTime = null;
  }
}
