package com.bribeno.tech.find_phone;

public final class R {
  private R() {}

  public static final class attr {
    public static final int gnt_template_type = 0x7f030266;

    private attr() {}
  }

  public static final class color {
    public static final int AdColor = 0x7f050000;

    public static final int black = 0x7f050022;

    public static final int colorAccent = 0x7f05003c;

    public static final int colorPrimary = 0x7f05003d;

    public static final int colorPrimaryDark = 0x7f05003e;

    public static final int gray = 0x7f05008e;

    public static final int hint_color = 0x7f050091;

    public static final int ic_launcher_background = 0x7f050092;

    public static final int light_grey = 0x7f050093;

    public static final int progress_point = 0x7f05033b;

    public static final int purple_700 = 0x7f05033c;

    public static final int splash_color = 0x7f05049a;

    public static final int txt_start_dark_color = 0x7f0504a4;

    public static final int txt_stop_color = 0x7f0504a5;

    public static final int white = 0x7f0504a6;

    private color() {}
  }

  public static final class dimen {
    public static final int gnt_media_view_weight = 0x7f060332;

    public static final int gnt_medium_template_bottom_weight = 0x7f060333;

    public static final int gnt_medium_template_top_weight = 0x7f060334;

    public static final int gnt_text_row_weight = 0x7f060335;

    private dimen() {}
  }

  public static final class drawable {
    public static final int abn_amro = 0x7f070087;

    public static final int ad_bg = 0x7f070088;

    public static final int ad_btn_bg = 0x7f070089;

    public static final int addcar_btn = 0x7f07008a;

    public static final int alarm_bg_drk = 0x7f07008d;

    public static final int allhabad_bank = 0x7f07008e;

    public static final int american_express = 0x7f07008f;

    public static final int andhra_bank = 0x7f070090;

    public static final int announcement = 0x7f070091;

    public static final int anz_bank = 0x7f070092;

    public static final int arrow = 0x7f070093;

    public static final int axis_bank = 0x7f070096;

    public static final int background = 0x7f070097;

    public static final int bank_info = 0x7f070098;

    public static final int bank_of_baroda = 0x7f070099;

    public static final int bank_of_india = 0x7f07009a;

    public static final int bank_of_maharashtra = 0x7f07009b;

    public static final int barclays_bank = 0x7f07009c;

    public static final int bharatiya_mahila_bank = 0x7f07009d;

    public static final int border = 0x7f07009e;

    public static final int btn_activate = 0x7f07009f;

    public static final int call_anouncer = 0x7f0700a8;

    public static final int call_btn = 0x7f0700a9;

    public static final int call_icon = 0x7f0700aa;

    public static final int canara_bank = 0x7f0700ab;

    public static final int cancel_btn = 0x7f0700ac;

    public static final int car_parking = 0x7f0700ad;

    public static final int car_parking2 = 0x7f0700ae;

    public static final int card_back = 0x7f0700af;

    public static final int card_bg = 0x7f0700b0;

    public static final int cashnet_bank = 0x7f0700b1;

    public static final int cb_empty = 0x7f0700b2;

    public static final int cb_tick = 0x7f0700b3;

    public static final int central_bank_of_india = 0x7f0700b5;

    public static final int centurion_bank_of_punjab = 0x7f0700b6;

    public static final int change_pich_icon = 0x7f0700b7;

    public static final int citi_bank = 0x7f0700b8;

    public static final int clap = 0x7f0700b9;

    public static final int clap_find = 0x7f0700ba;

    public static final int contact_unk = 0x7f0700ce;

    public static final int corporation_bank = 0x7f0700cf;

    public static final int dena_bank = 0x7f0700d0;

    public static final int details_bg = 0x7f0700d6;

    public static final int deutsche_bank = 0x7f0700d7;

    public static final int dhanlaxmi_bank = 0x7f0700d8;

    public static final int dialog_cancel_btn = 0x7f0700d9;

    public static final int dialog_ok_btn = 0x7f0700da;

    public static final int drawable_seekbar_volume_setngs = 0x7f0700db;

    public static final int edit_text_cursor_drwable = 0x7f0700dc;

    public static final int et_bg = 0x7f0700dd;

