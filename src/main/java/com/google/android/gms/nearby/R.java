package com.google.android.gms.nearby;

public final class R {

    public static final class string {

        public static final int nearby_device_type_tablet = 2131755134;

        private string() {}
    }

    private R() {}
}
