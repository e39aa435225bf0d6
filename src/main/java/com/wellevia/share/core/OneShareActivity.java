/*
 * Blank full-screen activity that hosts one share through ShareManager. On first creation it
 * starts the share, and it forwards activity results to dispatchResult. When the user comes back
 * to it after it was stopped, it cancels the share, and on destroy it closes the share. Taps are
 * ignored for the first 2 seconds and finish the activity after that.
 */
package com.wellevia.share.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class OneShareActivity  extends Activity {

   public static void start(Context context) {
      context.startActivity(new Intent(context, OneShareActivity.class));
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      ShareManager.INSTANCE.dispatchResult(data);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
         WindowManager.LayoutParams.FLAG_FULLSCREEN);
      View view = new View(this);
      // 创建超过2秒后点击界面即关闭
      view.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            long time = System.nanoTime();
            // nanoTime differences are immune to wall-clock changes; 2000000000 ns is 2 s, so a
            // tap at 1.5 s is ignored.
            if (createdNanos != 0 && time - createdNanos > EXIT_INTERVAL_NANOS) {
               finish();
            }
         }
      });
      setContentView(
         view
      );

      createdNanos = System.nanoTime();
      // A non-null bundle means the activity is being recreated, and skipping startShare keeps the
      // same share from starting twice.
      if (savedInstanceState == null) {
         ShareManager.INSTANCE.startShare(this);
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      ShareManager.INSTANCE.closeShare();
   }

   @Override
   public void onRestart() {
      super.onRestart();
      // onRestart runs when the activity returns to the front after being stopped, for example
      // after the share target app closes.
      ShareManager.INSTANCE.cancelShare(this);
   }

   public static final long EXIT_INTERVAL_NANOS = 2000000000;

   public long createdNanos = 0;
}
