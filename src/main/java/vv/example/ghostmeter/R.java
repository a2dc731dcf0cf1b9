package vv.example.ghostmeter;

public final class R {
    private R() {}
    public static final class color {
        private color() {}
        public static final int black=0x7f050021;
        public static final int purple_200=0x7f05024d;
        public static final int purple_500=0x7f05024e;
        public static final int purple_700=0x7f05024f;
        public static final int teal_200=0x7f05025d;
        public static final int teal_700=0x7f05025e;
        public static final int white=0x7f050264;
    }
    public static final class drawable {
        private drawable() {}
        public static final int banner=0x7f070058;
        public static final int dp512=0x7f070079;
        public static final int gauge1=0x7f07007a;
        public static final int gauge2=0x7f07007b;
        public static final int ghostmetersquare=0x7f07007c;
        public static final int highselected=0x7f07007f;
        public static final int ic_launcher_background=0x7f070082;
        public static final int ic_launcher_background1=0x7f070083;
        public static final int ic_launcher_foreground=0x7f070084;
        public static final int ic_launcher_foreground1=0x7f070085;
        public static final int lightoff=0x7f07008d;
        public static final int lighton=0x7f07008e;
        public static final int lowselected=0x7f07008f;
        public static final int mic=0x7f0700a2;
        public static final int stoppedgauge=0x7f0700ba;
        public static final int wild1=0x7f0700bf;
        public static final int wild2=0x7f0700c0;
        public static final int wild3=0x7f0700c1;
    }
    public static final class id {
        private id() {}
        public static final int communicateBtn=0x7f080080;
        public static final int displayTextView=0x7f0800a5;
        public static final int freqImageView=0x7f0800cf;
        public static final int gaugeImageView=0x7f0800d2;
        public static final int imageView=0x7f0800e9;
        public static final int lightImageView=0x7f0800fd;
        public static final int linearLayout=0x7f080101;
        public static final int startButton=0x7f0801a2;
        public static final int startButton2=0x7f0801a3;
        public static final int stopButton=0x7f0801aa;
        public static final int stopButton2=0x7f0801ab;
        public static final int textView=0x7f0801c9;
        public static final int textView2=0x7f0801ca;
        public static final int textView3=0x7f0801cb;
        public static final int textView4=0x7f0801cc;
        public static final int textView5=0x7f0801cd;
    }
    public static final class layout {
        private layout() {}
        public static final int activity_communicate=0x7f0b001c;
        public static final int activity_main=0x7f0b001d;
    }
    public static final class mipmap {
        private mipmap() {}
        public static final int ic_launcher=0x7f0d0000;
        public static final int ic_launcher_round=0x7f0d0001;
    }
    public static final class raw {
        private raw() {}
        public static final int ghostalarm=0x7f0f0000;
    }
    public static final class string {
        private string() {}
        public static final int app_name=0x7f10001c;
    }
    public static final class style {
        private style() {}
        public static final int Theme_GhostMeter=0x7f110214;
    }
    public static final class xml {
        private xml() {}
        public static final int backup_rules=0x7f130000;
        public static final int data_extraction_rules=0x7f130001;
    }
}
