package com.wellevia.share;

public final class R {
   public static final class drawable {
      public static final int retry_btn_default = 2131231393;
      public static final int retry_btn_press = 2131231394;
      public static final int retry_btn_selector = 2131231395;
      public static final int weibosdk_common_shadow_top = 2131231475;
      public static final int weibosdk_empty_failed = 2131231476;
   }

   public static final class xml {
      public static final int one_share_file_paths = 2132082691;
   }
}
