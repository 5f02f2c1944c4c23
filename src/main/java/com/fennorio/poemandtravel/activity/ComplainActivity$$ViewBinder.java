/*
 * ButterKnife binder for ComplainActivity. It fills the toolbar and text-field fields from the
 * source and wires the submit button to commit. unbind clears both fields but leaves the button's
 * listener on the view.
 */
package com.fennorio.poemandtravel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennorio.poemandtravel.R;

public class ComplainActivity$$ViewBinder<T extends ComplainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_ComplainActivity, "field 'tbComplainActivity'");
    target.tbComplainActivity = finder.castView(view, R.id.tb_ComplainActivity, "field 'tbComplainActivity'");
    view = finder.findRequiredView(source, R.id.et_complain_content, "field 'etComplainContent'");
    target.etComplainContent = finder.castView(view, R.id.et_complain_content, "field 'etComplainContent'");
    view = finder.findRequiredView(source, R.id.bt_complain_commit, "method 'commit'");
    // The debouncing listener ignores a click that arrives while another is still being handled in
    // the same main-loop pass. As a result, a fast double tap calls commit once and sends one
    // complaint.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tbComplainActivity = null;
    target.etComplainContent = null;
  }
}
