package com.priberio.aiavatar;

public final class R {

    private R() {
    }

    public static final class array {
        public static int initial_slider_values = 0x7f030003;

        private array() {
        }
    }

    public static final class attr {
        public static int textEnd = 0x7f04053a;
        public static int textStart = 0x7f04054a;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 0x7f060045;
        public static int gold_D79839 = 0x7f0600ab;
        public static int gray_14181F = 0x7f0600ac;
        public static int gray_6414181F = 0x7f0600ad;
        public static int gray_666666 = 0x7f0600ae;
        public static int gray_A3A3A3 = 0x7f0600af;
        public static int gray_E0E0E0 = 0x7f0600b0;
        public static int gray_F5F5F5 = 0x7f0600b1;
        public static int green_34E3DB = 0x7f0600b3;
        public static int green_64FEC4 = 0x7f0600b4;
        public static int ic_launcher_background = 0x7f0600b7;
        public static int item_style_color = 0x7f0600b8;
        public static int item_tab_photo_ai = 0x7f0600b9;
        public static int item_tab_text_photo_ai = 0x7f0600ba;
        public static int item_text_home_state = 0x7f0600bb;
        public static int purple_1D1C2E = 0x7f060371;
        public static int purple_200 = 0x7f060372;
        public static int purple_500 = 0x7f060373;
        public static int purple_700 = 0x7f060374;
        public static int red_F03738 = 0x7f060376;
        public static int status_bar = 0x7f06037e;
        public static int teal_200 = 0x7f060385;
        public static int teal_700 = 0x7f060386;
        public static int text_color_aify_end = 0x7f060387;
        public static int text_color_aify_start = 0x7f060388;
        public static int text_select = 0x7f060389;
        public static int text_unselect = 0x7f06038b;
        public static int white = 0x7f06038f;
        public static int white_29FFFFFF = 0x7f060390;

        private color() {
        }
    }