    public static final int federal_bank = 0x7f0700e0;

    public static final int flash_icon = 0x7f0701d8;

    public static final int gnt_outline_shape = 0x7f0701d9;

    public static final int gnt_rounded_corners_shape = 0x7f0701da;

    public static final int gradiant_clr = 0x7f0701dd;

    public static final int hdfc_bank = 0x7f0701de;

    public static final int hsbc_bank = 0x7f0701df;

    public static final int hybrid_map = 0x7f0701e0;

    public static final int ic_call = 0x7f0701e5;

    public static final int ic_call1 = 0x7f0701e6;

    public static final int ic_layer = 0x7f0701f2;

    public static final int ic_message = 0x7f0701f6;

    public static final int ic_policy = 0x7f0701fe;

    public static final int ic_rate = 0x7f0701ff;

    public static final int ic_save = 0x7f070200;

    public static final int ic_search1 = 0x7f070201;

    public static final int ic_splash = 0x7f070203;

    public static final int ic_user = 0x7f070205;

    public static final int idbi_bank = 0x7f070207;

    public static final int imgg = 0x7f070208;

    public static final int imgg2 = 0x7f070209;

    public static final int imgg3 = 0x7f07020a;

    public static final int indian_bank = 0x7f07020b;

    public static final int indian_overseas_bank = 0x7f07020c;

    public static final int ing_bank = 0x7f07020d;

    public static final int isd_code = 0x7f07020e;

    public static final int karnataka_bank = 0x7f07020f;

    public static final int karur_vysya_bank = 0x7f070210;

    public static final int kotak_bank = 0x7f070211;

    public static final int lang_tick = 0x7f070212;

    public static final int lang_untick = 0x7f070213;

    public static final int lg_rc_8 = 0x7f070214;

    public static final int light_bulb = 0x7f070215;

    public static final int light_drk = 0x7f070216;

    public static final int location_info = 0x7f070217;

    public static final int location_user = 0x7f070218;

    public static final int location_vactor = 0x7f070219;

    public static final int music = 0x7f070254;

    public static final int music_light_on = 0x7f070255;

    public static final int near_by = 0x7f070257;

    public static final int no_data = 0x7f070258;

    public static final int normal_map = 0x7f070259;

    public static final int phn_contact = 0x7f070266;

    public static final int phn_location = 0x7f070267;

    public static final int pin_cod = 0x7f070268;

    public static final int pin_code = 0x7f070269;

    public static final int progress_drawble_volume_settng = 0x7f07026d;

    public static final int punjab_and_sind_bank = 0x7f07026e;

    public static final int punjab_national_bank = 0x7f07026f;

    public static final int rington = 0x7f070274;

    public static final int s_menu = 0x7f070277;

    public static final int s_menu_home = 0x7f070278;

    public static final int saraswat_bank = 0x7f070279;

    public static final int satellite_map = 0x7f07027a;

    public static final int save_location = 0x7f07027b;

    public static final int saved_location = 0x7f07027c;

    public static final int saveparking_btn = 0x7f07027d;

    public static final int search_by_number = 0x7f07027e;

    public static final int shimmer_ad_btn_bg = 0x7f07027f;

    public static final int sim = 0x7f070280;

    public static final int small = 0x7f070281;

    public static final int smart_icon = 0x7f070282;

    public static final int sms = 0x7f070283;

    public static final int south_indian_bank = 0x7f070285;

    public static final int speech_lang_icon = 0x7f070286;

    public static final int speech_rate_icon = 0x7f070287;

    public static final int splash_demo = 0x7f070288;

    public static final int standard_chartered_bank = 0x7f070289;

    public static final int start = 0x7f07028a;

    public static final int state_bank_of_bikaner_and_jaipur = 0x7f07028b;

    public static final int state_bank_of_india = 0x7f07028c;

    public static final int state_bank_of_travancore = 0x7f07028d;

    public static final int std_code = 0x7f07028e;

    public static final int stop_bg = 0x7f07028f;

    public static final int stop_bg_txt = 0x7f070290;

    public static final int stop_dark_butn = 0x7f070291;

    public static final int stop_txt_drk_bg = 0x7f070292;

    public static final int stp_btn = 0x7f070293;

