/*
 * An empty activity that adds nothing to AppCompatActivity.
 */
package com.brilanex.yutang.activity.four;

import androidx.appcompat.app.AppCompatActivity;

public class  ceshiActivity extends AppCompatActivity {


}
