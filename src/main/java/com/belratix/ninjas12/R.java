package com.belratix.ninjas12;

public final class R {

    public static final class id {
        public static final int content=2131230720;
        public static final int webview=2131230721;
        public static final int tab_bar=2131230722;
        public static final int toast_layout_root=2131230723;
        public static final int image=2131230724;
        public static final int text=2131230725;
        public static final int splashscreen=2131230726;
        public static final int home=2131230730;
        public static final int missions=2131230731;
        public static final int button_bg=2131230727;
        public static final int button_image=2131230728;
        public static final int button_label=2131230729;
        public static final int battle=2131230732;
        public static final int equipment=2131230733;
        public static final int investment=2131230734;
        public static final int recruit=2131230735;
    }
    public static final class attr { }
    public static final class style {
        public static final int Theme_NoBackground=2131099648;
    }    
    public static final class drawable {
        public static final int tab_bg=2130837529;
        public static final int tab_button_bg=2130837531;
        public static final int tab_button_equipment=2130837532;
        public static final int tab_button_home=2130837533;
        public static final int tab_button_missions=2130837534;
        public static final int tab_button_attack=2130837530;
        public static final int tab_button_recruit=2130837535;
        
        public static final int default_bg=2130837515;

        public static final int attack=2130837504;
        public static final int attack_selected=2130837505;
        public static final int attack_w=2130837506;
        public static final int bg_attack=2130837507;
        public static final int bg_bank=2130837508;
        public static final int bg_default=2130837509;
        public static final int bg_equipment=2130837510;
        public static final int bg_hospital=2130837511;
        public static final int bg_missions=2130837512;
        public static final int bg_recruit=2130837513;
        public static final int buildings=2130837514;
        public static final int equipment=2130837516;
        public static final int equipment_selected=2130837517;
        public static final int equipment_w=2130837518;
        public static final int home=2130837519;
        public static final int home_selected=2130837520;
        public static final int home_w=2130837521;
        public static final int icon=2130837522;
        public static final int missions=2130837523;
        public static final int missions_selected=2130837524;
        public static final int missions_w=2130837525;
        public static final int recruit=2130837526;
        public static final int recruit_selected=2130837527;
        public static final int recruit_w=2130837528;
    }    
    public static final class layout {
        public static final int main=2130903040;
        public static final int notification_toast=2130903041;
        public static final int splash=2130903042;
        public static final int tab_button=2130903043;
    }
    public static final class menu {
        public static final int menu=2131165184;
    }
    public static final class raw {
        public static final int attack1=2130968576;
        public static final int attack2=2130968577;
        public static final int attack3=2130968578;
        public static final int attack4=2130968579;
        public static final int buy2=2130968580;
        public static final int evillaugh1=2130968581;
        public static final int grunt1=2130968582;
        public static final int heal1=2130968583;
        public static final int level1=2130968584;
        public static final int level2=2130968585;
        public static final int level3=2130968586;
        public static final int level4=2130968587;
        public static final int level5=2130968588;
        public static final int lose1=2130968589;
        public static final int mission2=2130968590;
        public static final int mission3=2130968591;
        public static final int mission4=2130968592;
        public static final int monsterscream1=2130968593;
        public static final int music1=2130968594;
        public static final int music2=2130968595;
        public static final int skill1=2130968596;
        public static final int skill2=2130968597;
        public static final int tap=2130968598;
        public static final int whoosh1=2130968599;
        public static final int whoosh2=2130968600;
        public static final int whoosh3=2130968601;
        public static final int wind1=2130968602;
    }
    public static final class string {
        public static final int app_name=2131034113;
        public static final int hello=2131034112;
    }
}
