/*
 * Shows the comments for one goods item, split across three pages of a ViewPager, with three tab
 * labels whose text color marks the current page. onCreate reads the goods id from the launching
 * intent and binds the views. It then builds one GoodsGoodFragment per page, with types 1, 2 and
 * 3, and hands them to the pager. A tab tap goes through onClick to change, which moves the pager
 * and recolors the tabs. Swiping recolors them through the page-scroll listener. Both paths use
 * the same color scheme.
 */
package com.fennorio.poemandtravel.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.adapter.HotelScenicVPAdapter;
import com.fennorio.poemandtravel.fragment.GoodsGoodFragment;

import java.util.ArrayList;

/**
 *
 * 商品评论页面
 */
public class GoodsCommentActivity extends AppCompatActivity {
    private Gson gson;
    private Context context;
    /**
     * This is the "goods_id" intent extra, passed unchanged to all three fragments. It is null if
     * the caller did not supply it.
     */
    private String goods_id;
    @Bind(R.id.tb_CommentActivity)
    Toolbar tbCommentActivity;
    @Bind(R.id.tv_good)
    TextView tvGood;
    @Bind(R.id.tv_normal)
    TextView tvNormal;
    @Bind(R.id.tv_bad)
    TextView tvBad;
    @Bind(R.id.ll_comment)
    LinearLayout llComment;
    @Bind(R.id.vp_comment)
    ViewPager vpComment;
    private ArrayList<Fragment> list;
    private HotelScenicVPAdapter hotelScenicVPAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_comment);
        gson = new Gson();
        context = this;
        goods_id = getIntent().getStringExtra("goods_id");
        // Binding must follow setContentView and precede initToolbar and all pager setup, since
        // every bound field is null until this call.
        ButterKnife.bind(this);
        initToolbar();

        list = new ArrayList<>();
        // Fragment type equals page index plus one. Type 1 is page 0 (tvGood), type 2 is page 1
        // (tvNormal), and type 3 is page 2 (tvBad).
        list.add(new GoodsGoodFragment(context,1,goods_id));
        list.add(new GoodsGoodFragment(context,2,goods_id));
        list.add(new GoodsGoodFragment(context,3,goods_id));
        // With three pages, a limit of two keeps every page alive. Jumping from the first tab to
        // the last therefore does not rebuild any fragment.
        vpComment.setOffscreenPageLimit(2);
        hotelScenicVPAdapter = new HotelScenicVPAdapter(getSupportFragmentManager(), list);
        vpComment.setAdapter(hotelScenicVPAdapter);
        vpComment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Here position is the leftmost page currently visible. While dragging from page 1
                // toward page 0, position is already 0, so the good tab turns highlighted before
                // the swipe settles. Dragging from page 1 toward page 2 keeps position 1 until
                // page 2 fully arrives.
                switch (position) {
                    case 0:
                        tvGood.setTextColor(getResources().getColor(R.color.mainSelecterTextColor));
                        tvBad.setTextColor(getResources().getColor(R.color.defaultfont));
                        tvNormal.setTextColor(getResources().getColor(R.color.defaultfont));
                        break;
                    case 1:
                        tvNormal.setTextColor(getResources().getColor(R.color.mainSelecterTextColor));
                        tvBad.setTextColor(getResources().getColor(R.color.defaultfont));
                        tvGood.setTextColor(getResources().getColor(R.color.defaultfont));
                        break;
                    case 2:
                        tvGood.setTextColor(getResources().getColor(R.color.defaultfont));
                        tvBad.setTextColor(getResources().getColor(R.color.mainSelecterTextColor));
                        tvNormal.setTextColor(getResources().getColor(R.color.defaultfont));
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
        // Starts on the first page with the good tab highlighted, regardless of any earlier pager
        // state.
        change(0);
    }

    /**
     * Must run after binding. The toolbar becomes the action bar with its title hidden, and its up
     * arrow simply finishes the activity.
     */
    private void initToolbar() {
        setSupportActionBar(tbCommentActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tbCommentActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.tv_good, R.id.tv_normal, R.id.tv_bad})
    public void onClick(View view) {
        // Maps each tab id to its page index: good is 0, normal is 1 and bad is 2.
        switch (view.getId()) {
            case R.id.tv_good:
                change(0);
                break;
            case R.id.tv_normal:
                change(1);
                break;
            case R.id.tv_bad:
                change(2);
                break;
        }
    }

    /**
     * Moves the pager and recolors the tabs, giving exactly one tab the selected color.
     * setCurrentItem also triggers onPageScrolled, which applies the same coloring again. Any
     * position outside 0 to 2 changes nothing.
     */
    private void change(int position) {
        switch (position) {
            case 0:
                vpComment.setCurrentItem(position);
                tvGood.setTextColor(getResources().getColor(R.color.mainSelecterTextColor));
                tvBad.setTextColor(getResources().getColor(R.color.defaultfont));
                tvNormal.setTextColor(getResources().getColor(R.color.defaultfont));
                break;
            case 1:
                vpComment.setCurrentItem(position);
                tvNormal.setTextColor(getResources().getColor(R.color.mainSelecterTextColor));
                tvBad.setTextColor(getResources().getColor(R.color.defaultfont));
                tvGood.setTextColor(getResources().getColor(R.color.defaultfont));
                break;
            case 2:
                vpComment.setCurrentItem(position);
                tvGood.setTextColor(getResources().getColor(R.color.defaultfont));
                tvBad.setTextColor(getResources().getColor(R.color.mainSelecterTextColor));
                tvNormal.setTextColor(getResources().getColor(R.color.defaultfont));
                break;
        }
    }
}
