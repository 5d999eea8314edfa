/*
 * Start activity. It initialises the preferences helper, installs the handler that reports a
 * locked template, and on first creation adds the template screen as the content fragment.
 */
package com.torbelor.psmaster.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.torbelor.psmaster.face.TemplateCenterFragment;
import com.torbelor.psmaster.face.TemplateCenterFragmentBuilder;

public class MainActivity extends FragmentActivity {

    public static Handler mainHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any ShareUtil.putString call, which uses the preferences set here.
        ShareUtil.getInstance().init(this);
        TemplateCenterFragment.pageHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Every message shows the same toast; its contents are ignored.
                Toast.makeText(MainActivity.this, "Template locked", Toast.LENGTH_SHORT).show();
            }
        };
        // On recreation the fragment manager restores the existing fragment. Adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new TemplateCenterFragmentBuilder(false, 0).build())
                    .commit();
        }
    }
}
