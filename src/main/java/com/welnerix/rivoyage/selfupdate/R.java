package com.welnerix.rivoyage.selfupdate;

public final class R {
    private R() {
    }

    public static final class string {
        public static int update_check = 0x7f090099;
        public static int update_downloading = 0x7f09009a;
        public static int update_downloading_pct = 0x7f09009b;
        public static int update_failed = 0x7f09009c;
        public static int update_failed_download = 0x7f09009d;
        public static int update_failed_install = 0x7f09009e;
        public static int update_in_browser = 0x7f09009f;
        public static int update_install_now = 0x7f0900a0;
        public static int update_installing = 0x7f0900a1;
        public static int update_installing_note = 0x7f0900a2;
        public static int update_later = 0x7f0900a3;
        public static int update_message_short = 0x7f0900a4;
        public static int update_now = 0x7f0900a5;
        public static int update_ready = 0x7f0900a6;
        public static int update_ready_note = 0x7f0900a7;
        public static int update_ready_note_confirm = 0x7f0900a8;
        public static int update_refused = 0x7f0900a9;
        public static int update_retry = 0x7f0900aa;
        public static int update_uptodate = 0x7f0900ab;
        public static int update_version = 0x7f0900ac;

        private string() {
        }
    }
}