    public static final int stratr = 0x7f070294;

    public static final int sw_offed = 0x7f070295;

    public static final int sw_onned = 0x7f070296;

    public static final int switch_thumb_false = 0x7f070297;

    public static final int switch_thumb_false1 = 0x7f070298;

    public static final int switch_thumb_true = 0x7f070299;

    public static final int switch_thumb_true1 = 0x7f07029a;

    public static final int syndicate_bank = 0x7f07029b;

    public static final int terrain_map = 0x7f07029c;

    public static final int text_voice_icon = 0x7f07029e;

    public static final int thumb = 0x7f07029f;

    public static final int thumb1 = 0x7f0702a0;

    public static final int track = 0x7f0702a5;

    public static final int track1 = 0x7f0702a6;

    public static final int uco_bank = 0x7f0702a7;

    public static final int union_bank_of_india = 0x7f0702a8;

    public static final int united_bank_of_india = 0x7f0702a9;

    public static final int vibrate_icon = 0x7f0702aa;

    public static final int vibration = 0x7f0702ab;

    public static final int vibration_drk = 0x7f0702ac;

    public static final int vijaya_bank = 0x7f0702ad;

    public static final int volume = 0x7f0702ae;

    public static final int volume_icon = 0x7f0702af;

    public static final int yes_bank = 0x7f0702b0;

    private drawable() {}
  }

  public static final class font {
    public static final int gotham_bold = 0x7f080000;

    public static final int gotham_book = 0x7f080001;

    public static final int gotham_medium = 0x7f080002;

    public static final int roboto_medium = 0x7f080003;

    public static final int roboto_regular = 0x7f080004;

    private font() {}
  }

  public static final class id {
    public static final int TextHeadingName = 0x7f09004f;

    public static final int aa = 0x7f090058;

    public static final int aa0 = 0x7f090059;

    public static final int aa1 = 0x7f09005a;

    public static final int aa11 = 0x7f09005b;

    public static final int aa2 = 0x7f09005c;

    public static final int aa3 = 0x7f09005d;

    public static final int aa4 = 0x7f09005e;

    public static final int aa5 = 0x7f09005f;

    public static final int aa6 = 0x7f090060;

    public static final int aa7 = 0x7f090061;

    public static final int aa8 = 0x7f090062;

    public static final int aa9 = 0x7f090063;

    public static final int actionbar_textview = 0x7f09009a;

    public static final int ad_app_icon = 0x7f09009d;

    public static final int ad_body = 0x7f09009e;

    public static final int ad_call_to_action = 0x7f09009f;

    public static final int ad_headline = 0x7f0900a0;

    public static final int ad_store = 0x7f0900a1;

    public static final int ad_txt = 0x7f0900a2;

    public static final int ad_view_container = 0x7f0900a3;

    public static final int addNote_edt = 0x7f0900a5;

    public static final int add_parking_btn = 0x7f0900a6;

    public static final int addressTxt = 0x7f0900a7;

    public static final int ads_banner = 0x7f0900aa;

    public static final int ads_native = 0x7f0900ab;

    public static final int after_caller_name = 0x7f0900ac;

    public static final int after_sms_announment = 0x7f0900ad;

    public static final int alarm_seekbar = 0x7f0900ae;

    public static final int allow_btn = 0x7f0900b3;

    public static final int announment_settings = 0x7f0900b7;

    public static final int area_list = 0x7f0900bb;

    public static final int area_search = 0x7f0900bc;

    public static final int arrow = 0x7f0900bd;

    public static final int arrow1 = 0x7f0900be;

    public static final int arrow2 = 0x7f0900bf;

    public static final int arrow3 = 0x7f0900c0;

    public static final int balanceNumber = 0x7f0900c7;

    public static final int batteryPercentCount = 0x7f0900ca;

    public static final int batterySeekbar = 0x7f0900cb;

    public static final int bb = 0x7f0900cc;

    public static final int before_caller_name = 0x7f0900cd;

    public static final int before_sms_announcment = 0x7f0900ce;

    public static final int btn_stop_alarm = 0x7f0900e1;

    public static final int call_icon = 0x7f0900e6;

    public static final int cancel_after = 0x7f0900e7;