    public static final class dimen {
        public static int corner_native_ads = 0x7f070385;
        public static int margin_main_screen = 0x7f070581;
        public static int padding_item_tab = 0x7f070686;
        public static int padding_shadow = 0x7f070687;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ai_avatar_settings = 0x7f0800ba;
        public static int banner_purchase = 0x7f080140;
        public static int bg_bottom_sheet_dialog = 0x7f080142;
        public static int bg_credits = 0x7f080146;
        public static int bg_cricle_white = 0x7f080147;
        public static int bg_gradient_generation = 0x7f080148;
        public static int bg_gray_r10 = 0x7f080149;
        public static int bg_item_credits = 0x7f08014a;
        public static int bg_item_purchase_selected = 0x7f08014b;
        public static int bg_item_purchase_unselected = 0x7f08014c;
        public static int bg_layer_credits_fragment = 0x7f08014d;
        public static int bg_navigation = 0x7f08014f;
        public static int bg_primary = 0x7f080150;
        public static int bg_r10_color_purple_1d1c2e = 0x7f080151;
        public static int bg_r10_dark_14181f = 0x7f080152;
        public static int bg_r10_dark_1d1c2e = 0x7f080153;
        public static int bg_r10_stroke_white = 0x7f080154;
        public static int bg_r16_green_64fec4 = 0x7f080155;
        public static int bg_r16_white_29fffff = 0x7f080156;
        public static int bg_tab_layout = 0x7f080157;
        public static int bg_tab_layout_banner = 0x7f080158;
        public static int bg_tab_layout_my_art = 0x7f080159;
        public static int bg_template = 0x7f08015a;
        public static int bg_upload_image_stroke_green_64fec4 = 0x7f08015c;
        public static int bg_watch_or_credits = 0x7f08015d;
        public static int check_bok_state = 0x7f080167;
        public static int ic_10_credits = 0x7f0801d2;
        public static int ic_3d_model = 0x7f0801d3;
        public static int ic_5_bonus = 0x7f0801d4;
        public static int ic_add_image = 0x7f0801d6;
        public static int ic_ai_avatar = 0x7f0801d7;
        public static int ic_alert_circle = 0x7f0801d8;
        public static int ic_alert_circle_white = 0x7f0801d9;
        public static int ic_anime = 0x7f0801da;
        public static int ic_arrow_right = 0x7f0801dd;
        public static int ic_best_value = 0x7f0801df;
        public static int ic_bg_style = 0x7f0801e1;
        public static int ic_bg_text_purchase = 0x7f0801e2;
        public static int ic_check = 0x7f0801e3;
        public static int ic_chevron_down = 0x7f0801e4;
        public static int ic_chevron_down_white = 0x7f0801e5;
        public static int ic_chevron_right = 0x7f0801e6;
        public static int ic_chevron_right_green = 0x7f0801e7;
        public static int ic_chevron_up = 0x7f0801e8;
        public static int ic_chevron_up_white = 0x7f0801e9;
        public static int ic_cinematic = 0x7f0801ea;
        public static int ic_circle_selected = 0x7f0801eb;
        public static int ic_circle_unselected = 0x7f0801ec;
        public static int ic_clear_text_prompt = 0x7f0801ee;
        public static int ic_close_circle_white = 0x7f0801f0;
        public static int ic_close_green = 0x7f0801f1;
        public static int ic_coins = 0x7f0801f2;
        public static int ic_comic_book = 0x7f0801f3;
        public static int ic_count_number = 0x7f0801f4;
        public static int ic_craft_clay = 0x7f0801f5;
        public static int ic_create_art = 0x7f0801f6;
        public static int ic_credits_tag = 0x7f0801f7;
        public static int ic_delete_prompt = 0x7f0801f8;
        public static int ic_digital_art = 0x7f0801f9;
        public static int ic_download = 0x7f0801fa;
        public static int ic_download_more = 0x7f0801fb;
        public static int ic_empty_image = 0x7f0801fc;
        public static int ic_empty_prompt = 0x7f0801fd;
        public static int ic_enhance = 0x7f0801fe;
        public static int ic_explore_state = 0x7f0801ff;
        public static int ic_expolre_selected = 0x7f080200;
        public static int ic_expolre_unselected = 0x7f080201;
        public static int ic_eye_off = 0x7f080202;
        public static int ic_eye_open = 0x7f080203;
        public static int ic_eye_state = 0x7f080204;
        public static int ic_facebook_settings = 0x7f080205;
        public static int ic_fantasy_art = 0x7f080206;
        public static int ic_generation_steps = 0x7f080207;
        public static int ic_get_full_access = 0x7f080208;
        public static int ic_gift_credits = 0x7f080209;
        public static int ic_hd_image = 0x7f08020a;
        public static int ic_heart_selected = 0x7f08020b;
        public static int ic_heart_state = 0x7f08020c;
        public static int ic_heart_unselect = 0x7f08020d;
        public static int ic_history_prompt = 0x7f08020e;
        public static int ic_instagram_settings = 0x7f08020f;
        public static int ic_isometric = 0x7f080210;
        public static int ic_lamp_fill = 0x7f080212;
        public static int ic_lanaguage_settings = 0x7f080213;
        public static int ic_launcher_background = 0x7f080214;
        public static int ic_launcher_foreground = 0x7f080215;
        public static int ic_line_advanced = 0x7f080216;
        public static int ic_line_art = 0x7f080217;
        public static int ic_logo_aify = 0x7f080218;
        public static int ic_logo_launcher = 0x7f080219;
        public static int ic_low_body = 0x7f08021a;
        public static int ic_model_1 = 0x7f08021e;
        public static int ic_model_2 = 0x7f08021f;
        public static int ic_model_3 = 0x7f080220;
        public static int ic_model_4 = 0x7f080221;
        public static int ic_model_5 = 0x7f080222;
        public static int ic_model_6 = 0x7f080223;
        public static int ic_more = 0x7f080224;
        public static int ic_most_weekly = 0x7f080225;
        public static int ic_most_yearly = 0x7f080226;
        public static int ic_my_art_selected = 0x7f08022b;
        public static int ic_my_art_state = 0x7f08022c;
        public static int ic_my_art_unselect = 0x7f08022d;
        public static int ic_neon_punk = 0x7f08022e;
        public static int ic_new_model = 0x7f08022f;
        public static int ic_origami = 0x7f080230;
        public static int ic_photographic = 0x7f080231;
        public static int ic_pixel_art = 0x7f080232;
        public static int ic_plus = 0x7f080233;
        public static int ic_point_selected = 0x7f080234;
        public static int ic_price_yearly = 0x7f080235;
        public static int ic_privacy_policy = 0x7f080236;
        public static int ic_prompt_strength = 0x7f080237;
        public static int ic_rate_settings = 0x7f080238;
        public static int ic_ratio_16x9 = 0x7f080239;
        public static int ic_ratio_1x1 = 0x7f08023a;
        public static int ic_ratio_21x9 = 0x7f08023b;
        public static int ic_ratio_2x3 = 0x7f08023c;
        public static int ic_ratio_3x2 = 0x7f08023d;
        public static int ic_ratio_4x5 = 0x7f08023e;
        public static int ic_ratio_5x4 = 0x7f08023f;
        public static int ic_ratio_9x16 = 0x7f080240;
        public static int ic_ratio_9x21 = 0x7f080241;
        public static int ic_review_settings = 0x7f080242;
        public static int ic_scroll_top = 0x7f080243;
        public static int ic_setting = 0x7f080245;
        public static int ic_setting_share = 0x7f080246;
        public static int ic_settings = 0x7f080247;
        public static int ic_share_more = 0x7f080248;
        public static int ic_show_more_history = 0x7f080249;
        public static int ic_spedd_up = 0x7f08024a;
        public static int ic_tab_select_banner = 0x7f08024d;
        public static int ic_tab_select_photo_ai = 0x7f08024e;
        public static int ic_tab_un_select_photo_ai = 0x7f08024f;
        public static int ic_tab_unselect_banner = 0x7f080250;
        public static int ic_term_of_use = 0x7f080251;
        public static int ic_tik_tok_settings = 0x7f080252;
        public static int ic_tools = 0x7f080253;
        public static int ic_trash = 0x7f080254;
        public static int ic_upload_image = 0x7f080255;
        public static int ic_use_template = 0x7f080256;
        public static int ic_vip_models = 0x7f080257;
        public static int ic_watch_ads = 0x7f080258;
        public static int ic_week_ly = 0x7f080259;
        public static int ic_week_price = 0x7f08025a;
        public static int ic_year_ly = 0x7f08025b;
        public static int ic_year_price = 0x7f08025c;
        public static int ic_youtube_settings = 0x7f08025d;
        public static int image_arrow_down_or_up = 0x7f08025e;
        public static int item_credits_state = 0x7f08025f;
        public static int item_purchase_state = 0x7f080260;
        public static int item_selected_image = 0x7f080261;
        public static int test_discover = 0x7f08034c;
        public static int test_trending = 0x7f08034f;
        public static int txt_create_art = 0x7f080352;
        public static int txt_hd_image = 0x7f080353;
        public static int txt_speed_up = 0x7f080354;
        public static int txt_vip_models = 0x7f080355;

