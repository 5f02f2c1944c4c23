/*
 * Connects UserSetActivity's view fields and its click handler to the inflated layout. bind walks
 * the layout ids in a fixed order, looks each one up in source through the finder, casts it to the
 * field's type and stores it on the target. The four settings rows and the sign-out text also get
 * a click listener that forwards to the target's single onClick method. unbind clears the same
 * seventeen fields so the activity stops holding the views. bind must run after the layout is set
 * on the source, because every lookup is required.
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

/**
 * Typed to T so that one binder serves UserSetActivity and any subclass, writing the fields
 * directly; that direct access is why those fields cannot be private.
 */
public class UserSetActivity$$ViewBinder<T extends UserSetActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup, and each reassignment is followed by its cast, so
		// a listener added after a lookup always lands on the view just found.
		View view;
		// findRequiredView fails with the quoted description when the id is absent from the
		// layout, so a renamed or removed id shows up at bind time rather than as a later null
		// field.
		view = finder.findRequiredView(source, R.id.tb_UserSetActivity, "field 'tbUserSetActivity'");
		target.tbUserSetActivity = finder.castView(view, R.id.tb_UserSetActivity, "field 'tbUserSetActivity'");
		view = finder.findRequiredView(source, R.id.iv_mine_account, "field 'ivMineAccount'");
		target.ivMineAccount = finder.castView(view, R.id.iv_mine_account, "field 'ivMineAccount'");
		view = finder.findRequiredView(source, R.id.tv_mine_account, "field 'tvMineAccount'");
		target.tvMineAccount = finder.castView(view, R.id.tv_mine_account, "field 'tvMineAccount'");
		view = finder.findRequiredView(source, R.id.tv_mine_account_info, "field 'tvMineAccountInfo'");
		target.tvMineAccountInfo = finder.castView(view, R.id.tv_mine_account_info, "field 'tvMineAccountInfo'");
		// The description names both the field and onClick because this view carries both
		// bindings; the listener below is attached to the uncast view, which is the same object
		// stored in the field.
		view = finder.findRequiredView(source, R.id.prl_user_set_account, "field 'prlUserSetAccount' and method 'onClick'");
		target.prlUserSetAccount = finder.castView(view, R.id.prl_user_set_account, "field 'prlUserSetAccount'");
		// The debouncing listener ignores further clicks until the main thread has handled the
		// current one, so a quick double tap opens one screen or dialog, not two.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_mine_password, "field 'ivMinePassword'");
		target.ivMinePassword = finder.castView(view, R.id.iv_mine_password, "field 'ivMinePassword'");
		view = finder.findRequiredView(source, R.id.tv_mine_password, "field 'tvMinePassword'");
		target.tvMinePassword = finder.castView(view, R.id.tv_mine_password, "field 'tvMinePassword'");
		view = finder.findRequiredView(source, R.id.right_icon, "field 'rightIcon'");
		target.rightIcon = finder.castView(view, R.id.right_icon, "field 'rightIcon'");
		view = finder.findRequiredView(source, R.id.prl_user_set_password, "field 'prlUserSetPassword' and method 'onClick'");
		target.prlUserSetPassword = finder.castView(view, R.id.prl_user_set_password, "field 'prlUserSetPassword'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_mine_feedback, "field 'ivMineFeedback'");
		target.ivMineFeedback = finder.castView(view, R.id.iv_mine_feedback, "field 'ivMineFeedback'");
		view = finder.findRequiredView(source, R.id.tv_mine_feedback, "field 'tvMineFeedback'");
		target.tvMineFeedback = finder.castView(view, R.id.tv_mine_feedback, "field 'tvMineFeedback'");
		view = finder.findRequiredView(source, R.id.prl_user_set_feedback, "field 'prlUserSetFeedback' and method 'onClick'");
		target.prlUserSetFeedback = finder.castView(view, R.id.prl_user_set_feedback, "field 'prlUserSetFeedback'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_mine_clean, "field 'ivMineClean'");
		target.ivMineClean = finder.castView(view, R.id.iv_mine_clean, "field 'ivMineClean'");
		view = finder.findRequiredView(source, R.id.tv_mine_clean, "field 'tvMineClean'");
		target.tvMineClean = finder.castView(view, R.id.tv_mine_clean, "field 'tvMineClean'");
		view = finder.findRequiredView(source, R.id.prl_user_set_clean, "field 'prlUserSetClean' and method 'onClick'");
		target.prlUserSetClean = finder.castView(view, R.id.prl_user_set_clean, "field 'prlUserSetClean'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// Here the listener goes on the text view, not on the row around it, so taps on
		// prl_user_set_get_out outside the text reach no handler.
		view = finder.findRequiredView(source, R.id.tv_user_set_get_out, "field 'tvUserSetGetOut' and method 'onClick'");
		target.tvUserSetGetOut = finder.castView(view, R.id.tv_user_set_get_out, "field 'tvUserSetGetOut'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// This row is bound as a field only; no click listener is set on it.
		view = finder.findRequiredView(source, R.id.prl_user_set_get_out, "field 'prlUserSetGetOut'");
		target.prlUserSetGetOut = finder.castView(view, R.id.prl_user_set_get_out, "field 'prlUserSetGetOut'");
	}

	/**
	 * Only the field references are cleared; the click listeners stay on the views and still hold
	 * the target captured in bind.
	 */
	@Override public void unbind(T target) {
		target.tbUserSetActivity = null;
		target.ivMineAccount = null;
		target.tvMineAccount = null;
		target.tvMineAccountInfo = null;
		target.prlUserSetAccount = null;
		target.ivMinePassword = null;
		target.tvMinePassword = null;
		target.rightIcon = null;
		target.prlUserSetPassword = null;
		target.ivMineFeedback = null;
		target.tvMineFeedback = null;
		target.prlUserSetFeedback = null;
		target.ivMineClean = null;
		target.tvMineClean = null;
		target.prlUserSetClean = null;
		target.tvUserSetGetOut = null;
		target.prlUserSetGetOut = null;
	}
}
