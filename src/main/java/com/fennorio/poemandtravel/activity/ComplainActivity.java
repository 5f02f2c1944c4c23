/*
 * Lets the user write a complaint about an order and submit it. The order id and a type arrive as
 * intent extras. commit builds a POST with the stored login key, the order id and the trimmed
 * text, and hands it to EvaluateActivity.post, which shows the outcome.
 */
package com.fennorio.poemandtravel.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.utils.Api;
import com.fennorio.poemandtravel.utils.PreferenceUtils;

import org.xutils.http.RequestParams;

/**
 * 订单投诉：type 1 酒店、景点订单，type 2 实物订单
 */
public class ComplainActivity extends AppCompatActivity {
    @Bind(R.id.tb_ComplainActivity)
    Toolbar tbComplainActivity;
    @Bind(R.id.et_complain_content)
    EditText etComplainContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);
        ButterKnife.bind(this);
        setSupportActionBar(tbComplainActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tbComplainActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.bt_complain_commit)
    public void commit() {
        // Only a "type" extra equal to "1" selects Api.COMPLAIN. Any other value, including a
        // missing extra, selects the second endpoint. Calling equals on the literal means a null
        // extra does not throw.
        RequestParams params = new RequestParams("1".equals(getIntent().getStringExtra("type")) ? Api.COMPLAIN
                : "https://203.0.113.10/app/index.php?act=member_order&op=order_complain");
        // If no key is stored, an empty string is sent.
        params.addBodyParameter("key", PreferenceUtils.getPrefString(this, "key", ""));
        params.addBodyParameter("order_id", getIntent().getStringExtra("order_id"));
        params.addBodyParameter("content", etComplainContent.getText().toString().trim());
        // post casts this context to AppCompatActivity in order to finish it on success, so the
        // caller must be an activity.
        EvaluateActivity.post(this, params, "投诉成功");
    }
}