    public static final int cancel_aftr_sms = 0x7f0900e8;

    public static final int cancel_befr_sms = 0x7f0900e9;

    public static final int cancel_btn = 0x7f0900ea;

    public static final int cancel_button = 0x7f0900eb;

    public static final int card_2 = 0x7f0900ed;

    public static final int card_3 = 0x7f0900ee;

    public static final int card_Language = 0x7f0900ef;

    public static final int card_app_lock = 0x7f0900f0;

    public static final int card_audio = 0x7f0900f1;

    public static final int card_battery_alert = 0x7f0900f2;

    public static final int card_call_block = 0x7f0900f3;

    public static final int card_caller_talker = 0x7f0900f4;

    public static final int card_charger_disconnect = 0x7f0900f5;

    public static final int card_child_mode = 0x7f0900f6;

    public static final int card_clap_to_find = 0x7f0900f7;

    public static final int card_dont_touch = 0x7f0900f9;

    public static final int card_enable_flash = 0x7f0900fa;

    public static final int card_enable_smart_mode = 0x7f0900fb;

    public static final int card_flash = 0x7f0900fc;

    public static final int card_flash_dnd = 0x7f0900fd;

    public static final int card_phn_contact = 0x7f0900fe;

    public static final int card_pin = 0x7f0900ff;

    public static final int card_pocket_mode = 0x7f090100;

    public static final int card_search_number = 0x7f090101;

    public static final int card_show_notification = 0x7f090102;

    public static final int card_sms_talker = 0x7f090103;

    public static final int card_whistle_to_find = 0x7f090104;

    public static final int cb_call_activess = 0x7f090106;

    public static final int cb_listview = 0x7f090107;

    public static final int cb_lower_ringtone = 0x7f090108;

    public static final int cb_silent_mode = 0x7f090109;

    public static final int cb_stop_annou_shake = 0x7f09010a;

    public static final int cb_stop_sms_volme_key = 0x7f09010b;

    public static final int cb_vibrate = 0x7f09010c;

    public static final int ccpPicker = 0x7f09010d;

    public static final int change_pich_icon = 0x7f090116;

    public static final int checkBalance = 0x7f090117;

    public static final int checkCustomer = 0x7f090118;

    public static final int circle = 0x7f09011c;

    public static final int clap_find = 0x7f090121;

    public static final int cnt = 0x7f090127;

    public static final int const_show_full = 0x7f09012b;

    public static final int contact_unk = 0x7f09012d;

    public static final int contacts_list = 0x7f09012e;

    public static final int country_code = 0x7f090138;

    public static final int customerNumber = 0x7f09013d;

    public static final int cv = 0x7f09013f;

    public static final int cv_2 = 0x7f090140;

    public static final int cv_call = 0x7f090141;

    public static final int cv_message = 0x7f090142;

    public static final int date_txt = 0x7f090145;

    public static final int delay_btw_announment = 0x7f09014a;

    public static final int delete_btn = 0x7f09014b;

    public static final int deliveryType = 0x7f09014c;

    public static final int des = 0x7f09014f;

    public static final int division = 0x7f09015d;

    public static final int dont_btn = 0x7f09015e;

    public static final int edit_text = 0x7f09016f;

    public static final int edit_text_after_caller = 0x7f090170;

    public static final int edit_text_after_sms = 0x7f090171;

    public static final int edit_text_before_sms = 0x7f090172;

    public static final int fieldCity = 0x7f09017e;

    public static final int fieldCountry = 0x7f09017f;

    public static final int fieldState = 0x7f090180;

    public static final int google_native_lay = 0x7f090198;

    public static final int gridView = 0x7f09019b;

    public static final int head_office = 0x7f0901a1;

    public static final int heading = 0x7f0901a3;

    public static final int ic_call = 0x7f0901aa;

    public static final int imageView1 = 0x7f0901b2;

    public static final int img = 0x7f0901b5;

    public static final int img_1 = 0x7f0901b6;

    public static final int img_2 = 0x7f0901b7;

    public static final int img_volume = 0x7f0901bf;

    public static final int isd_search = 0x7f0901c6;

    public static final int iv_noData = 0x7f0901c9;

