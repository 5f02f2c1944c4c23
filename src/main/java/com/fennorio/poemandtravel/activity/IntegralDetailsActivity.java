/*
 * Shows the member's available points and a list of point log entries. onCreate binds the views
 * and sets up the toolbar, then starts two POST requests, each carrying the saved "key"
 * preference. initDate fetches member info and writes the point balance into tvCanUse.
 * initIntergral fetches the first page of the points log, stores the entries in the shared list
 * field and attaches MyAdapter to the ListView. For either request, a reply containing "error" is
 * parsed as an error bean and its message is shown in a dialog.
 */
package com.fennorio.poemandtravel.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.entity.PointsLogBean;
import com.fennorio.poemandtravel.entity.UserInfoBean;
import com.fennorio.poemandtravel.entity.UserInfoErrorBean;
import com.fennorio.poemandtravel.utils.PreferenceUtils;
import com.fennorio.poemandtravel.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * description:积分业务查询
 */
public class IntegralDetailsActivity extends AppCompatActivity {

    @Bind(R.id.tb_integral_activity)
    Toolbar tbIntegralActivity;
    @Bind(R.id.tv_nums)
    TextView tvNums;
    @Bind(R.id.tv_can_use)
    TextView tvCanUse;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.ll_title2)
    LinearLayout llTitle2;
    @Bind(R.id.lv_integral)
    ListView lvIntegral;
    private Context context;
    private Gson gson;
    private List<PointsLogBean.DatasBean> list;
    /**
     * One formatter shared by all rows; it prints day-level dates only.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_details);
        ButterKnife.bind(this);
        context = this;
        gson = new Gson();
        initToolbar();
        // The two requests are independent and may finish in either order. Each one updates only
        // its own views, so their order does not matter.
        initDate();
        initIntergral();
    }

    private void initToolbar() {
        setSupportActionBar(tbIntegralActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tbIntegralActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initIntergral() {
        // Only curpage=1 is requested, so the list holds just the first page of the log.
        RequestParams requestParams = new RequestParams("https://203.0.113.10/app/index.php?act=member_index&op=points_log&curpage=1");
        requestParams.addBodyParameter("key", PreferenceUtils.getPrefString(context, "key", ""));
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A body with "error" anywhere in it is treated as a failure and parsed as
                // UserInfoErrorBean; any other body is parsed as PointsLogBean.
                if(!result.contains("error")) {
                    PointsLogBean pointsLogBean = gson.fromJson(result, PointsLogBean.class);
                    list = pointsLogBean.getDatas();
                    // A null or empty datas list shows a "no points available for now" message
                    // instead of an adapter. This keeps MyAdapter from being built over an unset
                    // list.
                    if(list != null && list.size() > 0) {
                        lvIntegral.setAdapter(new MyAdapter());
                    }else {
                        Utils.showErrorDiaolog(context, "暂时无可用积分");
                    }
                }else {
                    UserInfoErrorBean userInfoErrorBean = gson.fromJson(result, UserInfoErrorBean.class);
                    Utils.showErrorDiaolog(context, userInfoErrorBean.getDatas().getError());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void initDate() {
        RequestParams requestParams = new RequestParams("https://203.0.113.10/app/index.php?act=member_index");
        requestParams.addBodyParameter("key", PreferenceUtils.getPrefString(context, "key", ""));
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if(!result.contains("error")) {
                    UserInfoBean userInfoBean = gson.fromJson(result, UserInfoBean.class);
                    // The point balance is read from datas.member_info and displayed as it was
                    // received.
                    tvCanUse.setText(userInfoBean.getDatas().getMember_info().getPoint());
                }else {
                    UserInfoErrorBean userInfoErrorBean = gson.fromJson(result, UserInfoErrorBean.class);
                    Utils.showErrorDiaolog(context, userInfoErrorBean.getDatas().getError());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Supplies one row per entry of the activity's list field. getCount reads list.size(), so the
     * adapter is only valid after initIntergral has filled list, which it checks before creating
     * the adapter.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return "lalla";
        }

        @Override
        public long getItemId(int position) {
            // The row id is simply the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyHodler hodler;
            // Rows are recycled. A new row inflates item_integral_details, caches its three text
            // views in a MyHodler and stores that holder as its tag. A reused convertView gets its
            // holder back from the tag and skips findViewById.
            if(convertView == null) {
                hodler = new MyHodler();
                convertView = LayoutInflater.from(IntegralDetailsActivity.this)
                        .inflate(R.layout.item_integral_details, null);
                hodler.name = (TextView) convertView.findViewById(R.id.integral_name);
                hodler.date = (TextView) convertView.findViewById(R.id.integral_date);
                hodler.number = (TextView) convertView.findViewById(R.id.integral_number);
                convertView.setTag(hodler);
            }else {
                hodler = (MyHodler) convertView.getTag();
            }
            hodler.name.setText(list.get(position).getPl_desc());
            // The date line below multiplies the parsed value by 1000L in long arithmetic, so
            // 1500000000 becomes 1500000000000 milliseconds for Date, formatted in the default
            // time zone. A non-numeric pl_addtime makes Long.parseLong throw
            // NumberFormatException.
            hodler.number.setText(list.get(position).getPl_points());
            // 接口返回的时间单位为秒
            hodler.date.setText(simpleDateFormat.format(new Date(Long.parseLong(list.get(position).getPl_addtime())*1000L)));
            return convertView;
        }

        /**
         * Holds one row's name, date and number text views, kept as that row's tag.
         */
        class MyHodler {
            TextView name;
            TextView date;
            TextView number;
        }
    }
}
