/*
 * Shows the splash layout, slides the logo container in with the from_bottom animation, and after
 * a 3000 ms delay opens WallpapersActivity and finishes itself, so Back from the list does not
 * return here.
 */
package com.zendedor.cuteanimegirlwallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

public class SplaashActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splaash);

        ConstraintLayout logoLayout = findViewById(R.id.developper);
        Animation anim = AnimationUtils.loadAnimation(SplaashActivity.this, R.anim.from_bottom);
        logoLayout.startAnimation(anim);
        // The no-argument Handler posts to the current thread's looper, here the main thread, so
        // the runnable runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Once the user has left with Back, the list is not opened.
                if (isFinishing()) return;
                Intent intent = new Intent(SplaashActivity.this, WallpapersActivity.class);
                startActivity(intent);

                finish();
            }
        }, 3000);

    }


}