    public static final int latitude = 0x7f0901cd;

    public static final int latitude_txt = 0x7f0901ce;

    public static final int linear_announce_call_actives = 0x7f0901d8;

    public static final int linear_battery_threshold = 0x7f0901d9;

    public static final int linear_cb_silent_mode = 0x7f0901da;

    public static final int linear_cb_vibrate_mode = 0x7f0901db;

    public static final int linear_click_change_pitch = 0x7f0901dc;

    public static final int linear_click_change_speech_language = 0x7f0901dd;

    public static final int linear_click_speech_rate = 0x7f0901de;

    public static final int linear_click_text_voice = 0x7f0901df;

    public static final int linear_listviewItem = 0x7f0901e2;

    public static final int linear_lower_ringtone = 0x7f0901e3;

    public static final int linear_stop_annou_shake = 0x7f0901e4;

    public static final int linear_stop_sms_volme_key = 0x7f0901e5;

    public static final int linear_sw_contacts = 0x7f0901e6;

    public static final int linear_sw_on_call = 0x7f0901e7;

    public static final int linear_sw_on_sms = 0x7f0901e8;

    public static final int linear_volume_settings = 0x7f0901e9;

    public static final int list = 0x7f0901ea;

    public static final int listView = 0x7f0901ec;

    public static final int listViewss = 0x7f0901ed;

    public static final int ll = 0x7f0901ef;

    public static final int llPlaceSelect = 0x7f0901f0;

    public static final int llSearch = 0x7f0901f1;

    public static final int lll = 0x7f0901f2;

    public static final int location = 0x7f0901f3;

    public static final int locationName_edt = 0x7f0901f4;

    public static final int longitude = 0x7f0901f5;

    public static final int longitude_txt = 0x7f0901f6;

    public static final int m_hybrid = 0x7f0901f8;

    public static final int m_layer = 0x7f0901f9;

    public static final int m_normal = 0x7f0901fa;

    public static final int m_satellite = 0x7f0901fb;

    public static final int m_terrain = 0x7f0901fc;

    public static final int map = 0x7f0901fe;

    public static final int mediavolume_alert = 0x7f090218;

    public static final int middle = 0x7f09021a;

    public static final int mobNet = 0x7f09021c;

    public static final int mopub_native_ad_icon = 0x7f090223;

    public static final int my_text = 0x7f09023d;

    public static final int mybattry_txt = 0x7f09023e;

    public static final int name = 0x7f09023f;

    public static final int nametxt = 0x7f090240;

    public static final int native_ads = 0x7f090241;

    public static final int no = 0x7f09024c;

    public static final int no_btn = 0x7f09024f;

    public static final int notification_seekbar = 0x7f090258;

    public static final int number = 0x7f090259;

    public static final int number_code = 0x7f09025a;

    public static final int number_location = 0x7f09025b;

    public static final int ok = 0x7f09025d;

    public static final int ok_after = 0x7f09025e;

    public static final int ok_aftr_sms = 0x7f09025f;

    public static final int ok_befr_sms = 0x7f090260;

    public static final int opt = 0x7f090271;

    public static final int parkingBtn = 0x7f09027b;

    public static final int pic = 0x7f090281;

    public static final int policy = 0x7f090295;

    public static final int pop_save = 0x7f090296;

    public static final int postOfficeType = 0x7f090299;

    public static final int progressBar = 0x7f09029c;

    public static final int provider_map = 0x7f09029f;

    public static final int rate = 0x7f0902a2;

    public static final int recyclerRateView = 0x7f0902a5;

    public static final int recyclerView = 0x7f0902a6;

    public static final int recyclerpitchview = 0x7f0902a8;

    public static final int region = 0x7f0902a9;

    public static final int rel = 0x7f0902aa;

    public static final int rel_code = 0x7f0902ab;

    public static final int rel_contact = 0x7f0902ac;

    public static final int rel_isd = 0x7f0902ad;

    public static final int rel_location = 0x7f0902ae;

    public static final int rel_nearby = 0x7f0902af;

    public static final int rel_pin = 0x7f0902b0;

    public static final int rel_search = 0x7f0902b1;

    public static final int rel_show = 0x7f0902b2;

