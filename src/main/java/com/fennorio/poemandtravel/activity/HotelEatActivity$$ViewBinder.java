/*
 * Binds the toolbar and goods list of a HotelEatActivity by resource ID, casting each view to its
 * field type; unbind sets both fields back to null. If tb_eatActivity is missing, bind throws
 * before lvEatList is set.
 */
package com.fennorio.poemandtravel.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

public class HotelEatActivity$$ViewBinder<T extends com.fennorio.poemandtravel.activity.HotelEatActivity> implements ButterKnife.ViewBinder<T>{

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source){
    View view;
    view = finder.findRequiredView(source, R.id.tb_eatActivity, "field 'tbEatActivity'");
    target.tbEatActivity = finder.castView(view, R.id.tb_eatActivity, "field 'tbEatActivity'");
    view = finder.findRequiredView(source, R.id.lv_eat_list, "field 'lvEatList'");
    target.lvEatList = finder.castView(view, R.id.lv_eat_list, "field 'lvEatList'");
  }

  @Override
  public void unbind(T target){
    target.tbEatActivity = null;
    target.lvEatList = null;
  }
}
