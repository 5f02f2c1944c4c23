/*
 * ButterKnife binder for EvaluateActivity. It fills the toolbar, goods image, goods name, rating
 * group and comment field from the source, and wires the submit button to commit. unbind nulls the
 * five fields.
 */
package com.fennorio.poemandtravel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennorio.poemandtravel.R;

public class EvaluateActivity$$ViewBinder<T extends EvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_EvaluateActivity, "field 'tbEvaluateActivity'");
    target.tbEvaluateActivity = finder.castView(view, R.id.tb_EvaluateActivity, "field 'tbEvaluateActivity'");
    view = finder.findRequiredView(source, R.id.iv_evaluate_goods, "field 'ivEvaluateGoods'");
    target.ivEvaluateGoods = finder.castView(view, R.id.iv_evaluate_goods, "field 'ivEvaluateGoods'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_goods_name, "field 'tvEvaluateGoodsName'");
    target.tvEvaluateGoodsName = finder.castView(view, R.id.tv_evaluate_goods_name, "field 'tvEvaluateGoodsName'");
    // commit reads the checked button of this group to choose the rating level it sends.
    view = finder.findRequiredView(source, R.id.rg_evaluate_level, "field 'rgEvaluateLevel'");
    target.rgEvaluateLevel = finder.castView(view, R.id.rg_evaluate_level, "field 'rgEvaluateLevel'");
    view = finder.findRequiredView(source, R.id.et_evaluate_content, "field 'etEvaluateContent'");
    target.etEvaluateContent = finder.castView(view, R.id.et_evaluate_content, "field 'etEvaluateContent'");
    // The submit button is only a click target and is not stored in a field, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.bt_evaluate_commit, "method 'commit'");
    // Debouncing ignores a repeated tap that arrives while the first is still being handled, so a
    // quick double tap does not post the evaluation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tbEvaluateActivity = null;
    target.ivEvaluateGoods = null;
    target.tvEvaluateGoodsName = null;
    target.rgEvaluateLevel = null;
    target.etEvaluateContent = null;
  }
}