    public static final int rel_start = 0x7f0902b3;

    public static final int rel_std = 0x7f0902b4;

    public static final int rel_top = 0x7f0902b5;

    public static final int relativeLayout = 0x7f0902b6;

    public static final int relativeLayout_2 = 0x7f0902b7;

    public static final int repeat_caller_announment = 0x7f0902b8;

    public static final int reset_to_default = 0x7f0902ba;

    public static final int revPlacesList = 0x7f0902bc;

    public static final int ringtone_btn = 0x7f0902c4;

    public static final int ringtone_seekbar = 0x7f0902c5;

    public static final int rl = 0x7f0902c6;

    public static final int route_btn = 0x7f0902cb;

    public static final int s_menu = 0x7f0902cd;

    public static final int s_policy = 0x7f0902ce;

    public static final int save_location = 0x7f0902d0;

    public static final int savedParkingBtn = 0x7f0902d3;

    public static final int saveparking_btn = 0x7f0902d4;

    public static final int searchView = 0x7f0902dd;

    public static final int seek_bar_voloum = 0x7f0902e8;

    public static final int shimmer = 0x7f0902ee;

    public static final int show = 0x7f0902f0;

    public static final int slider_frequency = 0x7f0902f8;

    public static final int slider_set_frequency = 0x7f0902f9;

    public static final int sms = 0x7f0902fa;

    public static final int speech_lang_icon = 0x7f090302;

    public static final int speech_rate_icon = 0x7f090303;

    public static final int stop = 0x7f090314;

    public static final int sub_office = 0x7f090316;

    public static final int sw_call = 0x7f09031a;

    public static final int sw_contactss = 0x7f09031b;

    public static final int sw_sms = 0x7f09031c;

    public static final int switch_clap_to_find = 0x7f09031d;

    public static final int switch_enable_flash = 0x7f09031e;

    public static final int switch_show_notification = 0x7f09031f;

    public static final int switch_smart_mode = 0x7f090320;

    public static final int taluk = 0x7f09032f;

    public static final int telephone = 0x7f090330;

    public static final int textView1 = 0x7f090339;

    public static final int textViewDistrict = 0x7f09033a;

    public static final int textViewName = 0x7f09033b;

    public static final int textViewPincode = 0x7f09033c;

    public static final int textViewState = 0x7f09033d;

    public static final int text_voice_icon = 0x7f090346;

    public static final int toggle_activate_btn = 0x7f090352;

    public static final int toggle_flash_btn = 0x7f090353;

    public static final int toggle_vibrate_btn = 0x7f090354;

    public static final int toggle_volume_btn = 0x7f090355;

    public static final int top = 0x7f090356;

    public static final int tv_head = 0x7f090362;

    public static final int txtPlaceName = 0x7f090367;

    public static final int txt_activate = 0x7f090368;

    public static final int txt_alert_message = 0x7f090369;

    public static final int txt_frequency = 0x7f09036a;

    public static final int txt_show_full = 0x7f09036b;

    public static final int username = 0x7f090371;

    public static final int yes_btn = 0x7f090385;

    public static final int your_dialog_after_caller = 0x7f090386;

    public static final int your_dialog_after_sms = 0x7f090387;

    public static final int your_dialog_reset_to_default = 0x7f090388;

    public static final int your_dialog_root_element_edit = 0x7f090389;

    public static final int your_dialog_sms_permission = 0x7f09038a;

    private id() {}
  }

  public static final class layout {
    public static final int activity_add_parking_map = 0x7f0c001c;

    public static final int activity_alert = 0x7f0c001d;

    public static final int activity_announment_settings = 0x7f0c001e;

    public static final int activity_bank_service_activity = 0x7f0c001f;

    public static final int activity_call_announcer = 0x7f0c0020;

    public static final int activity_call_setting = 0x7f0c0021;

    public static final int activity_change_speech_language = 0x7f0c0022;

    public static final int activity_change_speech_pitch = 0x7f0c0023;

    public static final int activity_change_speech_rate = 0x7f0c0024;

    public static final int activity_check_bank_balance = 0x7f0c0025;

    public static final int activity_cheeck_saved_location = 0x7f0c0026;

    public static final int activity_clap_main = 0x7f0c0027;