        private drawable() {
        }
    }

    public static final class font {
        public static int days_one = 0x7f090000;
        public static int montserrat_bold = 0x7f090001;
        public static int nunito_bold = 0x7f090002;
        public static int nunito_normal = 0x7f090003;
        public static int nunito_regular = 0x7f090004;

        private font() {
        }
    }

    public static final class id {
        public static int aboutSettings = 0x7f0a000e;
        public static int addImage = 0x7f0a0050;
        public static int animation = 0x7f0a0087;
        public static int appBarLayout = 0x7f0a008b;
        public static int barrier = 0x7f0a00ae;
        public static int bottomNavView = 0x7f0a00b7;
        public static int btnAgainMore = 0x7f0a00c3;
        public static int btnBuy = 0x7f0a00c4;
        public static int btnCancel = 0x7f0a00c5;
        public static int btnChooseSettings = 0x7f0a00c6;
        public static int btnContinue = 0x7f0a00c8;
        public static int btnCreate = 0x7f0a00c9;
        public static int btnCreateOne = 0x7f0a00ca;
        public static int btnDelete = 0x7f0a00cb;
        public static int btnDownload = 0x7f0a00cc;
        public static int btnGeneration = 0x7f0a00cd;
        public static int btnGetCoins = 0x7f0a00ce;
        public static int btnGetUnlimited = 0x7f0a00cf;
        public static int btnLanguage = 0x7f0a00d0;
        public static int btnPrivacy = 0x7f0a00d1;
        public static int btnRadio = 0x7f0a00d2;
        public static int btnRate = 0x7f0a00d3;
        public static int btnShare = 0x7f0a00d4;
        public static int btnShareMore = 0x7f0a00d5;
        public static int btnShareOne = 0x7f0a00d6;
        public static int btnTerm = 0x7f0a00d7;
        public static int btnTryPrompt = 0x7f0a00d8;
        public static int btnUnLimited = 0x7f0a00d9;
        public static int btnUploadImage = 0x7f0a00da;
        public static int btnUseTemplate = 0x7f0a00db;
        public static int btnWatch = 0x7f0a00dc;
        public static int btnYes = 0x7f0a00dd;
        public static int container = 0x7f0a00f9;
        public static int createReuslt = 0x7f0a0104;
        public static int creation = 0x7f0a0105;
        public static int creditsFragment = 0x7f0a0106;
        public static int ctrlAdvanced = 0x7f0a0108;
        public static int ctrlChooseModel = 0x7f0a0109;
        public static int ctrlImage = 0x7f0a010a;
        public static int ctrlImageCount = 0x7f0a010b;
        public static int ctrlImageOne = 0x7f0a010c;
        public static int ctrlMoreImage = 0x7f0a010d;
        public static int ctrlPrompt = 0x7f0a010e;
        public static int detailFragment = 0x7f0a0121;
        public static int downloadDetailFragment = 0x7f0a012c;
        public static int empty = 0x7f0a013f;
        public static int emptyData = 0x7f0a0140;
        public static int favoriteDetailFragment = 0x7f0a017b;
        public static int fragmentViewStub = 0x7f0a018c;
        public static int getPurchase = 0x7f0a0191;
        public static int guideline_1 = 0x7f0a019f;
        public static int guideline_2 = 0x7f0a01a0;
        public static int guideline_3 = 0x7f0a01a1;
        public static int historyDetailFragment = 0x7f0a01a6;
        public static int homeScreen = 0x7f0a01a9;
        public static int home_graph = 0x7f0a01aa;
        public static int iNeedPrompt = 0x7f0a01ae;
        public static int imCheck = 0x7f0a01b6;
        public static int imageView = 0x7f0a01b8;
        public static int imgIcon = 0x7f0a01ba;
        public static int imgTool = 0x7f0a01bc;
        public static int imvAi = 0x7f0a01bf;
        public static int imvBack = 0x7f0a01c0;
        public static int imvBanner = 0x7f0a01c1;
        public static int imvBonus = 0x7f0a01c2;
        public static int imvCLose = 0x7f0a01c3;
        public static int imvCheck = 0x7f0a01c4;
        public static int imvClear = 0x7f0a01c5;
        public static int imvClose = 0x7f0a01c6;
        public static int imvDelete = 0x7f0a01c7;
        public static int imvDeleteImage = 0x7f0a01c8;
        public static int imvDownload = 0x7f0a01c9;
        public static int imvEmpty = 0x7f0a01ca;
        public static int imvFacebook = 0x7f0a01cb;
        public static int imvFavorite = 0x7f0a01cc;
        public static int imvGift = 0x7f0a01cd;
        public static int imvHeart = 0x7f0a01ce;
        public static int imvHistory = 0x7f0a01cf;
        public static int imvIcon = 0x7f0a01d0;
        public static int imvImage = 0x7f0a01d1;
        public static int imvInfor = 0x7f0a01d2;
        public static int imvInstagram = 0x7f0a01d3;
        public static int imvLamp = 0x7f0a01d4;
        public static int imvLine = 0x7f0a01d5;
        public static int imvLocal = 0x7f0a01d6;
        public static int imvLogo = 0x7f0a01d7;
        public static int imvLottie = 0x7f0a01d8;
        public static int imvModel = 0x7f0a01d9;
        public static int imvMore = 0x7f0a01da;
        public static int imvNameApp = 0x7f0a01db;
        public static int imvRatio = 0x7f0a01dc;
        public static int imvRight = 0x7f0a01dd;
        public static int imvRightModel = 0x7f0a01de;
        public static int imvScroll = 0x7f0a01df;
        public static int imvSelected = 0x7f0a01e0;
        public static int imvSettings = 0x7f0a01e1;
        public static int imvShare = 0x7f0a01e2;
        public static int imvShowAdvanced = 0x7f0a01e3;
        public static int imvStyle = 0x7f0a01e4;
        public static int imvTag = 0x7f0a01e5;
        public static int imvTikTok = 0x7f0a01e6;
        public static int imvTrash = 0x7f0a01e7;
        public static int languageFragment = 0x7f0a01f6;
        public static int layoutBanner = 0x7f0a01f8;
        public static int layoutFunction = 0x7f0a01f9;
        public static int layoutGeneral = 0x7f0a01fa;
        public static int loadingRatio = 0x7f0a0207;
        public static int nav_host_fragment = 0x7f0a0304;
        public static int playView = 0x7f0a033f;
        public static int previewArtwork = 0x7f0a0347;
        public static int previewWallpaper = 0x7f0a0348;
        public static int preview_graph = 0x7f0a0349;
        public static int purchaseFragment = 0x7f0a0352;
        public static int rcvCredits = 0x7f0a0357;
        public static int rcvData = 0x7f0a0358;
        public static int rcvDiscover = 0x7f0a0359;
        public static int rcvHistory = 0x7f0a035a;
        public static int rcvInspiration = 0x7f0a035b;
        public static int rcvPurchase = 0x7f0a035c;
        public static int rcvRatio = 0x7f0a035d;
        public static int rcvRecommend = 0x7f0a035e;
        public static int rcvStyle = 0x7f0a035f;
        public static int rcvView = 0x7f0a0360;
        public static int rootView = 0x7f0a0371;
        public static int settingsFragment = 0x7f0a0391;
        public static int sliderImage = 0x7f0a039e;
        public static int tabExplore = 0x7f0a03c5;
        public static int tabLayout = 0x7f0a03c6;
        public static int tabMyArt = 0x7f0a03c8;
        public static int tabTools = 0x7f0a03c9;
        public static int tvName = 0x7f0a03ff;
        public static int tvTitle = 0x7f0a0400;
        public static int txtAdvanced = 0x7f0a0402;
        public static int txtAdvancedSettings = 0x7f0a0403;
        public static int txtAdvancedShow = 0x7f0a0404;
        public static int txtAnyThings = 0x7f0a0405;
        public static int txtBonus = 0x7f0a0406;
        public static int txtCancel = 0x7f0a0407;
        public static int txtChange = 0x7f0a0408;
        public static int txtChooseModel = 0x7f0a0409;
        public static int txtContent = 0x7f0a040a;
        public static int txtCount = 0x7f0a040b;
        public static int txtCountCredits = 0x7f0a040c;
        public static int txtCreate = 0x7f0a040d;
        public static int txtCreateDate = 0x7f0a040e;
        public static int txtEmpty = 0x7f0a040f;
        public static int txtEnter = 0x7f0a0410;
        public static int txtFirstBonus = 0x7f0a0411;
        public static int txtHeight = 0x7f0a0412;
        public static int txtHeightNumber = 0x7f0a0413;
        public static int txtINeed = 0x7f0a0414;
        public static int txtImage = 0x7f0a0415;
        public static int txtInspirationPrompt = 0x7f0a0416;
        public static int txtLanguage = 0x7f0a0417;
        public static int txtMaxLength = 0x7f0a0418;
        public static int txtName = 0x7f0a0419;
        public static int txtNegative = 0x7f0a041a;
        public static int txtNegativeContent = 0x7f0a041b;
        public static int txtNumberImage = 0x7f0a041c;
        public static int txtOptions = 0x7f0a041d;
        public static int txtPrice = 0x7f0a041e;
        public static int txtPrivacy = 0x7f0a041f;
        public static int txtPrompt = 0x7f0a0420;
        public static int txtPromptNumber = 0x7f0a0421;
        public static int txtPromptTitle = 0x7f0a0422;
        public static int txtRatio = 0x7f0a0423;
        public static int txtRestore = 0x7f0a0424;
        public static int txtSelectStyle = 0x7f0a0425;
        public static int txtSize = 0x7f0a0426;
        public static int txtSkip = 0x7f0a0427;
        public static int txtSteps = 0x7f0a0428;
        public static int txtStepsNumber = 0x7f0a0429;
        public static int txtTerm = 0x7f0a042a;
        public static int txtTimer = 0x7f0a042b;
        public static int txtTitle = 0x7f0a042c;
        public static int txtTitleStyle = 0x7f0a042d;
        public static int txtTryFree = 0x7f0a042e;
        public static int txtVersion = 0x7f0a042f;
        public static int txtWidth = 0x7f0a0430;
        public static int txtWidthNumber = 0x7f0a0431;
        public static int upLoadImage = 0x7f0a0437;
        public static int view = 0x7f0a043c;
        public static int viewContainer = 0x7f0a043d;
        public static int viewPager = 0x7f0a043e;

