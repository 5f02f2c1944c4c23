/*
 * ButterKnife binder for HoteDateActivity. It fills the toolbar, the check-in and check-out
 * pickers and the confirm button, and routes the button's clicks to confirm. unbind nulls all four
 * fields.
 */
package com.fennorio.poemandtravel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennorio.poemandtravel.R;

public class HoteDateActivity$$ViewBinder<T extends HoteDateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_HoteDateActivity, "field 'tbHoteDateActivity'");
    target.tbHoteDateActivity = finder.castView(view, R.id.tb_HoteDateActivity, "field 'tbHoteDateActivity'");
    // The two pickers are read by confirm to build the returned date strings.
    view = finder.findRequiredView(source, R.id.dp_date_in, "field 'dpDateIn'");
    target.dpDateIn = finder.castView(view, R.id.dp_date_in, "field 'dpDateIn'");
    view = finder.findRequiredView(source, R.id.dp_date_out, "field 'dpDateOut'");
    target.dpDateOut = finder.castView(view, R.id.dp_date_out, "field 'dpDateOut'");
    view = finder.findRequiredView(source, R.id.bt_date_ok, "field 'btDateOk' and method 'confirm'");
    target.btDateOk = finder.castView(view, R.id.bt_date_ok, "field 'btDateOk'");
    // Debouncing ignores a repeated tap while the first is being handled, so the result is not set
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tbHoteDateActivity = null;
    target.dpDateIn = null;
    target.dpDateOut = null;
    target.btDateOk = null;
  }
}
