/*
 * Shows one hotel's address, phone number, introduction and amenities, using values handed in
 * through the starting Intent. onCreate inflates the layout, binds the views, sets up the toolbar,
 * then copies the Intent extras into fields and onto the labels. The facilities extra is read as a
 * row of eight flag characters, and each amenity whose flag is '0' is drawn with a line through
 * it. Tapping the phone row hands the stored phone string, with this activity as context, to
 * Utils.callPhone.
 */
package com.fennorio.poemandtravel.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.utils.Utils;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class HotelDetailsActivity extends AppCompatActivity {

    @Bind(R.id.tb_HotelDetailsActivity)
    Toolbar tbHotelDetailsActivity;
    @Bind(R.id.blue_location)
    ImageView blueLocation;
    @Bind(R.id.tv_blue_location)
    TextView tvBlueLocation;
    @Bind(R.id.tv_info_adress)
    TextView tvInfoAdress;
    @Bind(R.id.prl_adress)
    PercentRelativeLayout prlAdress;
    @Bind(R.id.phone_icon)
    ImageView phoneIcon;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_info_phone)
    TextView tvInfoPhone;
    @Bind(R.id.prl_phone)
    PercentRelativeLayout prlPhone;
    @Bind(R.id.facilities_icon)
    ImageView facilitiesIcon;
    @Bind(R.id.tv_facilities)
    TextView tvFacilities;
    @Bind(R.id.tv_hotel_intent)
    TextView tvHotelIntent;
    @Bind(R.id.tv_hotel_wifi)
    TextView tvHotelWifi;
    @Bind(R.id.tv_hotel_park)
    TextView tvHotelPark;
    @Bind(R.id.tv_hotel_restaurant)
    TextView tvHotelRestaurant;
    @Bind(R.id.tv_hotel_hotWater)
    TextView tvHotelHotWater;
    @Bind(R.id.tv_hotel_meeting_room)
    TextView tvHotelMeetingRoom;
    @Bind(R.id.tv_hotel_gym)
    TextView tvHotelGym;
    @Bind(R.id.tv_hotel_Wake_up)
    TextView tvHotelWakeUp;
    @Bind(R.id.introduce_icon)
    ImageView introduceIcon;
    @Bind(R.id.tv_introduce)
    TextView tvIntroduce;
    @Bind(R.id.tv_introduce_info)
    TextView tvIntroduceInfo;


    /**
     * Holds this activity so onClick can pass it to Utils.callPhone.
     */
    private Context context;
    private String adress;  //地址
    /**
     * Kept after onCreate because onClick reads it when the phone row is tapped. It is null if the
     * Intent carried no "phone" extra.
     */
    private String phone;   //联系电话
    private String introduce;   //酒店介绍
    private String facilities;  //酒店设施

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_details);
        context = this;
        // Binding must follow setContentView, because the binder looks up every view in the
        // inflated content and throws if one is absent. initToolbar and initView both use the
        // bound fields, so they must come after this call.
        ButterKnife.bind(this);
        initToolbar();
        initView(getIntent());

    }

    @TargetApi(23)
    private void initView(Intent intent) {
        // Each extra is null when the caller did not supply it. The three text extras simply go to
        // setText, but a null facilities value reaches initFacilities, where the first substring
        // call throws.
        adress = intent.getStringExtra("adress");
        phone = intent.getStringExtra("phone");
        facilities = intent.getStringExtra("facilities");
        introduce = intent.getStringExtra("introduce");

        tvInfoAdress.setText(adress);
        tvInfoPhone.setText(phone);
        tvIntroduceInfo.setText(introduce);

        initFacilities(facilities);

    }

    //文字部分添加横线
    @TargetApi(23)
    private void initFacilities(String facilities) {
        // Precondition: facilities must be at least 8 characters long, or substring throws once i
        // reaches its length; characters after the eighth are ignored. Position i maps to one
        // label: 0 tvHotelIntent, 1 wifi, 2 park, 3 restaurant, 4 hot water, 5 meeting room, 6
        // gym, 7 wake-up. For example, "10110111" has '0' at positions 1 and 4, so only the wifi
        // and hot-water labels are struck through.
        for (int i = 0; i < 8; i++) {
            switch (i) {
                case 0:
                    // Only the exact character '0' marks an amenity as absent; '1' or any other
                    // character leaves the label unchanged. The flag is only ever added, never
                    // cleared, so a second call cannot restore a label.
                    if ("0".equals(facilities.substring(i, i + 1))) {
                        // The strike-through flag is added to the paint's flags, which keep
                        // anti-aliasing and the rest.
                        tvHotelIntent.getPaint().setFlags(tvHotelIntent.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    break;
                case 1:
                    if ("0".equals(facilities.substring(i, i + 1))) {
                        tvHotelWifi.getPaint().setFlags(tvHotelWifi.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    break;
                case 2:
                    if ("0".equals(facilities.substring(i, i + 1))) {
                        tvHotelPark.getPaint().setFlags(tvHotelPark.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    break;
                case 3:
                    if ("0".equals(facilities.substring(i, i + 1))) {
                        tvHotelRestaurant.getPaint().setFlags(tvHotelRestaurant.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    break;
                case 4:
                    if ("0".equals(facilities.substring(i, i + 1))) {
                        tvHotelHotWater.getPaint().setFlags(tvHotelHotWater.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    break;
                case 5:
                    if ("0".equals(facilities.substring(i, i + 1))) {
                        tvHotelMeetingRoom.getPaint().setFlags(tvHotelMeetingRoom.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    break;
                case 6:
                    if ("0".equals(facilities.substring(i, i + 1))) {
                        tvHotelGym.getPaint().setFlags(tvHotelGym.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    break;
                case 7:
                    if ("0".equals(facilities.substring(i, i + 1))) {
                        tvHotelWakeUp.getPaint().setFlags(tvHotelWakeUp.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    break;

            }
        }
    }


    /**
     * Making the bound toolbar the action bar first is what lets getSupportActionBar below return
     * it instead of null, so this call must stay first.
     */
    private void initToolbar() {
        setSupportActionBar(tbHotelDetailsActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The up arrow closes this screen directly with finish, returning to whatever activity
        // lies beneath it.
        tbHotelDetailsActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Only prl_phone is routed here, through the binder's debounced listener. Any other ID matches
     * no case and does nothing.
     */
    @OnClick({R.id.prl_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            //电话拨打
            case R.id.prl_phone:
                // phone is the value read from the Intent in initView and is null if that extra
                // was absent.
                Utils.callPhone(context, phone);
                break;
        }
    }
}
