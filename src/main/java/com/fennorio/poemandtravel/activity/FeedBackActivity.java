/*
 * Collects feedback text and sends it through EvaluateActivity.post. Blank input is caught
 * locally; otherwise the text and the stored key are posted to Api.FEED, and the activity finishes
 * after a successful reply.
 */
package com.fennorio.poemandtravel.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.utils.Api;
import com.fennorio.poemandtravel.utils.PreferenceUtils;
import com.fennorio.poemandtravel.utils.Utils;

import org.xutils.http.RequestParams;

/**
 * 意见反馈
 */
public class FeedBackActivity extends AppCompatActivity {
    @Bind(R.id.tb_FeedBackActivity)
    Toolbar tbFeedBackActivity;
    @Bind(R.id.et_feedback)
    EditText etFeedback;
    @Bind(R.id.bt_feedback)
    Button btFeedback;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        // Kept so the error dialog and the stored-key lookup can use this activity as their
        // context.
        context = this;
        setSupportActionBar(tbFeedBackActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tbFeedBackActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.bt_feedback)
    public void commit() {
        // Trimming first means input made only of spaces counts as empty and shows the dialog
        // instead of sending a request.
        String content = etFeedback.getText().toString().trim();
        if ("".equals(content)) {
            Utils.showErrorDiaolog(context, "请输入反馈内容!");
            return;
        }
        RequestParams requestParams = new RequestParams(Api.FEED);
        // If no key is stored, an empty string is sent.
        requestParams.addBodyParameter("key", PreferenceUtils.getPrefString(context, "key", ""));
        requestParams.addBodyParameter("consult_content", content);
        // post finishes this activity on success, so the toast text is the last thing the user
        // sees here.
        EvaluateActivity.post(this, requestParams, "感谢您的反馈!");
    }
}
