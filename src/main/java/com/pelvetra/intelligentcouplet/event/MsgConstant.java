package com.pelvetra.intelligentcouplet.event;

/**
 *post msg constant
 */

public class MsgConstant {
    /**
     * get work order list
     */
    public static final int LOAD_WORK_ORDER_LIST = 0x1000;

    /**
     * get work tasks list
     */
    public static final int LOAD_WORK_TASKS_LIST = 0x1001;

    /**
     * Get verification code
     */
    public static final int GET_SMS_CODE = 0x1002;

    /**
     * register user
     */
    public static final int REGISTER_USER = 0x1003;

    /**
     * set new password
     */
    public static final int RETSET_PASSWORD = 0x1004;

    /**
     * login in
     */
    public static final int LOGIN_IN = 0x1005;

    /**
     * register resend code
     */
    public static final int GET_REGISTER_SMS_CODE = 0x1006;

    /**
     * location city result
     */
    public static final int LOCATION_CITY_RESULT = 0x1049;

    /**
     * get project and department and job
     */
    public static final int GET_PROJECT = 0x1008;

    /**
     * check sign in status
     */
    public static final int LOCATION_STATUS = 0x1007;

    /**
     * sign in ok
     */
    public static final int SIGN_IN = 0x1009;

    /**
     * sign out ok
     */
    public static final int SIGN_OUT = 0x1010;

    /**
     * check sign status
     */
    public static final int SIGN_STATUS = 0x1011;

    /**
     * check version
     */
    public static final int CHECK_VERSION = 0x1012;

    /**
     * token over time
     */
    public static final int TOKEN_OVERTIME = 0x1014;

    /**
     * download apk status
     */
    public static final int APK_DOWN_STATUS = 0x1013;

    /**
     * get order list
     */
    public static final int LOAD_ORDERLISTRESP_LIST = 0x1015;

    /**
     * get order set
     */
    public static final int LOAD_ORDER_SET = 0x1016;

    /**
     * get order detail
     */
    public static final int LOAD_ORDER_INFO = 0x1017;

    /**
     * get order integral
     */
    public static final int LOAD_INTEGRAL_INFO = 0x1019;

    /**
     * get order server address
     */
    public static final int LOAD_SERVER_ADDRESS = 0x1018;

    /**
     * check update service
     */
    public static final int CHECK_UPDATE_SERVICE = 0x1032;

    /**
     * modify user pic
     */
    public static final int MODIFY_USER_PIC = 0x1030;

    /**
     * execute order address
     */
    public static final int LOAD_ADDRESS = 0x1023;

    /**
     * get order address info
     */
    public static final int LOAD_ADDRESS_INFO = 0x1024;

    /**
     * get order man hour info
     */
    public static final int LOAD_MAN_HOUR_INFO = 0x1025;

    /**
     * get order commit
     */
    public static final int SEND_SINGLE_COMMIT = 0x1026;

    /**
     * submit task
     */
    public static final int AUDITTASK = 4448;

    /**
     * knowledge type
     */
    public static final int KNOWLEDGE_TYPE = 4480;

    /**
     * knowledge list
     */
    public static final int KNOWLEDGE_LIST = 4481;

    /**
     * knowledge thumb
     */
    public static final int KNOWLEDGE_THUMB = 4482;

    /**
     * new address info
     */
    public static final int NEW_ADDRESS_INFO = 4490;

    /**
     * load new address info
     */
    public static final int LOAD_NEW_ADDRESS_INFO = 4491;

    /**
     * view knowledge detail imgBytes
     */
    public static final int KNOWLEDGEDETAIL_IMAGEBYTE = 4485;

    /**
     * add release record
     */
    public static final int ADD_RELEASE_RECORD = 4488;

    /**
     * distribution line
     */
    public static final int DISTRIBUTION_LINE = 4492;

    /**
     * voice info
     */
    public static final int VOICE_INFO = 4487;

    /**
     * query default  blur PostItemList
     */
    public static final int QUERY_DEFAULT_BLURPOSTITEMLIST = 4434;

    /**
     * msg all set read
     */
    public static final int MSGALLREAD_LOAD_AGAIN = 4400;

    /**
     * msg set read
     */
    public static final int MSG_SET_READ = 4484;

    /**
     * notice msg all load again
     */
    public static final int MSG_ALL_LOAD_AGAIN = 4483;

    /**
     * get response result
     */
    public static final int HANDLE_ORDER_RESULT = 0x1020;

    /**
     * sync order matter
     */
    public static final int SYNC_MATTER = 0x1031;

