/*
 * Lets the user choose check-in and check-out dates and returns them to the calling activity.
 * onCreate limits both pickers and moves check-out to tomorrow. confirm formats each picker as
 * yyyy-MM-dd, rejects a check-out that is not later than check-in, and otherwise returns "dateIn"
 * and "dateOut" with RESULT_OK.
 */
package com.fennorio.poemandtravel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.utils.Utils;

import java.util.Calendar;

/**
 * 日历页面：选择入住和离店日期，以yyyy-MM-dd格式返回"dateIn"和"dateOut"
 */
public class HoteDateActivity extends AppCompatActivity {
    @Bind(R.id.tb_HoteDateActivity)
    Toolbar tbHoteDateActivity;
    @Bind(R.id.dp_date_in)
    DatePicker dpDateIn;
    @Bind(R.id.dp_date_out)
    DatePicker dpDateOut;
    @Bind(R.id.bt_date_ok)
    Button btDateOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hote_date);
        ButterKnife.bind(this);
        setSupportActionBar(tbHoteDateActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tbHoteDateActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 默认今天入住、明天离店，不能选择今天以前的日期
        Calendar calendar = Calendar.getInstance();
        // The minimum is the current instant minus 1000 ms, so today itself stays selectable.
        dpDateIn.setMinDate(calendar.getTimeInMillis() - 1000);
        dpDateOut.setMinDate(calendar.getTimeInMillis() - 1000);
        // Adding one day rolls over the end of a month or year, so from the last day of a month
        // the check-out picker moves to the first day of the next.
        calendar.add(Calendar.DATE, 1);
        dpDateOut.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @OnClick(R.id.bt_date_ok)
    public void confirm() {
        // Check-in keeps the picker's default of today unless the user changes it.
        String dateIn = format(dpDateIn);
        String dateOut = format(dpDateOut);
        // Zero-padded yyyy-MM-dd strings sort in the same order as the dates, so comparing the
        // strings is enough. Equal dates compare as 0 and are rejected along with earlier ones.
        if (dateOut.compareTo(dateIn) <= 0) {
            Utils.showErrorDiaolog(this, "离店日期必须晚于入住日期!");
            return;
        }
        Intent data = new Intent();
        data.putExtra("dateIn", dateIn);
        data.putExtra("dateOut", dateOut);
        // The caller receives both strings in onActivityResult. Closing by the back arrow sets no
        // result.
        setResult(RESULT_OK, data);
        finish();
    }

    private static String format(DatePicker picker) {
        // getMonth is zero-based, hence the +1: a picker on March returns 2, which is formatted as
        // "03".
        return String.format("%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
    }
}
