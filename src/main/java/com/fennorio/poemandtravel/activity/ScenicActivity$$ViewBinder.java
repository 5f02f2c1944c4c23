/*
 * Connects the views of ScenicActivity's layout to its fields and wires their clicks. bind looks
 * up each view by id from the source, casts it to the field's type and stores it on the target.
 * Five of the views also get a click listener, and each of those forwards to the target's single
 * onClick method, which tells the views apart by id. unbind clears every field that bind set, so
 * the activity stops holding the views.
 */
package com.fennorio.poemandtravel.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.banner.SimpleImageBanner;
import com.fennorio.poemandtravel.view.MyExpandableListViewextends;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ScenicActivity$$ViewBinder<T extends ScenicActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous click listeners below capture it and call
   * target.onClick. The quoted text in each lookup names the field, and the method where there is
   * one, so a failed lookup or cast can report which binding broke. Every lookup is required, so
   * the layout must contain all fourteen ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sib_scenic_banner, "field 'sibScenicBanner'");
    target.sibScenicBanner = finder.castView(view, R.id.sib_scenic_banner, "field 'sibScenicBanner'");
    view = finder.findRequiredView(source, R.id.tv_scenic_name, "field 'tvScenicName'");
    target.tvScenicName = finder.castView(view, R.id.tv_scenic_name, "field 'tvScenicName'");
    view = finder.findRequiredView(source, R.id.iv_icon_comment, "field 'ivIconComment'");
    target.ivIconComment = finder.castView(view, R.id.iv_icon_comment, "field 'ivIconComment'");
    // This view is both stored in a field and given a click listener, so the same reference is
    // reused for setOnClickListener right after the cast.
    view = finder.findRequiredView(source, R.id.prl_comment, "field 'prlComment' and method 'onClick'");
    target.prlComment = finder.castView(view, R.id.prl_comment, "field 'prlComment'");
    // DebouncingOnClickListener filters out repeated clicks that arrive too close together, so a
    // fast double tap does not run onClick twice. doClick passes the clicked view on, and onClick
    // then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_icon_map, "field 'ivIconMap'");
    target.ivIconMap = finder.castView(view, R.id.iv_icon_map, "field 'ivIconMap'");
    view = finder.findRequiredView(source, R.id.prl_scenic_map, "field 'prlScenicMap' and method 'onClick'");
    target.prlScenicMap = finder.castView(view, R.id.prl_scenic_map, "field 'prlScenicMap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_icon_details, "field 'ivIconDetails'");
    target.ivIconDetails = finder.castView(view, R.id.iv_icon_details, "field 'ivIconDetails'");
    view = finder.findRequiredView(source, R.id.prl_scenic_details, "field 'prlScenicDetails' and method 'onClick'");
    target.prlScenicDetails = finder.castView(view, R.id.prl_scenic_details, "field 'prlScenicDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here the icon itself takes the click, not a surrounding layout as with the comment, map and
    // details rows.
    view = finder.findRequiredView(source, R.id.iv_icon_share, "field 'ivIconShare' and method 'onClick'");
    target.ivIconShare = finder.castView(view, R.id.iv_icon_share, "field 'ivIconShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_icon_collect, "field 'ivIconCollect' and method 'onClick'");
    target.ivIconCollect = finder.castView(view, R.id.iv_icon_collect, "field 'ivIconCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tb_HotelActivity, "field 'tbHotelActivity'");
    target.tbHotelActivity = finder.castView(view, R.id.tb_HotelActivity, "field 'tbHotelActivity'");
    view = finder.findRequiredView(source, R.id.tv_scenic_open_time, "field 'tvScenicOpenTime'");
    target.tvScenicOpenTime = finder.castView(view, R.id.tv_scenic_open_time, "field 'tvScenicOpenTime'");
    // prlScenicDetail is a separate view from prlScenicDetails above and gets no click listener.
    view = finder.findRequiredView(source, R.id.prl_scenic_detail, "field 'prlScenicDetail'");
    target.prlScenicDetail = finder.castView(view, R.id.prl_scenic_detail, "field 'prlScenicDetail'");
    view = finder.findRequiredView(source, R.id.el_scenic_ticket_list, "field 'elScenicTicketList'");
    target.elScenicTicketList = finder.castView(view, R.id.el_scenic_ticket_list, "field 'elScenicTicketList'");
  }

  /**
   * Nulls the same fourteen fields that bind filled. The click listeners stay on the views, and
   * they still hold a reference to the target.
   */
  @Override public void unbind(T target) {
    target.sibScenicBanner = null;
    target.tvScenicName = null;
    target.ivIconComment = null;
    target.prlComment = null;
    target.ivIconMap = null;
    target.prlScenicMap = null;
    target.ivIconDetails = null;
    target.prlScenicDetails = null;
    target.ivIconShare = null;
    target.ivIconCollect = null;
    target.tbHotelActivity = null;
    target.tvScenicOpenTime = null;
    target.prlScenicDetail = null;
    target.elScenicTicketList = null;
  }
}