    /**
     * upload order pic s0 token
     */
    public static final int UPLOAD_PIC = 0x1033;

    /**
     * table integral info
     */
    public static final int TAB_INTEGRAL_INFO = 0x1035;

    /**
     * modify userinfo
     */
    public static final int MODIFY_USER_INFO = 0x1034;

    /**
     * refresh person detail
     */
    public static final int PERSONAL_DETAILS = 0x1029;

    /**
     * start handle order
     */
    public static final int START_HANDLE = 0x1036;

    /**
     * select pic
     */
    public static final int SELECT_PIC = 0x1037;

    /**
     * send pic with uuid someone order
     */
    public static final int SEND_PIC_UUID_MATTER = 0x1038;

    /**
     * send pic with path someone order
     */
    public static final int SEND_PIC_PATH_MATTER = 0x1039;

    /**
     * to go order
     */
    public static final int GO_MATTER = 0x1022;

    /**
     * to submit commit someOne order
     */
    public static final int HANDLE_MAN = 0x1027;

    /**
     * loadAgain tasksList
     */
    public static final int LOAD_AGAIN = 0x1028;

    /**
     * load knowledge
     */
    public static final int LOAD_KNOWLEDGE = 0x1021;

    /**
     * server content
     */
    public static final int SERVER_CONTENT = 0x1040;

    /**
     * home action
     */
    public static final int HOME_ACTION = 0x1041;

    /**
     * refresh integral
     */
    public static final int REFRESH_INTEGRAL = 0x1042;

    /**
     * get order set for more
     */
    public static final int LOAD_ORDER_SET_FOR_MORE = 0x1044;

    /**
     * get search work tasks list for more
     */
    public static final int LOAD_WORK_TASKS_LIST_FOR_MORE = 0x1045;

    /**
     * show recycle view
     */
    public static final int SHOW_RECYCLEVIEW = 0x1046;

    /**
     * get man
     */
    public static final int GET_MAN = 0x1048;

    /**
     * get search work tasks list last
     */
    public static final int SEARCH_WORK_TASKS_LIST = 0x1115;

    /**
     * select audio success
     */
    public static final int SELECT_AUDIO_SUCCESS = 0x1149;

    /**
     * select video success
     */
    public static final int SELECT_VIDEO_SUCCESS = 0x1148;

    /**
     * select knowledge pic
     */
    public static final int SELECT_PIC_SUCCESS = 0x1147;

    /**
     * record progress order
     */
    public static final int RECORD_PROGRESS = 0x1144;

    /**
     * tpi query proprietor info
     */
    public static final int QUERY_PROPRIETOR_INFO = 0x1120;

    /**
     * upload tpi order need pic
     */
    public static final int ATTACHMENT_UPLOAD = 0x1143;

    /**
     * network error
     */
    public static final int NETWORK_ERROR = 0x1142;

    /**
     * upload pic progress update work order
     */
    public static final int UPDATE_HEAD_PROGRESS = 0x1109;

    /**
     * selection area refresh
     */
    public static final int SELECTTION_AREA_REFRESH = 0x1113;

    /**
     * single order select project
     */
    public static final int SELECTTION_PROJECT_REFRESH = 0x1114;

    /**
     * select info get owner info
     */
    public static final int TPI_GET_OWNER_INFO = 0x1117;

    /**
     * workdetail find visitor
     */
    public static final int TPI_GET_VISITOR_INFO = 0x1118;

    /**
     * get problem
     */
    public static final int GET_PROBLEM = 0x1119;

    /**
     * update sys state
     */
    public static final int UPDATE_SYSSTATE = 0x1100;

    /**
     * query my voice state
     */
    public static final int UPDATE_SOUNDSTATE = 0x1101;

    /**
     * matter type action result
     */
    public static final int MATTER_TYPE_ACTION_RESULT = 0x1102;

    /**
     * project action result
     */
    public static final int PROJECT_ACTION_RESULT = 0x1103;

    /**
     * select new order
     */
    public static final int SELECT_MATTER_TYPE = 0x1104;

    /**
     * matter type to next, sticky
     */
    public static final int MATTER_TYPE_TO_NEXT_STICKY = 0x1105;

    /**
     * order complete to suggestion
     */
    public static final int COMPLETE_TO_SUGGESTION = 0x1110;

    /**
     * new order comeIn
     */
    public static final int NEW_ORDER_MSG = 0x1111;

    /**
     * refresh the count of order list
     */
    public static final int ORDER_COUNT_LIST_REFRESH = 0x1106;

