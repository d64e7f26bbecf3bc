package ch.zenreria.android.zodiacattributes;

public final class R {
    public static final class attr {
        public static final int headerText=0x7f010005;
        public static final int list=0x7f010006;
        public static final int listItemBackground=0x7f010007;
        public static final int listItemDetail=0x7f010009;
        public static final int listItemText=0x7f010008;
        public static final int listDivider=0x7f01000a;
        public static final int lineDivider=0x7f01000b;
        public static final int textRegular=0x7f010001;
        public static final int textLarge=0x7f010003;
        public static final int textSmall=0x7f010004;
        public static final int pageBackground=0x7f010000;
        public static final int textMedium=0x7f010002;
    }
    public static final class drawable {
        public static final int aries=0x7f020001;
        public static final int orange_gradient_2=0x7f02000c;
        public static final int capricorn=0x7f020004;
        public static final int cancer=0x7f020003;
        public static final int sagittarius=0x7f02000e;
        public static final int pisces=0x7f02000d;
        public static final int libra=0x7f020009;
        public static final int gemini=0x7f020005;
        public static final int taurus=0x7f020010;
        public static final int leo=0x7f020008;
        public static final int scorpio=0x7f02000f;
        public static final int button=0x7f020002;
        public static final int light_yellow_selector=0x7f02000a;
        public static final int aquarius=0x7f020000;
        public static final int icon=0x7f020007;
        public static final int green_gradient=0x7f020006;
        public static final int orange_gradient=0x7f02000b;
        public static final int virgio=0x7f020011;
    }
    public static final class id {
        public static final int attributesContent=0x7f070007;
        public static final int adView=0x7f07000b;
        public static final int daterange=0x7f070003;
        public static final int attributesLine=0x7f070006;
        public static final int descriptionLabel=0x7f070008;
        public static final int header=0x7f070000;
        public static final int descriptionLine=0x7f070009;
        public static final int attributes=0x7f070005;
        public static final int headerline=0x7f070004;
        public static final int name=0x7f070002;
        public static final int attributesTextContent=0x7f07000a;
        public static final int icon=0x7f070001;
    }
    public static final class layout {
        public static final int horoscopeattributes=0x7f030000;
        public static final int mainmenu_item=0x7f030002;
        public static final int mainmenu=0x7f030001;
    }
    public static final class color {
        public static final int dark_grey=0x7f040004;
        public static final int dark_blue=0x7f040007;
        public static final int green=0x7f040009;
        public static final int bright_green=0x7f04000a;
        public static final int yellow=0x7f04000b;
        public static final int bright_orange=0x7f04000d;
        public static final int orange=0x7f04000c;
        public static final int darkGreen=0x7f040011;
        public static final int white=0x7f040000;
        public static final int lightBrown=0x7f040010;
        public static final int light_blue=0x7f040005;
        public static final int grey=0x7f040003;
        public static final int lightYellow=0x7f04000f;
        public static final int blue=0x7f040006;
        public static final int red=0x7f04000e;
        public static final int light_green=0x7f040008;
        public static final int black=0x7f040001;
        public static final int light_grey=0x7f040002;
    }
    public static final class string {
        public static final int apprater_ratebutton=0x7f050003;
        public static final int sagittarius_date=0x7f05002f;
        public static final int app_name=0x7f050000;
        public static final int scorpio_date=0x7f05002b;
        public static final int gemini_name=0x7f050016;
        public static final int leo_name=0x7f05001e;
        public static final int apprater_text=0x7f050002;
        public static final int virgio_attributes_description=0x7f050025;
        public static final int libra_date=0x7f050027;
        public static final int libra_name=0x7f050026;
        public static final int aries_date=0x7f05000f;
        public static final int sagittarius_attributes=0x7f050030;
        public static final int apprater_remindme=0x7f050004;
        public static final int taurus_date=0x7f050013;
        public static final int cancer_attributes_description=0x7f05001d;
        public static final int scorpio_attributes_description=0x7f05002d;
        public static final int aquarius_attributes_description=0x7f050009;
        public static final int leo_attributes=0x7f050020;
        public static final int capricorn_attributes_description=0x7f050035;
        public static final int aries_attributes=0x7f050010;
        public static final int sagittarius_name=0x7f05002e;
        public static final int taurus_attributes_description=0x7f050015;
        public static final int gemini_attributes=0x7f050018;
        public static final int cancer_date=0x7f05001b;
        public static final int horoscope_attributes=0x7f050036;
        public static final int scorpio_name=0x7f05002a;
        public static final int apprater_title=0x7f050001;
        public static final int gemini_date=0x7f050017;
        public static final int pisces_date=0x7f05000b;
        public static final int capricorn_date=0x7f050033;
        public static final int leo_date=0x7f05001f;
        public static final int aquarius_name=0x7f050006;
        public static final int scorpio_attributes=0x7f05002c;
        public static final int taurus_name=0x7f050012;
        public static final int libra_attributes=0x7f050028;
        public static final int pisces_attributes_description=0x7f05000d;
        public static final int leo_attributes_description=0x7f050021;
        public static final int aquarius_date=0x7f050007;
        public static final int taurus_attributes=0x7f050014;
        public static final int pisces_name=0x7f05000a;
        public static final int virgio_date=0x7f050023;
        public static final int apprater_no=0x7f050005;
        public static final int libra_attributes_description=0x7f050029;
        public static final int virgio_name=0x7f050022;
        public static final int gemini_attributes_description=0x7f050019;
        public static final int horoscope_attributes_description=0x7f050037;
        public static final int aries_name=0x7f05000e;
        public static final int sagittarius_attributes_description=0x7f050031;
        public static final int pisces_attributes=0x7f05000c;
        public static final int aquarius_attributes=0x7f050008;
        public static final int capricorn_name=0x7f050032;
        public static final int cancer_name=0x7f05001a;
        public static final int capricorn_attributes=0x7f050034;
        public static final int virgio_attributes=0x7f050024;
        public static final int cancer_attributes=0x7f05001c;
        public static final int aries_attributes_description=0x7f050011;
    }
    public static final class style {
        public static final int Header=0x7f060000;
        public static final int LightYellowLightBrownGreen_ListItemText=0x7f06000b;
        public static final int LightYellowLightBrownGreen_Text_Small=0x7f060007;
        public static final int LightYellowLightBrownGreen_Text_Large=0x7f060006;
        public static final int LightYellowLightBrownGreen_LineDivider=0x7f06000e;
        public static final int LightYellowLightBrownGreen_List=0x7f060009;
        public static final int LightYellowLightBrownGreen_ListItemDetail=0x7f06000c;
        public static final int LightYellowLightBrownGreen_Text=0x7f060005;
        public static final int Box=0x7f060001;
        public static final int LightYellowLightBrownGreen_ListItemBackground=0x7f06000a;
        public static final int LightYellowLightBrownGreen=0x7f060003;
        public static final int Theme=0x7f06000f;
        public static final int MenuButton=0x7f060002;
        public static final int LightYellowLightBrownGreen_ListDivider=0x7f06000d;
        public static final int LightYellowLightBrownGreen_PageBackground=0x7f060004;
        public static final int LightYellowLightBrownGreen_HeaderText=0x7f060008;
        public static final int Theme_LightYellowLightBrownGreen=0x7f060010;
    }
}