        private id() {
        }
    }

    public static final class integer {
        public static int max_name_style = 0x7f0b0034;

        private integer() {
        }
    }

    public static final class layout {
        public static int activity_main = 0x7f0d001c;
        public static int activity_view_play = 0x7f0d001d;
        public static int advanced_fragment = 0x7f0d0020;
        public static int ai_art_fragment = 0x7f0d0021;
        public static int aspect_ratio_fragment = 0x7f0d0033;
        public static int discover_sort_fragment = 0x7f0d0048;
        public static int explore_fragment = 0x7f0d0055;
        public static int fragment_about_content = 0x7f0d0056;
        public static int fragment_bottom_history_prompt = 0x7f0d0057;
        public static int fragment_deatil_my_art = 0x7f0d0058;
        public static int fragment_my_art_detail = 0x7f0d0059;
        public static int fragment_preview = 0x7f0d005a;
        public static int fragment_purchase_credits = 0x7f0d005b;
        public static int fragment_purchase_preview = 0x7f0d005c;
        public static int fragment_settings = 0x7f0d005d;
        public static int fragment_viewstub = 0x7f0d005e;
        public static int home_fragment = 0x7f0d005f;
        public static int item_aspect_ratio = 0x7f0d0061;
        public static int item_credits = 0x7f0d0063;
        public static int item_discover = 0x7f0d0064;
        public static int item_history = 0x7f0d0065;
        public static int item_history_date = 0x7f0d0066;
        public static int item_image_result = 0x7f0d0067;
        public static int item_image_view = 0x7f0d0068;
        public static int item_inspiration_prompt = 0x7f0d0069;
        public static int item_language = 0x7f0d006a;
        public static int item_model = 0x7f0d006b;
        public static int item_prompt_history = 0x7f0d006c;
        public static int item_purchase_sub = 0x7f0d006d;
        public static int item_recommed_preview = 0x7f0d006e;
        public static int item_style = 0x7f0d006f;
        public static int item_trending_top_new = 0x7f0d0070;
        public static int layout_bottom_navigation = 0x7f0d0072;
        public static int layout_confirm_delete = 0x7f0d0073;
        public static int layout_confirm_watch_or_credits = 0x7f0d0074;
        public static int layout_detail_fragment = 0x7f0d0075;
        public static int layout_empty_image = 0x7f0d0076;
        public static int layout_explain_dialog = 0x7f0d0077;
        public static int layout_more_function_image = 0x7f0d0078;
        public static int layout_result_image = 0x7f0d0079;
        public static int lanague_fragment = 0x7f0d0071;
        public static int my_art_fragment = 0x7f0d00e8;
        public static int my_ratio_fragment = 0x7f0d00e9;
        public static int preview_fragment_ai = 0x7f0d0109;
        public static int tab_item = 0x7f0d0115;
        public static int text_loading = 0x7f0d0116;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f100000;
        public static int ic_launcher_foreground = 0x7f100001;
        public static int ic_launcher_round = 0x7f100002;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int home_graph = 0x7f110000;
        public static int preview_graph = 0x7f110001;