    public static final int activity_clap_settings = 0x7f0c0028;

    public static final int activity_clap_to_find = 0x7f0c0029;

    public static final int activity_codes = 0x7f0c002a;

    public static final int activity_contacts = 0x7f0c002b;

    public static final int activity_home = 0x7f0c002c;

    public static final int activity_isd__codes = 0x7f0c002d;

    public static final int activity_location_details = 0x7f0c002e;

    public static final int activity_main = 0x7f0c002f;

    public static final int activity_map_details = 0x7f0c0030;

    public static final int activity_number_location = 0x7f0c0031;

    public static final int activity_pin_code = 0x7f0c0032;

    public static final int activity_pin_details = 0x7f0c0033;

    public static final int activity_places_no_list = 0x7f0c0034;

    public static final int activity_save_location_option = 0x7f0c0035;

    public static final int activity_saved_location = 0x7f0c0036;

    public static final int activity_search_number = 0x7f0c0037;

    public static final int activity_set = 0x7f0c0038;

    public static final int activity_show_full_screen = 0x7f0c0039;

    public static final int activity_splash = 0x7f0c003a;

    public static final int activity_start = 0x7f0c003b;

    public static final int activity_std__codes = 0x7f0c003c;

    public static final int activity_user_details = 0x7f0c003d;

    public static final int activity_volume_settings = 0x7f0c003e;

    public static final int ad_banner_lay = 0x7f0c003f;

    public static final int ad_native = 0x7f0c0040;

    public static final int ad_native_lay = 0x7f0c0041;

    public static final int bank_list_adapter = 0x7f0c0043;

    public static final int battrydialoug = 0x7f0c0044;

    public static final int custom_actionbar = 0x7f0c0047;

    public static final int custom_codes = 0x7f0c0048;

    public static final int dialog_user = 0x7f0c005b;

    public static final int edit_text_after_sms_dialog = 0x7f0c005d;

    public static final int edit_text_before_sms_dialog = 0x7f0c005e;

    public static final int edit_text_dialog_after_callername = 0x7f0c005f;

    public static final int edit_texts_dialogs = 0x7f0c0060;

    public static final int item_contact_list = 0x7f0c0062;

    public static final int item_places_data_list = 0x7f0c0063;

    public static final int layout_row_view = 0x7f0c0068;

    public static final int pin_code_main = 0x7f0c00a2;

    public static final int reset_to_default_settings_dialog = 0x7f0c00ab;

    public static final int savelocation_items = 0x7f0c00ac;

    public static final int shimmer_native_ad = 0x7f0c00b1;

    public static final int sms_permission_dialog = 0x7f0c00b2;

    public static final int text_view_layout = 0x7f0c00b5;

    private layout() {}
  }

  public static final class menu {
    public static final int home_menu = 0x7f0e0000;

    public static final int layer_menu = 0x7f0e0001;

    public static final int menu = 0x7f0e0002;

    public static final int menu_layer = 0x7f0e0003;

    public static final int setting_menu = 0x7f0e0004;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0f0000;

    public static final int ic_launcher_background = 0x7f0f0001;

    public static final int ic_launcher_foreground = 0x7f0f0002;

    public static final int ic_launcher_round = 0x7f0f0003;

    private mipmap() {}
  }

  public static final class raw {
    public static final int ss = 0x7f11002f;

    private raw() {}
  }

  public static final class string {
    public static final int Google_App_ID = 0x7f120000;

    public static final int after_caller_subtext = 0x7f12001c;

    public static final int after_name = 0x7f12001d;

    public static final int after_sms_anouncment = 0x7f12001e;

    public static final int after_sms_subtext = 0x7f12001f;

    public static final int an_unknown = 0x7f120021;

    public static final int announcement_on_shake = 0x7f120023;

    public static final int announcing = 0x7f120024;

    public static final int announe_call_active = 0x7f120025;

    public static final int announe_call_active_sub_text = 0x7f120026;

    public static final int announe_call_sub_text = 0x7f120027;

    public static final int announe_call_text = 0x7f120028;

    public static final int announe_sender = 0x7f120029;

    public static final int announe_sender_sub_text = 0x7f12002a;

