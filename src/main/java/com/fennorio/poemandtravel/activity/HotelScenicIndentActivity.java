/*
 * Shows four fragments in a ViewPager, one page for each of four tab labels, and keeps the labels
 * and the pager in step. Tapping a label jumps the pager to that label's page and highlights the
 * label. Scrolling the pager recolours the labels from the scroll position. In both cases one
 * label gets the highlight colour and the other three get the default font colour.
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
import com.fennorio.poemandtravel.fragment.VirtualCompleteFragment;
import com.fennorio.poemandtravel.fragment.VirtualPayFragment;
import com.fennorio.poemandtravel.fragment.VirtualRefundFragment;
import com.fennorio.poemandtravel.fragment.VirtualUseFragment;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;

/**
 * 个人中心酒店，景点订单具体分类——点击方法
 */

public class HotelScenicIndentActivity extends AppCompatActivity {

    @Bind(R.id.tb_VirtualOrdeActivity)
    Toolbar tbVirtualOrdeActivity;
    @Bind(R.id.tv_nead_pay)
    TextView tvNeadPay;
    @Bind(R.id.tv_can_use)
    TextView tvCanUse;
    @Bind(R.id.tv_complete)
    TextView tvComplete;
    @Bind(R.id.tv_re_fund)
    TextView tvReFund;
    @Bind(R.id.prl_user_choice)
    PercentLinearLayout prlUserChoice;
    @Bind(R.id.vp_user_indent)
    ViewPager vpUserIndent;
    /**
     * Pages in pager order; a fragment's index here is the page index that the labels and
     * listeners refer to.
     */
    private ArrayList<Fragment> fragments;
    private HotelScenicVPAdapter hotelScenicVPAdapter;
    private Context context;

    /**
     * ButterKnife.bind must run after setContentView and before initToolbar, because initToolbar
     * uses the bound toolbar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_scenic_indent);
        ButterKnife.bind(this);
        initToolbar();
        context = this;
        fragments = new ArrayList<>();
        //哪些fragment需要加载在显示ViewPager里
        fragments.add(new VirtualPayFragment());
        fragments.add(new VirtualUseFragment());
        fragments.add(new VirtualCompleteFragment());
        fragments.add(new VirtualRefundFragment());
        //可加载fragment的数量
        vpUserIndent.setOffscreenPageLimit(3);

        // Highlighting happens in onPageScrolled, so it follows a drag as it moves; onPageSelected
        // and onPageScrollStateChanged are left empty.
        vpUserIndent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost page in view. Dragging from page 1 toward page 2 keeps
                // position at 1, and label 1 highlighted, until page 2 settles fully; dragging
                // from page 2 back toward page 1 switches to 1 at once. A position outside 0 to 3
                // matches no case and leaves the colours unchanged.
                switch (position) {
                    case 0:
                        tvNeadPay.setTextColor(getResources().getColor(R.color.mainSelecterTextColor));
                        tvCanUse.setTextColor(getResources().getColor(R.color.defaultfont));
                        tvComplete.setTextColor(getResources().getColor(R.color.defaultfont));
                        tvReFund.setTextColor(getResources().getColor(R.color.defaultfont));
                        break;
                    case 1:
                        tvNeadPay.setTextColor(getResources().getColor(R.color.defaultfont));
                        tvCanUse.setTextColor(getResources().getColor(R.color.mainSelecterTextColor));
                        tvComplete.setTextColor(getResources().getColor(R.color.defaultfont));
                        tvReFund.setTextColor(getResources().getColor(R.color.defaultfont));
                        break;
                    case 2:
                        tvNeadPay.setTextColor(getResources().getColor(R.color.defaultfont));
                        tvCanUse.setTextColor(getResources().getColor(R.color.defaultfont));
                        tvComplete.setTextColor(getResources().getColor(R.color.mainSelecterTextColor));
                        tvReFund.setTextColor(getResources().getColor(R.color.defaultfont));
                        break;
                    case 3:
                        tvNeadPay.setTextColor(getResources().getColor(R.color.defaultfont));
                        tvCanUse.setTextColor(getResources().getColor(R.color.defaultfont));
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
        // The adapter is built from the same list, so its pages are the four fragments added
        // above.
        hotelScenicVPAdapter = new HotelScenicVPAdapter(getSupportFragmentManager(), fragments);
        vpUserIndent.setAdapter(hotelScenicVPAdapter);
    }



    /**
     * All four tab labels reach this method through the binder, and the view id picks the page.
     */
    @OnClick({R.id.tv_nead_pay, R.id.tv_can_use, R.id.tv_complete, R.id.tv_re_fund})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_nead_pay:
                // setCurrentItem scrolls the pager, which also fires onPageScrolled; recolouring
                // here as well sets the final highlight right away.
                vpUserIndent.setCurrentItem(0);
                tvNeadPay.setTextColor(getResources().getColor(R.color.mainSelecterTextColor));
                tvCanUse.setTextColor(getResources().getColor(R.color.defaultfont));
                tvComplete.setTextColor(getResources().getColor(R.color.defaultfont));
                tvReFund.setTextColor(getResources().getColor(R.color.defaultfont));
                break;
            case R.id.tv_can_use:
                vpUserIndent.setCurrentItem(1);
                tvNeadPay.setTextColor(getResources().getColor(R.color.defaultfont));
                tvCanUse.setTextColor(getResources().getColor(R.color.mainSelecterTextColor));
                tvComplete.setTextColor(getResources().getColor(R.color.defaultfont));
                tvReFund.setTextColor(getResources().getColor(R.color.defaultfont));
                break;
            case R.id.tv_complete:
                vpUserIndent.setCurrentItem(2);
                tvNeadPay.setTextColor(getResources().getColor(R.color.defaultfont));
                tvCanUse.setTextColor(getResources().getColor(R.color.defaultfont));
                tvComplete.setTextColor(getResources().getColor(R.color.mainSelecterTextColor));
                tvReFund.setTextColor(getResources().getColor(R.color.defaultfont));
                break;
            case R.id.tv_re_fund:
                vpUserIndent.setCurrentItem(3);
                tvNeadPay.setTextColor(getResources().getColor(R.color.defaultfont));
                tvCanUse.setTextColor(getResources().getColor(R.color.defaultfont));
                tvComplete.setTextColor(getResources().getColor(R.color.defaultfont));
                tvReFund.setTextColor(getResources().getColor(R.color.mainSelecterTextColor));
                break;
        }
    }

    //初始化Toolbar
    private void initToolbar() {
        // The toolbar becomes the action bar so its up arrow shows, and tapping the arrow finishes
        // this activity.
        setSupportActionBar(tbVirtualOrdeActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tbVirtualOrdeActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