        private navigation() {
        }
    }

    public static final class raw {
        public static int animation_loading_green = 0x7f130000;
        public static int create_animation = 0x7f130004;
        public static int download = 0x7f130005;
        public static int loading_green = 0x7f13000c;
        public static int loading_hub = 0x7f13000d;

        private raw() {
        }
    }

    public static final class string {
        public static int advanced = 0x7f14001b;
        public static int advanced_settings = 0x7f14001c;
        public static int ai_art = 0x7f14001d;
        public static int anime = 0x7f140055;
        public static int any_thing_any_details_add_your_dreams = 0x7f140056;
        public static int app_name = 0x7f140057;
        public static int are_you_sure_you_want_to_delete = 0x7f14007a;
        public static int artwork = 0x7f14007b;
        public static int aspect_ratio = 0x7f14007c;
        public static int auto = 0x7f14007d;
        public static int buy_credits = 0x7f140084;
        public static int buy_premium_fail = 0x7f140085;
        public static int buy_premium_success = 0x7f140086;
        public static int buy_premium_success_coins = 0x7f140087;
        public static int cancel = 0x7f14008b;
        public static int change = 0x7f14008c;
        public static int check_your_network_or_lower_image = 0x7f140090;
        public static int choose_model = 0x7f140091;
        public static int choose_settings = 0x7f140092;
        public static int cinematic = 0x7f140093;
        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f140095;
        public static int comic_book = 0x7f140096;
        public static int content = 0x7f1400a9;
        public static int continue_credits = 0x7f1400aa;
        public static int continue_preview = 0x7f1400ab;
        public static int count_credits = 0x7f1400ae;
        public static int craft_clay = 0x7f1400af;
        public static int create = 0x7f1400b0;
        public static int create_again = 0x7f1400b1;
        public static int create_art_inspired_by_your_idea = 0x7f1400b2;
        public static int create_falied = 0x7f1400b3;
        public static int create_image_to_failed = 0x7f1400b4;
        public static int create_result = 0x7f1400b5;
        public static int create_your_own_AI_image = 0x7f1400b6;
        public static int creating = 0x7f1400b7;
        public static int credits_are_used_to_create_ai_image = 0x7f1400b8;
        public static int default_web_client_id = 0x7f1400ba;
        public static int delete = 0x7f1400bc;
        public static int digital_art = 0x7f1400bd;
        public static int discover = 0x7f1400be;
        public static int do_not_include = 0x7f1400bf;
        public static int download = 0x7f1400c0;
        public static int download_image_failed = 0x7f1400c1;
        public static int download_image_success = 0x7f1400c2;
        public static int downloaded = 0x7f1400c3;
        public static int enhance = 0x7f1400d7;
        public static int enter_a_prompt = 0x7f1400d8;
        public static int enter_text_prompt_to_make = 0x7f1400d9;
        public static int explain_steps = 0x7f140112;
        public static int explain_strength = 0x7f140113;
        public static int explore = 0x7f140114;
        public static int fantasy_art = 0x7f14011b;
        public static int first_bonus = 0x7f14011d;
        public static int gcm_defaultSenderId = 0x7f14011e;
        public static int generate = 0x7f14011f;
        public static int generation_steps = 0x7f140120;
        public static int get_extra_credits_discount_with_subscription = 0x7f140121;
        public static int get_full_access = 0x7f140122;
        public static int get_started = 0x7f140123;
        public static int get_unlimited = 0x7f140124;
        public static int google_api_key = 0x7f140125;
        public static int google_app_id = 0x7f140126;
        public static int google_crash_reporting_api_key = 0x7f140127;
        public static int google_storage_bucket = 0x7f140128;
        public static int hd_image_quality = 0x7f140129;
        public static int height = 0x7f14012a;
        public static int hide_options = 0x7f14012c;
        public static int history = 0x7f14012d;
        public static int i_need_inspiration = 0x7f14012f;
        public static int if_your_do_not_have_enough_credits = 0x7f140131;
        public static int image_can_not_be_used = 0x7f14022f;
        public static int image_count = 0x7f140132;
        public static int inspiration_prompt = 0x7f140133;
        public static int isometric = 0x7f140134;
        public static int language = 0x7f140136;
        public static int line_art = 0x7f140137;
        public static int low_poly = 0x7f140138;
        public static int max_is_the_lasted_get_unlimited_when_upgrading_to_premium = 0x7f140165;
        public static int max_text = 0x7f140166;
        public static int model = 0x7f140181;
        public static int model_and_ratio = 0x7f140182;
        public static int more_options = 0x7f140184;
        public static int my_art = 0x7f1401c3;
        public static int my_favorite = 0x7f1401c4;
        public static int negative_prompt = 0x7f1401ca;
        public static int neon_punk = 0x7f1401cb;
        public static int new_ai = 0x7f1401cc;
        public static int now_you_can_downloaded_image = 0x7f1401d1;
        public static int number_in_number = 0x7f1401d2;
        public static int origami = 0x7f1401da;
        public static int photographic = 0x7f1401e0;
        public static int pixel_art = 0x7f1401e1;
        public static int please_connect_network = 0x7f1401e2;
        public static int please_input_text_prompt = 0x7f1401e3;
        public static int please_select_least_one_item = 0x7f1401e4;
        public static int please_select_style = 0x7f1401e5;
        public static int price_weekly = 0x7f1401e7;
        public static int price_yearly = 0x7f1401e8;
        public static int privacy_policy = 0x7f1401e9;
        public static int privacy_underline = 0x7f1401ea;
        public static int pro = 0x7f1401eb;
        public static int pro_bonus = 0x7f1401ec;
        public static int project_id = 0x7f1401ed;
        public static int prompt = 0x7f1401ee;
        public static int prompt_history = 0x7f1401ef;
        public static int prompt_strength = 0x7f1401f0;
        public static int rate = 0x7f1401f1;
        public static int restore_underline = 0x7f1401f2;
        public static int review = 0x7f1401f3;
        public static int seed = 0x7f1401ff;
        public static int select_count = 0x7f140200;
        public static int select_model = 0x7f140201;
        public static int select_style = 0x7f140202;
        public static int settings = 0x7f140203;
        public static int share = 0x7f140204;
        public static int skip = 0x7f140207;
        public static int speed_up_image_processing = 0x7f140208;
        public static int term_of_use = 0x7f14020d;
        public static int term_underline = 0x7f14020e;
        public static int text_20 = 0x7f14020f;
        public static int text_25 = 0x7f140210;
        public static int there_is_no_image = 0x7f140211;
        public static int there_is_no_result = 0x7f140212;
        public static int this_action_can_ads = 0x7f140213;
        public static int three_d_model = 0x7f140214;
        public static int today = 0x7f140215;
        public static int top = 0x7f140216;
        public static int trending = 0x7f140217;
        public static int try_days_free = 0x7f140218;
        public static int try_now = 0x7f140219;
        public static int try_this_prompt = 0x7f14021a;
        public static int turn_your_words_into = 0x7f14021b;
        public static int unlimited = 0x7f14021c;
        public static int upload_image = 0x7f14021e;
        public static int upload_image_advanced = 0x7f14021f;
        public static int use_template = 0x7f140220;
        public static int version_name = 0x7f140223;
        public static int vip_models_art_creation = 0x7f140224;
        public static int wallpapers = 0x7f140225;
        public static int watch_a_video_to_get_3_credits = 0x7f140226;
        public static int watch_now = 0x7f140227;
        public static int width = 0x7f140229;
        public static int wight_and_height = 0x7f14022a;
        public static int yes = 0x7f14022c;
        public static int yesterday = 0x7f14022d;
        public static int you_edit_max_prompt_length = 0x7f14022e;

        private string() {
        }
    }

    public static final class style {
        public static int BottomSheetDialog = 0x7f150145;
        public static int DialogCorner = 0x7f15014b;
        public static int MyCustomTextAppearance = 0x7f150183;
        public static int MyCustomTextAppearanceAiArt = 0x7f150184;
        public static int NotHideDialog = 0x7f150185;
        public static int RoundedCornersDialog = 0x7f1501b5;
        public static int RoundedCornersDialogVideo = 0x7f1501b6;
        public static int SliderStyle = 0x7f150206;
        public static int SwitchStyle = 0x7f150208;
        public static int TabMyArtText = 0x7f150209;
        public static int TextSettings = 0x7f150287;
        public static int Theme_AiAvatar = 0x7f150288;
        public static int bottomSheetStyleWrapper = 0x7f1504dc;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] TextViewGradient = {
                0x7f04053a,
                0x7f04054a
        };
        public static int TextViewGradient_textEnd = 0;
        public static int TextViewGradient_textStart = 1;

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 0x7f170000;
        public static int data_extraction_rules = 0x7f170001;
        public static int filepaths = 0x7f170002;

        private xml() {
        }
    }
}
