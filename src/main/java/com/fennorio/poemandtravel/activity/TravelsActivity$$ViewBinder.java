package com.fennorio.poemandtravel.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

public class TravelsActivity$$ViewBinder<T extends TravelsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tb_TravelsActivity, "field 'tbTravelsActivity'");
    target.tbTravelsActivity = (Toolbar) finder.castView(view, R.id.tb_TravelsActivity, "field 'tbTravelsActivity'");
    view = (View) finder.findRequiredView(source, R.id.pb_travels, "field 'pbTravels'");
    target.pbTravels = (ProgressBar) finder.castView(view, R.id.pb_travels, "field 'pbTravels'");
    view = (View) finder.findRequiredView(source, R.id.wb_travels, "field 'wbTravels'");
    target.wbTravels = (WebView) finder.castView(view, R.id.wb_travels, "field 'wbTravels'");
  }

  @Override public void unbind(T target) {
    target.tbTravelsActivity = null;
    target.pbTravels = null;
    target.wbTravels = null;
  }
}
