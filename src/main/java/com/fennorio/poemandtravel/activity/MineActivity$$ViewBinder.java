/*
 * Connects MineActivity's fields and click handling to the views of its inflated layout. bind
 * looks up each view by resource id, casts it to the field's type and writes it straight into the
 * target's field, so those fields must not be private. Ten row layouts also get a click listener
 * that forwards to the target's single onClick method. unbind clears the same fields again, and
 * since each field is written only in bind and cleared only in unbind, the two lists must be kept
 * in step whenever a binding is added or removed.
 */
package com.fennorio.poemandtravel.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennorio.poemandtravel.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class MineActivity$$ViewBinder<T extends MineActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root in which views are searched, and the quoted text in each call names the
   * field (and handler) so a lookup failure can say which binding broke. findRequiredView throws
   * instead of returning null when an id is absent from the layout, so a renamed or deleted id
   * fails here at bind time rather than later as a NullPointerException.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_mine_user_icon, "field 'ivMineUserIcon'");
    target.ivMineUserIcon = finder.castView(view, R.id.iv_mine_user_icon, "field 'ivMineUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_mine_user_name, "field 'tvMineUserName'");
    target.tvMineUserName = finder.castView(view, R.id.tv_mine_user_name, "field 'tvMineUserName'");
    // Lookups whose description mentions method 'onClick' are the ones that get a listener right
    // after the cast; the cast and the listener go on the same view object.
    view = finder.findRequiredView(source, R.id.prl_mian_user_info, "field 'prlMianUserInfo' and method 'onClick'");
    target.prlMianUserInfo = finder.castView(view, R.id.prl_mian_user_info, "field 'prlMianUserInfo'");
    // ButterKnife's debouncing listener drops a click that arrives before its pending re-enable
    // has run, so a fast double tap on a row starts the next screen once rather than twice.
    // doClick receives the tapped view, whose id the target's switch uses to tell the rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Icon and text views get a field but no listener of their own.
    view = finder.findRequiredView(source, R.id.iv_mine_indent, "field 'ivMineIndent'");
    target.ivMineIndent = finder.castView(view, R.id.iv_mine_indent, "field 'ivMineIndent'");
    // The toolbar is bound without a listener here; its navigation click is set up by the activity
    // itself.
    view = finder.findRequiredView(source, R.id.tb_mineActivity, "field 'tbMineActivity'");
    target.tbMineActivity = finder.castView(view, R.id.tb_mineActivity, "field 'tbMineActivity'");
    view = finder.findRequiredView(source, R.id.iv_mine_collection, "field 'ivMineCollection'");
    target.ivMineCollection = finder.castView(view, R.id.iv_mine_collection, "field 'ivMineCollection'");
    view = finder.findRequiredView(source, R.id.prl_mian_user_collection, "field 'prlMianUserCollection' and method 'onClick'");
    target.prlMianUserCollection = finder.castView(view, R.id.prl_mian_user_collection, "field 'prlMianUserCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mine_invite, "field 'ivMineInvite'");
    target.ivMineInvite = finder.castView(view, R.id.iv_mine_invite, "field 'ivMineInvite'");
    view = finder.findRequiredView(source, R.id.prl_mian_invite, "field 'prlMianInvite' and method 'onClick'");
    target.prlMianInvite = finder.castView(view, R.id.prl_mian_invite, "field 'prlMianInvite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mine_integrating, "field 'ivMineIntegrating'");
    target.ivMineIntegrating = finder.castView(view, R.id.iv_mine_integrating, "field 'ivMineIntegrating'");
    view = finder.findRequiredView(source, R.id.prl_mian_integrating, "field 'prlMianIntegrating' and method 'onClick'");
    target.prlMianIntegrating = finder.castView(view, R.id.prl_mian_integrating, "field 'prlMianIntegrating'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mine_exchange, "field 'ivMineExchange'");
    target.ivMineExchange = finder.castView(view, R.id.iv_mine_exchange, "field 'ivMineExchange'");
    view = finder.findRequiredView(source, R.id.prl_mian_exchange, "field 'prlMianExchange' and method 'onClick'");
    target.prlMianExchange = finder.castView(view, R.id.prl_mian_exchange, "field 'prlMianExchange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mine_about, "field 'ivMineAbout'");
    target.ivMineAbout = finder.castView(view, R.id.iv_mine_about, "field 'ivMineAbout'");
    view = finder.findRequiredView(source, R.id.prl_mian_about, "field 'prlMianAbout' and method 'onClick'");
    target.prlMianAbout = finder.castView(view, R.id.prl_mian_about, "field 'prlMianAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mine_help, "field 'ivMineHelp'");
    target.ivMineHelp = finder.castView(view, R.id.iv_mine_help, "field 'ivMineHelp'");
    view = finder.findRequiredView(source, R.id.prl_mian_help, "field 'prlMianHelp' and method 'onClick'");
    target.prlMianHelp = finder.castView(view, R.id.prl_mian_help, "field 'prlMianHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mine_set, "field 'ivMineSet'");
    target.ivMineSet = finder.castView(view, R.id.iv_mine_set, "field 'ivMineSet'");
    view = finder.findRequiredView(source, R.id.prl_mian_set, "field 'prlMianSet' and method 'onClick'");
    target.prlMianSet = finder.castView(view, R.id.prl_mian_set, "field 'prlMianSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mine_virtual_indent, "field 'ivMineVirtualIndent'");
    target.ivMineVirtualIndent = finder.castView(view, R.id.iv_mine_virtual_indent, "field 'ivMineVirtualIndent'");
    // Both order rows follow the same field-plus-listener pattern; every id given a listener here
    // must also appear in the activity's @OnClick list, since the two describe the same ten rows.
    view = finder.findRequiredView(source, R.id.prl_mian_user_virtual_indent, "field 'prlMianUserVirtualIndent' and method 'onClick'");
    target.prlMianUserVirtualIndent = finder.castView(view, R.id.prl_mian_user_virtual_indent, "field 'prlMianUserVirtualIndent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mine_true_indent, "field 'ivMineTrueIndent'");
    target.ivMineTrueIndent = finder.castView(view, R.id.iv_mine_true_indent, "field 'ivMineTrueIndent'");
    view = finder.findRequiredView(source, R.id.prl_mian_user_true_indent, "field 'prlMianUserTrueIndent' and method 'onClick'");
    target.prlMianUserTrueIndent = finder.castView(view, R.id.prl_mian_user_true_indent, "field 'prlMianUserTrueIndent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets each of the 23 fields bound above back to null so the target stops holding the views; the
   * listeners attached in bind stay on the views and still capture the target.
   */
  @Override public void unbind(T target) {
    target.ivMineUserIcon = null;
    target.tvMineUserName = null;
    target.prlMianUserInfo = null;
    target.ivMineIndent = null;
    target.tbMineActivity = null;
    target.ivMineCollection = null;
    target.prlMianUserCollection = null;
    target.ivMineInvite = null;
    target.prlMianInvite = null;
    target.ivMineIntegrating = null;
    target.prlMianIntegrating = null;
    target.ivMineExchange = null;
    target.prlMianExchange = null;
    target.ivMineAbout = null;
    target.prlMianAbout = null;
    target.ivMineHelp = null;
    target.prlMianHelp = null;
    target.ivMineSet = null;
    target.prlMianSet = null;
    target.ivMineVirtualIndent = null;
    target.prlMianUserVirtualIndent = null;
    target.ivMineTrueIndent = null;
    target.prlMianUserTrueIndent = null;
  }
}
