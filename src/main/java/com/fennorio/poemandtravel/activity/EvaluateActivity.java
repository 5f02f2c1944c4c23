/*
 * Lets the user rate an ordered item and submit a comment. The goods name, image, ids and type
 * come from intent extras. commit maps the selected radio button to a level and builds a POST. The
 * shared static post method sends it, then either toasts and finishes the activity or shows the
 * server's error text in a dialog. The complaint, feedback and payment screens reuse post.
 */
package com.fennorio.poemandtravel.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.entity.CollectErrorBean;
import com.fennorio.poemandtravel.utils.Api;
import com.fennorio.poemandtravel.utils.PreferenceUtils;
import com.fennorio.poemandtravel.utils.T;
import com.fennorio.poemandtravel.utils.Utils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 订单评价：type 1 酒店、景点订单，type 2 实物订单；好评 1、中评 2、差评 3
 */
public class EvaluateActivity extends AppCompatActivity {
    @Bind(R.id.tb_EvaluateActivity)
    Toolbar tbEvaluateActivity;
    @Bind(R.id.iv_evaluate_goods)
    ImageView ivEvaluateGoods;
    @Bind(R.id.tv_evaluate_goods_name)
    TextView tvEvaluateGoodsName;
    @Bind(R.id.rg_evaluate_level)
    RadioGroup rgEvaluateLevel;
    @Bind(R.id.et_evaluate_content)
    EditText etEvaluateContent;
    /**
     * Holds this activity. post later casts it back to finish the screen.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        context = this;
        setSupportActionBar(tbEvaluateActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tbEvaluateActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Name and image come straight from the launching intent; Glide loads the image
        // asynchronously.
        tvEvaluateGoodsName.setText(getIntent().getStringExtra("goods_name"));
        Glide.with(context).load(getIntent().getStringExtra("image")).into(ivEvaluateGoods);
    }

    @OnClick(R.id.bt_evaluate_commit)
    public void commit() {
        // Level starts as "1". The normal button gives "2" and the bad button gives "3". Any other
        // state, including the good button or no selection (id -1), keeps "1".
        String level = "1";
        if (rgEvaluateLevel.getCheckedRadioButtonId() == R.id.rb_evaluate_normal) {
            level = "2";
        } else if (rgEvaluateLevel.getCheckedRadioButtonId() == R.id.rb_evaluate_bad) {
            level = "3";
        }
        // A "type" extra of "1" selects Api.ADD_VR_COMMENT. Any other value, or none, selects the
        // second endpoint.
        RequestParams params = new RequestParams("1".equals(getIntent().getStringExtra("type")) ? Api.ADD_VR_COMMENT
                : "https://203.0.113.10/app/index.php?act=member_order&op=order_evaluate");
        params.addBodyParameter("key", PreferenceUtils.getPrefString(context, "key", ""));
        params.addBodyParameter("order_id", getIntent().getStringExtra("order_id"));
        params.addBodyParameter("goods_id", getIntent().getStringExtra("goods_id"));
        params.addBodyParameter("eva_level", level);
        params.addBodyParameter("content", etEvaluateContent.getText().toString().trim());
        post(context, params, "评价成功");
    }

    /**
     * 提交后成功则提示并关闭页面，失败显示原因（投诉、反馈和两个付款页面同用）
     */
    static void post(final Context context, RequestParams params, final String done) {
        // The request runs asynchronously, and the result is handled in the callback.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Success is judged only by the substring "error" being absent from the raw body.
                // On success, done is toasted and the context is cast to AppCompatActivity and
                // finished, so every caller must pass an activity.
                if (!result.contains("error")) {
                    T.showShort(context, done);
                    ((AppCompatActivity) context).finish();
                } else {
                    // An error body is parsed as CollectErrorBean, and its datas.error message is
                    // shown in a dialog.
                    CollectErrorBean errorBean = new Gson().fromJson(result, CollectErrorBean.class);
                    Utils.showErrorDiaolog(context, errorBean.getDatas().getError());
                }
            }

            // Network failure, cancellation and completion do nothing, so the screen stays open
            // with no message.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
