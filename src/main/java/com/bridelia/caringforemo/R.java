package com.bridelia.caringforemo;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131034152;
        public static final int purple_200 = 2131034709;
        public static final int purple_500 = 2131034710;
        public static final int purple_700 = 2131034711;
        public static final int teal_200 = 2131034724;
        public static final int teal_700 = 2131034725;
        public static final int white = 2131034728;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_bluetooth = 2131165312;
        public static final int selector_danger_bg = 2131165390;
        public static final int selector_danger_color = 2131165391;
        public static final int selector_primary_bg = 2131165392;
        public static final int selector_primary_color = 2131165393;
        public static final int selector_success_bg = 2131165394;
        public static final int selector_success_color = 2131165395;
        public static final int shape_danger_bg = 2131165396;
        public static final int shape_danger_sold_bg = 2131165397;
        public static final int shape_gradient = 2131165398;
        public static final int shape_primary_bg = 2131165399;
        public static final int shape_primary_sold_bg = 2131165400;
        public static final int shape_success_bg = 2131165401;
        public static final int shape_success_sold_bg = 2131165402;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_choseFragment_to_offsetValueFragment2 = 2131230779;
        public static final int action_choseFragment_to_queryTextFragment = 2131230780;
        public static final int action_choseFragment_to_scardFragment = 2131230781;
        public static final int action_choseFragment_to_servoFragment = 2131230782;
        public static final int action_choseFragment_to_updateFirmwareFragment = 2131230783;
        public static final int action_connectFragment_to_choseFragment = 2131230784;
        public static final int action_connectFragment_to_offsetValueFragment2 = 2131230785;
        public static final int action_connectFragment_to_queryTextFragment = 2131230786;
        public static final int action_connectFragment_to_scardFragment = 2131230787;
        public static final int action_connectFragment_to_servoFragment = 2131230788;
        public static final int action_connectFragment_to_updateFirmwareFragment = 2131230789;
        public static final int all_clear = 2131230807;
        public static final int all_in = 2131230808;
        public static final int bar_title = 2131230823;
        public static final int bleList = 2131230829;
        public static final int button_action_1 = 2131230839;
        public static final int button_debug = 2131230840;
        public static final int button_double_foot = 2131230841;
        public static final int button_double_foot_offset = 2131230842;
        public static final int button_exit_settings = 2131230843;
        public static final int button_go_left = 2131230844;
        public static final int button_go_right = 2131230845;
        public static final int button_normal_walking = 2131230846;
        public static final int button_reset = 2131230847;
        public static final int button_shut_down = 2131230848;
        public static final int choseFragment = 2131230865;
        public static final int connectFragment = 2131230876;
        public static final int device_id = 2131230903;
        public static final int download_res = 2131230912;
        public static final int fragmentContainerView = 2131230953;
        public static final int getList = 2131230958;
        public static final int get_device_id = 2131230959;
        public static final int go_to_test = 2131230963;
        public static final int grey_line1 = 2131230967;
        public static final int include_header = 2131230985;
        public static final int iv_bt = 2131230993;
        public static final int left_add_1 = 2131231001;
        public static final int left_add_2 = 2131231002;
        public static final int left_add_3 = 2131231003;
        public static final int linearLayout = 2131231008;
        public static final int nav_grah = 2131231073;
        public static final int networkFragment = 2131231075;
        public static final int offsetValueFragment2 = 2131231094;
        public static final int queryTextFragment = 2131231121;
        public static final int rebuild_dir = 2131231124;
        public static final int recy_button = 2131231126;
        public static final int recy_features_list = 2131231127;
        public static final int recy_list = 2131231128;
        public static final int recy_query_text_list = 2131231129;
        public static final int recy_query_txt = 2131231130;
        public static final int redeem = 2131231132;
        public static final int right_add_1 = 2131231136;
        public static final int right_add_2 = 2131231137;
        public static final int right_add_3 = 2131231138;
        public static final int rssi = 2131231143;
        public static final int rssi_name = 2131231144;
        public static final int scanBtn = 2131231150;
        public static final int scardFragment = 2131231151;
        public static final int sd_formet = 2131231158;
        public static final int sd_info = 2131231159;
        public static final int servoFragment = 2131231173;
        public static final int test_camera = 2131231228;
        public static final int test_exit = 2131231229;
        public static final int test_imu = 2131231230;
        public static final int test_laser = 2131231231;
        public static final int test_mic = 2131231232;
        public static final int test_module = 2131231233;
        public static final int test_off = 2131231234;
        public static final int test_sensor = 2131231235;
        public static final int test_touch = 2131231236;
        public static final int testingFragment = 2131231237;
        public static final int tv_ble_device_name = 2131231269;
        public static final int update = 2131231281;
        public static final int updateFirmwareFragment = 2131231282;
        public static final int update_firmware = 2131231283;
        public static final int wifiPassword = 2131231296;
        public static final int wifiSsid = 2131231297;
        public static final int wifiSync = 2131231298;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131427373;
        public static final int ble_list_recy = 2131427374;
        public static final int device_include = 2131427391;
        public static final int features_list_recy = 2131427392;
        public static final int fragment_chose = 2131427393;
        public static final int fragment_conect = 2131427394;
        public static final int fragment_debug = 2131427395;
        public static final int fragment_network = 2131427396;
        public static final int fragment_offset_value = 2131427397;
        public static final int fragment_query_text = 2131427398;
        public static final int fragment_scard = 2131427399;
        public static final int fragment_servo = 2131427400;
        public static final int fragment_testting = 2131427401;
        public static final int fragment_update_firmware = 2131427402;
        public static final int query_text_recy = 2131427457;
        public static final int recy_button_list = 2131427458;
        public static final int toast_custom_view = 2131427463;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_tools = 2131558400;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int nav_grah = 2131623936;

        private navigation() {
        }
    }

    public static final class string {
        public static final int Shutdown = 2131755008;
        public static final int all_clear = 2131755036;
        public static final int all_in = 2131755037;
        public static final int app_name = 2131755039;
        public static final int bluetooth_connect = 2131755041;
        public static final int bluetooth_is_off_please_turn_it_on = 2131755042;
        public static final int button_action_1 = 2131755049;
        public static final int button_go_left = 2131755050;
        public static final int button_go_right = 2131755051;
        public static final int button_normal_walking = 2131755052;
        public static final int camera_testing = 2131755053;
        public static final int connection_failed = 2131755058;
        public static final int connection_successful = 2131755059;
        public static final int device_ble_not_support = 2131755060;
        public static final int device_id = 2131755061;
        public static final int display = 2131755062;
        public static final int download_res = 2131755063;
        public static final int enter_debug_mode = 2131755064;
        public static final int exit_settings = 2131755067;
        public static final int exit_test = 2131755068;
        public static final int foot_calibration = 2131755072;
        public static final int foot_unload = 2131755073;
        public static final int get_id = 2131755074;
        public static final int go_to_test = 2131755075;
        public static final int hello_blank_fragment = 2131755076;
        public static final int imu_test = 2131755079;
        public static final int into_the_debug_mode_first = 2131755080;
        public static final int laser_testing = 2131755082;
        public static final int left_add_1 = 2131755083;
        public static final int left_add_2 = 2131755084;
        public static final int left_add_3 = 2131755085;
        public static final int location_not_enabled = 2131755086;
        public static final int low_ble_not_supported = 2131755087;
        public static final int mic_testing = 2131755119;
        public static final int no_permission = 2131755178;
        public static final int off_test = 2131755179;
        public static final int operation_failed = 2131755180;
        public static final int p_password = 2131755181;
        public static final int please_turn_on_bluetooth = 2131755187;
        public static final int rebuild_dir = 2131755188;
        public static final int reset = 2131755189;
        public static final int right_add_1 = 2131755190;
        public static final int right_add_2 = 2131755191;
        public static final int right_add_3 = 2131755192;
        public static final int scard_text = 2131755193;
        public static final int sd_formet = 2131755194;
        public static final int sd_info = 2131755195;
        public static final int sensor_testing = 2131755197;
        public static final int set = 2131755198;
        public static final int setting_servo = 2131755199;
        public static final int setting_work_update = 2131755200;
        public static final int settings_location_turn_on = 2131755201;
        public static final int ssid = 2131755202;
        public static final int ssid_not_empty = 2131755203;
        public static final int start_scan = 2131755204;
        public static final int stop_scan = 2131755206;
        public static final int successful_operation = 2131755207;
        public static final int sync_emo = 2131755208;
        public static final int sync_failure = 2131755209;
        public static final int sync_wifi_list = 2131755210;
        public static final int testing = 2131755211;
        public static final int touch_test = 2131755212;
        public static final int update = 2131755213;
        public static final int update_firmware = 2131755214;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_CaringForEMO = 2131821051;
        public static final int btn_danger = 2131821596;
        public static final int btn_primary = 2131821597;
        public static final int btn_primary_bg = 2131821598;
        public static final int btn_success = 2131821599;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;

        private xml() {
        }
    }
}
