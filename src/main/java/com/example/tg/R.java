package com.example.tg;

public final class R {
    private R() {}
    public static final class drawable {
        public static int ic_launcher_background = 0x7f070091;
        public static int ic_launcher_foreground = 0x7f070092;

        private drawable() {}
    }
    public static final class mipmap {
        public static int fnv=0x7f0d0000;
        public static int fnvrosa=0x7f0d0001;
        public static int ic_launcher=0x7f0d0002;
        public static int ic_launcher_round=0x7f0d0003;
        public static int tb=0x7f0d0004;
        public static int tbrojo=0x7f0d0005;
        public static int tbu=0x7f0d0006;

        private mipmap() {}
    }
    public static final class layout {
        public static int activity_main = 0x7f0b001c;
        public static int activity_portada=0x7f0b001d;

        private layout() {}
    }
    public static final class string {
        public static int app_name=0x7f0f001c;

        private string() {}
    }
    public static final class color {
        public static int black=0x7f050021;
        public static int white=0x7f050306;

        private color() {}
    }
    public static final class style {
        public static int Base_Theme_TG=0x7f100078;
        public static int Theme_TG=0x7f100275;

        private style() {}
    }
    public static final class xml {
        public static int backup_rules=0x7f120000;
        public static int data_extraction_rules=0x7f120001;

        private xml() {}
    }
   
   
    public static final class id {
        public static int button=0x7f080062;
        public static int checkBox= 0x7f080070;
        public static int editTextText=0x7f0800ad;
        public static int guideline= 0x7f0800d3;
        public static int guideline2=0x7f0800d4;
        public static int guideline3=0x7f0800d5;
        public static int imageView=0x7f0800e3;
        public static int imageView2=0x7f0800e4;
        public static int main=0x7f0800fa;
        public static int textView=0x7f0801ca;
        public static int textView2=0x7f0801cb;
        public static int textView3=0x7f0801cc;
        public static int textView4=0x7f0801cd;

        private id() {}
    }
   
}
