/*
 * Shows the user's shop orders split across five fragment pages in a ViewPager, with a row of five
 * text labels acting as tabs above it. onCreate sets the layout, binds the views, configures the
 * toolbar and then builds a fragment list whose index order (0 to 4) is the tab order that the
 * rest of the class relies on. Tapping a label jumps the pager to that label's index and recolors
 * the labels. Swiping the pager recolors them through onPageScrolled. On both paths the label for
 * the current index gets the selected color and the other four get the default color.
 */
package com.fennorio.poemandtravel.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.adapter.HotelScenicVPAdapter;
import com.fennorio.poemandtravel.fragment.TrueCompletedFragment;
import com.fennorio.poemandtravel.fragment.TrueEvaluateFragment;
import com.fennorio.poemandtravel.fragment.TruePayFragment;
import com.fennorio.poemandtravel.fragment.TrueReceiveFragment;
import com.fennorio.poemandtravel.fragment.TrueRefoundFragment;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;

public class ShopIndentActivity extends AppCompatActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call, so
     * any code that reads them must run after it.
     */
    @Bind(R.id.tb_shop_indent_activity)
    Toolbar tbShopIndentActivity;
    @Bind(R.id.tv_nead_pay)
    TextView tvNeadPay;
    @Bind(R.id.tv_no_rece)
    TextView tvNoRece;
    @Bind(R.id.tv_can_rece)
    TextView tvCanRece;
    @Bind(R.id.tv_complete)
    TextView tvComplete;
    @Bind(R.id.tv_re_fund)
    TextView tvReFund;
    @Bind(R.id.prl_user_choice)
    PercentLinearLayout prlUserChoice;
    @Bind(R.id.vp_indent)
    ViewPager vpIndent;

    /**
     * Holds the page fragments in tab order, so the page at index i belongs to the label whose
     * case selects index i.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Set to this activity in onCreate and passed to each page fragment's constructor.
     */
    private Context context;
    /**
     * Built from the support fragment manager and the fragment list. It is kept as a field but
     * used only in onCreate.
     */
    private HotelScenicVPAdapter hotelScenicVPAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_indent);
        // Binding must come before initToolbar, which reads tbShopIndentActivity. If binding ran
        // later, the call to setNavigationOnClickListener on the null field would throw a
        // NullPointerException.
        ButterKnife.bind(this);
        initToolbar();
        context = this;
        // The order of the adds fixes the page indexes 0 to 4 that both onClick and onPageScrolled
        // hard-code.
        fragments = new ArrayList<>();
        fragments.add(new TruePayFragment(context));
        fragments.add(new TrueReceiveFragment(context));
        fragments.add(new TrueEvaluateFragment(context));
        fragments.add(new TrueCompletedFragment(context));
        fragments.add(new TrueRefoundFragment(context));
        // With five pages, a limit of 4 keeps every other page on each side of the current one.
        // From any page, all five pages therefore stay attached, and none is torn down and rebuilt
        // while swiping between the first and the last.
        vpIndent.setOffscreenPageLimit(4);
        vpIndent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the index of the page at the left edge of the visible area, and this
                // runs on every scroll frame. Swiping from page 1 toward page 2 keeps label 1
                // selected until page 2 fully settles and position becomes 2. Swiping from page 2
                // back toward page 1 switches to label 1 as soon as the drag begins.
                switch (position){
                    case 0:
                        tvNeadPay.setTextColor(getResources().getColor(R.color.mainSelecterTextColor));
                        tvNoRece.setTextColor(getResources().getColor(R.color.defaultfont));
                        tvCanRece.setTextColor(getResources().getColor(R.color.defaultfont));
                        tvComplete.setTextColor(getResources().getColor(R.color.defaultfont));
                        tvReFund.setTextColor(getResources().getColor(R.color.defaultfont));
                        break;
                    case 1:
                        tvNeadPay.setTextColor(getResources().getColor(R.color.defaultfont));
                        tvNoRece.setTextColor(getResources().getColor(R.color.mainSelecterTextColor));
                        tvCanRece.setTextColor(getResources().getColor(R.color.defaultfont));
                        tvComplete.setTextColor(getResources().getColor(R.color.defaultfont));
                        tvReFund.setTextColor(getResources().getColor(R.color.defaultfont));
                        break;
                    case 2:
                        tvNeadPay.setTextColor(getResources().getColor(R.color.defaultfont));
                        tvNoRece.setTextColor(getResources().getColor(R.color.defaultfont));
                        tvCanRece.setTextColor(getResources().getColor(R.color.mainSelecterTextColor));
                        tvComplete.setTextColor(getResources().getColor(R.color.defaultfont));
                        tvReFund.setTextColor(getResources().getColor(R.color.defaultfont));
                        break;
                    case 3:
                        tvNeadPay.setTextColor(getResources().getColor(R.color.defaultfont));
                        tvNoRece.setTextColor(getResources().getColor(R.color.defaultfont));
                        tvCanRece.setTextColor(getResources().getColor(R.color.defaultfont));
                        tvComplete.setTextColor(getResources().getColor(R.color.mainSelecterTextColor));
                        tvReFund.setTextColor(getResources().getColor(R.color.defaultfont));
                        break;
                    case 4:
                        tvNeadPay.setTextColor(getResources().getColor(R.color.defaultfont));
                        tvNoRece.setTextColor(getResources().getColor(R.color.defaultfont));
                        tvCanRece.setTextColor(getResources().getColor(R.color.defaultfont));
                        tvComplete.setTextColor(getResources().getColor(R.color.defaultfont));
                        tvReFund.setTextColor(getResources().getColor(R.color.mainSelecterTextColor));
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        hotelScenicVPAdapter = new HotelScenicVPAdapter(getSupportFragmentManager(), fragments);
        vpIndent.setAdapter(hotelScenicVPAdapter);
    }

    /**
     * Installs the toolbar as the action bar, shows the up arrow, hides the title, and closes the
     * activity when the arrow is tapped. getSupportActionBar() returns this toolbar's bar here
     * only because setSupportActionBar runs first.
     */
    private void initToolbar() {
        setSupportActionBar(tbShopIndentActivity);
        // 显示返回按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // 设置标题不显示
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // 设置Toolbar的导航返回监听
        tbShopIndentActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends this activity, so the screen beneath it in the back stack is shown again.
                ShopIndentActivity.this.finish();
            }
        });
    }

    /**
     * Handles taps on the five labels, reached through the binder's debouncing listeners. Each id
     * maps to one page index; for example, tv_can_rece selects index 2. setCurrentItem animates to
     * that page, and the recolor that follows applies the final colors at once. During the
     * animation, onPageScrolled repaints the labels as positions pass: jumping from 0 to 3 shows
     * labels 0, 1 and 2 in turn before settling on 3.
     */
    @OnClick({R.id.tv_nead_pay, R.id.tv_no_rece, R.id.tv_can_rece, R.id.tv_complete, R.id.tv_re_fund})
    public void onClick(View view) {
        // Only these five ids are wired to this method. An id that matches no case changes neither
        // the page nor the colors.
        switch (view.getId()) {
            case R.id.tv_nead_pay:
                vpIndent.setCurrentItem(0);
                tvNeadPay.setTextColor(getResources().getColor(R.color.mainSelecterTextColor));
                tvNoRece.setTextColor(getResources().getColor(R.color.defaultfont));
                tvCanRece.setTextColor(getResources().getColor(R.color.defaultfont));
                tvComplete.setTextColor(getResources().getColor(R.color.defaultfont));
                tvReFund.setTextColor(getResources().getColor(R.color.defaultfont));
                break;
            case R.id.tv_no_rece:
                vpIndent.setCurrentItem(1);
                tvNeadPay.setTextColor(getResources().getColor(R.color.defaultfont));
                tvNoRece.setTextColor(getResources().getColor(R.color.mainSelecterTextColor));
                tvCanRece.setTextColor(getResources().getColor(R.color.defaultfont));
                tvComplete.setTextColor(getResources().getColor(R.color.defaultfont));
                tvReFund.setTextColor(getResources().getColor(R.color.defaultfont));
                break;
            case R.id.tv_can_rece:
                vpIndent.setCurrentItem(2);
                tvNeadPay.setTextColor(getResources().getColor(R.color.defaultfont));
                tvNoRece.setTextColor(getResources().getColor(R.color.defaultfont));
                tvCanRece.setTextColor(getResources().getColor(R.color.mainSelecterTextColor));
                tvComplete.setTextColor(getResources().getColor(R.color.defaultfont));
                tvReFund.setTextColor(getResources().getColor(R.color.defaultfont));
                break;
            case R.id.tv_complete:
                vpIndent.setCurrentItem(3);
                tvNeadPay.setTextColor(getResources().getColor(R.color.defaultfont));
                tvNoRece.setTextColor(getResources().getColor(R.color.defaultfont));
                tvCanRece.setTextColor(getResources().getColor(R.color.defaultfont));
                tvComplete.setTextColor(getResources().getColor(R.color.mainSelecterTextColor));
                tvReFund.setTextColor(getResources().getColor(R.color.defaultfont));
                break;
            case R.id.tv_re_fund:
                vpIndent.setCurrentItem(4);
                tvNeadPay.setTextColor(getResources().getColor(R.color.defaultfont));
                tvNoRece.setTextColor(getResources().getColor(R.color.defaultfont));
                tvCanRece.setTextColor(getResources().getColor(R.color.defaultfont));
                tvComplete.setTextColor(getResources().getColor(R.color.defaultfont));
                tvReFund.setTextColor(getResources().getColor(R.color.mainSelecterTextColor));
                break;
        }
    }
}