    /**
     * home go grab & take order clear count
     */
    public static final int UPDATE_GRAB_TAKE_COUNT_HOME = 0x1108;

    /**
     * load order list
     */
    public static final int LOAD_ORDER_LIST_HOME = 0x1107;

    /**
     * my team detail
     */
    public static final int MY_TEAM_PERSONAL_DETAILS = 0x1112;

    /**
     * material select type
     */
    public static final int MATERIAL_SELECT_TYPE = 0x1116;

    /**
     * query CHOOSE_MATTER_TYPE
     */
    public static final int CHOOSE_MATTER_TYPE = 0x1127;

    /**
     * sync head show
     */
    public static final int SYNC_HEAD_SHOW = 0x1128;

    /**
     * query prcess
     */
    public static final int QUERY_BLURPOSTITEMLIST = 0x1129;

    /**
     * query un read msg  count
     */
    public static final int UN_READ_MSG_COUNT = 0x1126;

    /**
     * query need matter or not
     */
    public static final int NEED_MATERIAL_ORNOT = 0x1123;

    /**
     * get fine reason
     */
    public static final int GET_FINEREASON = 0x1122;

    /**
     * work order bespeak
     */
    public static final int WORK_ORDER_BESPEAK = 0x1124;

    /**
     * select maintain reason
     */
    public static final int MAINTAIN_REASON = 0x1125;

    /**
     * select proprietor info
     */
    public static final int SELECT_PROPRIETOR_INFO = 0x1121;

    /**
     * sync start handle
     */
    public static final int SYNC_STARTHANDLE = 0x1099;

    /**
     * search result
     */
    public static final int SEARCH_RESULT = 0x1043;

    /**
     * login get sign code intergration
     */
    public static final int GET_STATE = 0x1096;

    /**
     * login succ load content
     */
    public static final int LOAD_MESSAGE = 0x1075;

    /**
     * load notice context
     */
    public static final int LOAD_NOTICE = 0x1073;

    /**
     * reset project and crop
     */
    public static final int UPDATE_PROJECT = 0x1071;

    /**
     * to personal &common to pwd
     */
    public static final int MODIFY_PASSWORD = 0x1077;

    /**
     * auto notice scroll
     */
    public static final int AUTO_NOTICE_SCROLL = 0x1078;

    /**
     * modify problem feed back
     */
    public static final int PORBLEM_FEED_BACK = 0x1079;

    /**
     * login succ get flow info
     */
    public static final int WORK_ORDER_FLOW_INFO = 0x1076;

    /**
     * complete status and result
     */
    public static final int COMPLETE_ORDER_SURE = 0x1061;

    /**
     * get suggest result
     */
    public static final int GET_SUGGEST_RESULT = 0x1062;

    /**
     * to require material
     */
    public static final int MATERIAL = 0x1060;

    /**
     * material list store house
     */
    public static final int MATERIAL_STORE_HOUSE_LIST = 0x1063;

    /**
     * material type list
     */
    public static final int MATERIAL_TYPE_LIST = 0x1064;

    /**
     * selecttion  material  list
     */
    public static final int MATERIAL_SELECT_LIST = 0x1065;

    /**
     * the material infomation
     */
    public static final int MATERIAL_SELECT_INFO = 0x1066;

    /**
     * need materail infomation
     */
    public static final int MATERIAL_DBCODE = 0x1068;

    /**
     * get need materail
     */
    public static final int MATERIAL_LAOCK = 0x1069;

    /**
     * get real work time
     */
    public static final int REAL_WORK_TIME = 0x1067;

    /**
     * order auditing commit
     */
    public static final int ORDER_AUDITING_COMMIT = 0x1050;

    /**
     * order auditing detail
     */
    public static final int ORDER_AUDITING_INFO = 0x1051;

    /**
     * order repair info
     */
    public static final int SELECT_MAINTAIN_INFO = 0x1052;

    /**
     * select maintain one type
     */
    public static final int SELECT_MAINTAIN_ONE_TYPE = 0x1053;

    /**
     * select maintain two type
     */
    public static final int SELECT_MAINTAIN_TWO_TYPE = 0x1054;

    /**
     * select maintain three type
     */
    public static final int SELECT_MAINTAIN_THREE_TYPE = 0x1055;

    /**
     * select maintain four type
     */
    public static final int SELECT_MAINTAIN_FOUR_TYPE = 0x1056;

    /**
     * cancel order
     */
    public static final int CANDEL_ORDER = 0x1057;

    /**
     * maintain need material
     */
    public static final int SINGLE_PIN = 0x1058;

    /**
     * material list
     */
    public static final int MATERIAL_LIST = 0x1059;

