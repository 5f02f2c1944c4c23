/*
 * ButterKnife binder for DecoderActivity. It fills the toolbar, preview surface and result text
 * fields from the source, and unbind nulls all three.
 */
package com.fennorio.poemandtravel.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

public class DecoderActivity$$ViewBinder<T extends DecoderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_DecoderActivity, "field 'tbDecoderActivity'");
    target.tbDecoderActivity = finder.castView(view, R.id.tb_DecoderActivity, "field 'tbDecoderActivity'");
    // The preview surface must be bound before DecoderActivity.onCreate registers its holder
    // callback on it.
    view = finder.findRequiredView(source, R.id.sv_decoder_preview, "field 'svDecoderPreview'");
    target.svDecoderPreview = finder.castView(view, R.id.sv_decoder_preview, "field 'svDecoderPreview'");
    view = finder.findRequiredView(source, R.id.tv_decoder_result, "field 'tvDecoderResult'");
    target.tvDecoderResult = finder.castView(view, R.id.tv_decoder_result, "field 'tvDecoderResult'");
  }

  @Override public void unbind(T target) {
    target.tbDecoderActivity = null;
    target.svDecoderPreview = null;
    target.tvDecoderResult = null;
  }
}
