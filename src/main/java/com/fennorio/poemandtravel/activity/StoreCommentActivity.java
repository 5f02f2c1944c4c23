/*
 * Shows a store's reviews as three swipeable pages (good, normal and bad), with a tab label for
 * each that stays in step with the pager. onCreate reads the store id from the launching intent,
 * builds one StoreGoodFragment per page and hands the list to the pager adapter. Tab clicks and
 * pager scrolling then recolor the tabs so only the tab for the current page gets the selected
 * color. The index order 0 good, 1 normal, 2 bad is shared by the fragment list, onClick, change
 * and the scroll listener.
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

import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.adapter.HotelScenicVPAdapter;
import com.fennorio.poemandtravel.fragment.StoreGoodFragment;

import java.util.ArrayList;

public class StoreCommentActivity extends AppCompatActivity {


    @Bind(R.id.tv_good)
    TextView tvGood;

    @Bind(R.id.tv_bad)
    TextView tvBad;

    @Bind(R.id.tv_normal)
    TextView tvNormal;

    @Bind(R.id.vp_comment)
    ViewPager vpComment;

    @Bind(R.id.tb_CommentActivity)
    Toolbar tbCommentActivity;

    @Bind(R.id.ll_comment)
    LinearLayout llComment;
    private HotelScenicVPAdapter hotelScenicVPAdapter;
    /**
     * Pages in pager order, so index 0 holds the fragment built with 1 and index 2 the one built
     * with 3.
     */
    private ArrayList<Fragment> list;
    private Context context;
    /**
     * Null when the intent carries no store_id extra, and passed unchanged to every fragment.
     */
    private String storeId;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_comment);
        ButterKnife.bind(this);
        context = this;
        storeId = getIntent().getStringExtra("store_id");
        initToolbar();
        list = new ArrayList<>();
        // Each fragment gets a distinct number from 1 to 3, equal to its page index plus one,
        // together with the same store id.
        list.add(new StoreGoodFragment(context, 1 ,storeId));
        list.add(new StoreGoodFragment(context, 2 ,storeId));
        list.add(new StoreGoodFragment(context, 3 ,storeId));
        // With three pages, a limit of 2 keeps every page's fragment retained from any position,
        // so switching tabs does not recreate pages.
        vpComment.setOffscreenPageLimit(2);
        hotelScenicVPAdapter = new HotelScenicVPAdapter(getSupportFragmentManager(), list);
        vpComment.setAdapter(hotelScenicVPAdapter);
        vpComment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // While dragging, position is the page at the left edge, so the highlight follows
                // that page. For example, dragging from normal back towards good reports 0 and
                // highlights good at once.
                switch (position){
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
        // Starts on page 0 with the good tab highlighted and the other two tabs in the default
        // color.
        change(0);


    }

    private void initToolbar() {
        setSupportActionBar(tbCommentActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The navigation icon closes the activity rather than going to a parent screen.
        tbCommentActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Maps each tab id to its page index, so tapping tv_normal calls change(1).
     */
    @OnClick({R.id.tv_good, R.id.tv_normal, R.id.tv_bad})
    public void onClick(View view) {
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
     * Moves the pager to position and gives only the matching tab the selected color. Values
     * outside 0 to 2 change nothing.
     */
    private void change(int position) {
        switch (position) {
            case 0:
                /*
                切换到好评页面，好评文字设为选中颜色
                 */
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