    /**
     * app finish login
     **/
    public static final int FINISH_LOGIN = 0x1095;

    /**
     * app permissions check result
     **/
    public static final int PERMISSIONS_RESULT = 0x1080;

    /**
     * app sync matter
     **/
    public static final int SYNC_GOMATTER = 0x1097;

    /**
     * app sync complete
     **/
    public static final int SYNC_COMPLETE = 0x1098;

    /**
     * app frozen account
     **/
    public static final int FROZEN_ACCOUNT = 0x1070;

    /**
     * app selection area
     **/
    public static final int SELECTTION_AREA = 0x1082;

    /**
     * app use signature pad
     **/
    public static final int SIGNATURE_PAD = 0x1081;

    /**
     * app construction selectTion project
     **/
    public static final int SELECTTION_PROJECT = 0x1083;

    /**
     * app construction project result
     **/
    public static final int SELECTTION_PROJECT_RESULT = 0x1084;

    /**
     * app construction selectTion role
     **/
    public static final int SELECTTION_ROLE = 0x1085;

    /**
     * app construction selectTion role result
     **/
    public static final int SELECTTION_ROLE_RESULT = 0x1086;

    /**
     * app construction selectTion skill
     **/
    public static final int SELECTTION_SKILL = 0x1087;

    /**
     * app construction selectTion skill result
     **/
    public static final int SELECTTION_SKILL_RESULT = 0x1088;

    /**
     * app construction submit auth
     **/
    public static final int SUBMIT_AUTHENTICATION = 0x1089;

    /**
     * app selected_server_type
     **/
    public static final int SELECTED_SERVER_TYPE = 0x1140;

    /**
     * app selected_material
     **/
    public static final int SELECTED_MATERIAL = 0x1141;

    /**
     * app send pic
     **/
    public static final int SEND_PIC_START = 0x1047;

    /**
     * app send move group
     **/
    public static final int AUDITTASK_DISPATCH = 4489;
    /**
     * app loadOrderSet
     **/
    public static final int ORDERAUDIT_DETAILS = 4450;
    /**
     * Decimal and hex codes share one int range. 4449 is the same int as 0x1161, so a new code
     * must be checked against entries written in either base.
     */
    public static final int ORDER_DISPATCH = 4449;
    /**
     * 4451 equals 0x1163.
     */
    public static final int SUBMIT_AUDITTASK = 4451;
    /**
     * 4452 equals 0x1164.
     */
    public static final int COMPLETE_ORDER = 4452;
    /**
     * 4453 equals 0x1165.
     */
    public static final int EQUIPMENTLIST = 4453;
    /**
     * app order audit detail
     **/
    public static final int ORDERAUDIT_DETAIL = 4454;
    /**
     * app orderDetail record  for more
     **/
    public static final int LOAD_PROJECT_ORDER = 4241;
    /**
     * app  selectiontMatter  for more
     **/
    public static final int LOAD_PROJECT_MATTER = 4242;
    /**
     * app  personal center  record  for more
     **/
    public static final int LOAD_TEAM_ORDER = 4243;
    /**
     * app  personal center selectiontMatter  for more
     **/
    public static final int LOAD_TEAM_MATTER = 4244;
    /**
     * 4240 equals 0x1090. The four LOAD_*_FOR_MORE-style codes above, 4241 to 4244, follow it as
     * 0x1091 to 0x1094.
     */
    public static final int LOAD_MATTER = 4240;
    /**
     * 4497 equals 0x1191.
     */
    public static final int FILES_PATH = 4497;
    /**
     * 4496 equals 0x1190, one below FILES_PATH.
     */
    public static final int GETSHARECODE = 4496;
    /**
     * app DELETE_FILES
     **/
    public static final int DELETE_FILES = 4498;
    /**
     * app SAVE_UPLOADFILE
     **/
    public static final int SAVE_UPLOADFILE = 4499;
    /**
     * app GET_APPOINTUSER
     **/
    public static final int GET_APPOINTUSER = 4500;
    /**
     * 4501 equals 0x1195.
     */
    public static final int GET_TEAMLIST = 4501;
    /**
     * app HANDLE_ACTION
     **/
    public static final int HANDLE_ACTION = 4502;

