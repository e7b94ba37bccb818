/*
 * Shows the activity_anthor_help layout as a plain AppCompatActivity, without the swipe-back
 * helper that the BaseActivity screens use.
 */
package im.lianliao.app.activity.setting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import im.lianliao.app.R;

public class AnthorHelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anthor_help);
    }
}