    public static final int announe_silent_mode = 0x7f12002b;

    public static final int announe_silent_mode_sub_text = 0x7f12002c;

    public static final int announe_sms_sub_text = 0x7f12002d;

    public static final int announe_sms_text = 0x7f12002e;

    public static final int announe_vibrate_mode = 0x7f12002f;

    public static final int announe_vibrate_mode_sub_text = 0x7f120030;

    public static final int announement_with_volume_keys = 0x7f120031;

    public static final int announement_with_volume_keys_sub_text = 0x7f120032;

    public static final int app_name = 0x7f120033;

    public static final int app_pref_name = 0x7f120034;

    public static final int appbar_scrolling_view_behavior = 0x7f120035;

    public static final int before_caller_subtext = 0x7f120036;

    public static final int before_name = 0x7f120037;

    public static final int before_sms_anouncment = 0x7f120038;

    public static final int before_sms_subtext = 0x7f120039;

    public static final int call_is_active = 0x7f120040;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f120046;

    public static final int default_web_client_id = 0x7f12005f;

    public static final int delay_btw_anouncment = 0x7f120060;

    public static final int delay_btwn_ann_subtext = 0x7f120061;

    public static final int fast = 0x7f12006b;

    public static final int gcm_defaultSenderId = 0x7f12006c;

    public static final int google_api_key = 0x7f12006d;

    public static final int google_app_id = 0x7f12006e;

    public static final int google_crash_reporting_api_key = 0x7f12006f;

    public static final int google_storage_bucket = 0x7f120070;

    public static final int high = 0x7f120072;

    public static final int higher = 0x7f120073;

    public static final int isd_codes_edit = 0x7f120075;

    public static final int low = 0x7f120078;

    public static final int lower = 0x7f120079;

    public static final int lower_ringtone_announcing = 0x7f12007a;

    public static final int lower_ringtone_announcing_sub_text = 0x7f12007b;

    public static final int media_volume_text = 0x7f1200a2;

    public static final int normal = 0x7f1200e6;

    public static final int notification_volume_text = 0x7f1200e7;

    public static final int otherwise_unknown = 0x7f1200f3;

    public static final int our_app_needs_notification_permissions = 0x7f1200f4;

    public static final int policy = 0x7f120104;

    public static final int pref_normal_mode_key = 0x7f120105;

    public static final int pref_silent_key = 0x7f120106;

    public static final int pref_vibrate_key = 0x7f120107;

    public static final int project_id = 0x7f120108;

    public static final int remove_tab = 0x7f120109;

    public static final int repeat_caller_anouncment = 0x7f12010a;

    public static final int repeat_caller_name_subtext = 0x7f12010b;

    public static final int reset_default = 0x7f12010c;

    public static final int ringtone_volume_text = 0x7f12010d;

    public static final int slow = 0x7f12011e;

    public static final int speaking_example = 0x7f12011f;

    public static final int std_codes_edit = 0x7f120121;

    public static final int unknown_number = 0x7f120122;

    public static final int very_high = 0x7f120123;

    public static final int very_low = 0x7f120124;

    public static final int vfast = 0x7f120125;

    public static final int vhigh = 0x7f120126;

    public static final int vlow = 0x7f120127;

    public static final int vslow = 0x7f120128;

    public static final int you_have_selected = 0x7f12012b;

    private string() {}
  }

  public static final class style {
    public static final int AdAttribution = 0x7f130000;

    public static final int AlertDialogTheme = 0x7f130005;

    public static final int Alert_Button_Negative = 0x7f130001;

    public static final int Alert_Button_Positive = 0x7f130002;

    public static final int AppTheme = 0x7f13000f;

    public static final int AppTheme_NoActionBar = 0x7f130010;

    public static final int ChoiceItems = 0x7f130128;

    public static final int SplashTheme = 0x7f1301a1;

    private style() {}
  }

  public static final class styleable {
    public static final int TemplateView_gnt_template_type = 0;

    public static final int[] TemplateView = { 0x7f030266 };

    private styleable() {}
  }

  public static final class xml {
    public static final int my_xml_sharedpreferences = 0x7f150003;

    public static final int provider_paths = 0x7f150004;

    private xml() {}
  }
}
