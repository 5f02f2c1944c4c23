/*
 * ButterKnife binder for FeedBackActivity. It fills the toolbar, text field and button fields, and
 * makes the button call commit. unbind nulls the three fields.
 */
package com.fennorio.poemandtravel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennorio.poemandtravel.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_FeedBackActivity, "field 'tbFeedBackActivity'");
    target.tbFeedBackActivity = finder.castView(view, R.id.tb_FeedBackActivity, "field 'tbFeedBackActivity'");
    view = finder.findRequiredView(source, R.id.et_feedback, "field 'etFeedback'");
    target.etFeedback = finder.castView(view, R.id.et_feedback, "field 'etFeedback'");
    // The same view is stored as btFeedback and used as commit's click target, so the description
    // names both.
    view = finder.findRequiredView(source, R.id.bt_feedback, "field 'btFeedback' and method 'commit'");
    target.btFeedback = finder.castView(view, R.id.bt_feedback, "field 'btFeedback'");
    // Debouncing ignores a second tap that arrives before the first is handled, so one feedback is
    // sent per double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commit();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener stays on the button view.
   */
  @Override public void unbind(T target) {
    target.tbFeedBackActivity = null;
    target.etFeedback = null;
    target.btFeedback = null;
  }
}