    /**
     * app SAVEQJWORKORDER
     **/
    public static final int SAVEQJWORKORDER = 4503;
    /**
     * 4504 equals 0x1198.
     */
    public static final int QJWORKORDERDETAIL = 4504;
    /**
     * app add meter parmas
     **/
    public static final int ADDMETERPARAMS = 4505;
    /**
     * addview
     **/
    public static final int ADDVIEW = 4612;
    /**
     * delview
     **/
    public static final int DELVIEW = 4613;
    /**
     * app WORK_MATERIAL
     **/
    public static final int WORK_MATERIAL = 4614;
    /**
     * app WORK_REFRESH
     **/
    public static final int WORK_REFRESH = 4615;
    /**
     * app WORK_equipment
     **/
    public static final int WORK_EQUIPMENT = 4616;
    /**
     * app CANCEK_ORDER
     **/
    public static final int CANCEK_ORDER = 4617;
    /**
     * app SINGLEREFORM
     **/
    public static final int SINGLEREFORM = 4608;
    /**
     * app selecttion person
     **/
    public static final int SELECTPERSON = 4609;
    /**
     * single equipmentits
     **/
    public static final int EQUIPMENTTYPES = 4610;
    /**
     * single equipmentits
     **/
    public static final int EQUIPMENTNAME = 4611;
    /**
     * app refresh
     **/
    public static final int REFRESH = 4624;
    /**
     * single equipmentits froms zero
     **/
    public static final int EQUIPMENT_ONE_LEVEV_TYPE = 4625;
    /**
     * refresh department list
     */
    public static final int SELECTTION_DEPARTMENT = 0x1133;

    /**
     * refresh department list
     */
    public static final int SELECTTION_DEPARTMENT_RESULT = 0x1134;

    /**
     * pic edit display
     */
    public static final int PIC_EDIT_DISPLAY = 0x1132;

    /**
     * tpi refresh msg list
     */
    public static final int REFRESH_LIST = 0x1135;

    /**
     * home statistics orders by
     */
    public static final int STATISTICS_ORDERS_BY_MONTH = 0x1136;

    /**
     * special order arg result
     */
    public static final int SPECIAL_ORDER_AUDITING_INFO = 0x1139;

    /**
     * get month work time detail info
     */
    public static final int GET_MONTH_WORK_TIME_DETAIL_INFO = 0x1145;

    /**
     * get day work time detail info
     */
    public static final int GET_DAY_WORK_TIME_DETAIL_INFO = 0x1151;

    /**
     * gets work time analyze
     */
    public static final int GET_WORK_TIME_ANALYZE_INFO = 0x1146;

    /**
     * load thumb img
     */
    public static final int LOAD_THUMB_IMG = 0x1150;

    /**
     * query token from so3
     */
    public static final int QUERY_TOKEN_FROM_SO3 = 0x1157;

    /**
     * patrol finished order
     */
    public static final int PATROLCOMPLETING = 0x1158;

    /**
     * order to dispatch team
     */
    public static final int ORDER_TEAM = 0x1159;

    /**
     * get team detail
     */
    public static final int GET_TEAM_DETAIL = 0x1074;

    /**
     * login in audit task search task
     */
    public static final int AUDITTASK_SEARCH = 0x1175;

    /**
     * csc patrol point operate
     */
    public static final int GET_POINT_LIST = 0x1176;//POINT_LIST

    /**
     * csc patrol point operate
     */
    public static final int POINT_ADD = 0x1186;//POINT_ADD
    /**
     * csc patrol point operate
     */
    public static final int POINT_UPDATE = 0x1177;//POINT_UPDATE
    /**
     * csc patrol point operate
     */
    public static final int POINT_DELETE = 0x1178;//POINT_DELETE
    /**
     * transfer result
     */
    public static final int TRANSFER_RESULT = 0x1179;
    /**
     * 0x1170 equals 4464 in decimal.
     */
    public static final int PATROL_POS_LIST = 0x1170;

    /**
     * csc patrol point operate
     */
    public static final int PATROL_POS_OPERATE = 0x1171;

    /**
     * pay order
     */
    public static final int PAY_ORDER = 0x1172;
    /**
     * pay result
     */
    public static final int PAY_RESULT = 0x1173;

    /**
     * pay time out
     */
    public static final int PAY_TIME_OUT = 0x1174;

    /**
     * customer relations feeds back action and info
     */
    public static final int CUSTOMER_RELATIONS_ACTION_INFO = 0x1138;

    /**
     * work order flow action and info
     */
    public static final int WORK_ORDER_FLOW_ACTION_INFO = 0x1137;

    /**
     * get order materials waiting for confirmation
     */
    public static final int GET_ORDER_WAIT_CONFIRM_MATERIALS = 0x1311;
    /**
     * order materials confirm
     */
    public static final int ORDER_MATERIALS_CONFIRM = 0x1312;
}
