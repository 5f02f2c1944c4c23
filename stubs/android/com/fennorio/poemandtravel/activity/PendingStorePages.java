/*
 * TEMPORARY, branch issue4 only: empty stand-ins for the store pages HotelActivity and
 * ScenicActivity, which another issue brings into the build. They only let this branch compile
 * alone (the lists and maps start them by class). Delete this file when merging that work.
 */
package com.fennorio.poemandtravel.activity;

import android.support.v7.app.AppCompatActivity;

class HotelActivity extends AppCompatActivity {
}

class ScenicActivity extends AppCompatActivity {
}
