/*
 * Central holder of application-wide constants: mutable static keys and flags, fixed user-facing
 * messages, notification type codes, and enums that pair each constant with an integer or string
 * value. Code elsewhere reads these statically, and the only state kept here is the lookup map
 * built once when METHODS_PATH_ACTIVITY_TYPE loads. Several integer-valued enums have values that
 * differ from their ordinal positions, so stored or compared codes must come from getValue()
 * rather than ordinal().
 */
package vn.prireto.tpf.Constants;

import java.util.HashMap;
import java.util.Map;

public class Constants {
    // Switch enable/disable authorize
    public static boolean ENABLE_CASBIN = true;

    // Entity const
    public static String ACTIVE_TYPE_UPDATE_ENV = "ACTIVE_TYPE_UPDATE_ENV";

    // Active type const
    public static String ACTIVE_TYPE_NURSERY = "ACTIVE_TYPE_NURSERY";
    /**
     * Each active-type key's value is identical to its field name, so the string stored or
     * compared is the constant's own name.
     */
    public static String ACTIVE_TYPE_PLANTING = "ACTIVE_TYPE_PLANTING";
    public static String ACTIVE_TYPE_HARVEST = "ACTIVE_TYPE_HARVEST";
    public static String ACTIVE_TYPE_PESTS_INVESTIGATION = "ACTIVE_TYPE_PESTS_INVESTIGATION";
    public static String ACTIVE_TYPE_PLANT_REMOVAL = "ACTIVE_TYPE_PLANT_REMOVAL";
    public static String ACTIVE_TYPE_END = "ACTIVE_TYPE_END";

    // string util
    public static final String COMMA_DOT = ";";
    public static final String EMPTY = "";
    public static final String SLASH = "";

    // equipment operation status

    public static final Integer READY_STATUS_EQUIPMENT_HISTORY = 2;
    /**
     * Vietnamese user-facing texts, one per equipment control outcome that the field name
     * describes.
     */
    public static final String SUCCEED_MESSAGE_CONTROL_EQUIPMENT = "Điều khiển thiết bị thành công.";
    public static final String FAILED_MESSAGE_CONTROL_EQUIPMENT = "Điều khiển thiết bị thất bại.";
    public static final String FAILED_AUTO_MODE_MESSAGE_CONTROL_EQUIPMENT = "Mode của thiết bị là manual.";
    public static final String FAILED_ERROR_CONNECT_MESSAGE_CONTROL_EQUIPMENT = "Không kết nối được thiết bị.";
    public static final String FAILED_FAULTY_MESSAGE_CONTROL_EQUIPMENT = "Thiết bị đang vị lỗi.";
    public static final String FAILED_ERROR_ON_MESSAGE_CONTROL_EQUIPMENT = "Thiết bị đang bật. Không thể bật thiết bị";
    public static final String FAILED_ERROR_OFF_MESSAGE_CONTROL_EQUIPMENT = "Thiết bị đang tắt. Không thể tắt thiết bị";
    public static final int DEFAULT_TIMEOUT_RECONNECT = 60;
    public static final String NOTIFICATION_TITLE_ENV_UPDATE = "Cập nhật thông số môi trường";
    public static final String NOTIFICATION_TITLE_PERSON_IN_CHARGE_UPDATE = "Cập nhật người phụ trách";
    /**
     * Notification request type codes are short strings distinct from the field names, e.g. the
     * person-in-charge update type is the string PIC_UPDATE.
     */
    public static final String NOTIFICATION_REQUEST_TYPE_ENV_UPDATE = "ENV_UPDATE";
    public static final String NOTIFICATION_REQUEST_TYPE_PIC_UPDATE = "PIC_UPDATE";
    public static final String NOTIFICATION_REQUEST_TYPE_DEVICE = "DEVICE_LOST_CONNECTION";
    public static final String FLUTTER_NOTIFICATION_CLICK = "FLUTTER_NOTIFICATION_CLICK";

    public static String THOI_GIAN_NGAM_HAT = "THOI_GIAN_NGAM_HAT";
    public static String SO_LUONG_CAY_TRONG = "SO_LUONG_CAY_TRONG";
    public static String SO_LUONG_LOAI_BO = "SO_LUONG_LOAI_BO";
    public static String PHAN_TRAM_CAY = "PHAN_TRAM_CAY";
    public static String[] NON_TEXT_CONTROLS = {"radiobutton", "dropdown"};
    public enum ENUM_MENU_NOT_SHOW {
        QUAN_LY_DON_VI,PHAN_QUYEN_NGUOI_DUNG
    }
    public enum ENUM_MENU_ALWAYS_SHOW {
        DASHBOARD
    }
    /**
     * Each of the twelve constants maps to a distinct index from 0 to 11, but declaration order
     * differs from index order: QUAN_LY_NGUOI_DUNG has ordinal 0 yet value 3, and DASHBOARD is
     * declared last with value 0, so ordinal() cannot stand in for getValue().
     */
    public enum ENUM_MENU_INDEX {
        QUAN_LY_NGUOI_DUNG(3),
        PHAN_QUYEN_NGUOI_DUNG(11),
        QUAN_LY_CANH_TAC(1),
        QUAN_LY_THU_HOACH(2),
        QUAN_LY_CODE(4),
        BAO_CAO_THONG_KE(5),
        QUAN_LY_TIEU_CHUAN(6),
        QUAN_LY_GIONG(7),
        QUAN_LY_VAT_TU(8),
        QUAN_LY_THIET_BI(9),
        QUAN_LY_DON_VI(10),
        DASHBOARD(0);
        private final int value;

        private ENUM_MENU_INDEX(final int newValue) {
            value = newValue;
        }

        public int getValue() {
            return value;
        }
    }
    public enum ENTITY_COLOR {
        /**
         * Values equal the ordinals, 0 for RED through 4 for GREEN.
         */
        RED(0), PURPLE(1),YELLOW(2),BLUE(3),GREEN(4);
        private final int value;
        private ENTITY_COLOR(final int newValue) {
            value = newValue;
        }

        public int getValue() {
            return value;
        }
    }
    public enum DATA_ENTITY_TYPE_ID {
        /**
         * Values start at 1, so each is its ordinal plus one: BLOCK is 1, WAREHOUSE is 3.
         */
        BLOCK(1),NET_HOUSE(2),WAREHOUSE(3);
        private final int value;
        private DATA_ENTITY_TYPE_ID(final int newValue) {
            value = newValue;
        }

        public int getValue() {
            return value;
        }
    }


    public enum ENUM_SUPPLIES_TYPE {
        GIONG,PHANBON,THUOCBVTV,GIATHE
    }

    // Inventory
    public enum STOCK_UPDATE_ACTION {
        /**
         * IMPORT is 0 and EXPORT is 1, the same codes PRODUCT_STOCK_UPDATE_ACTION uses, so a
         * stored action code reads the same under either enum.
         */
        IMPORT(0),
        EXPORT(1);
        private final int value;

        private STOCK_UPDATE_ACTION(final int newValue) {
            value = newValue;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * OBJECT_TYPE 0 and LIST_TYPE 1 match the values of OBJECT_EXTEND_TYPE.TYPE_OBJECT and
     * TYPE_LIST.
     */
    public static Integer OBJECT_TYPE = 0;
    public static Integer LIST_TYPE = 1;
    public enum  PRODUCT_STOCK_UPDATE_ACTION {
        IMPORT(0),
        EXPORT(1);
        private final int value;

        private PRODUCT_STOCK_UPDATE_ACTION(final int newValue) {
            value = newValue;
        }

        public int getValue() {
            return value;
        }
    }
    // Crop status
    public enum ENUM_CROP_STATUS {
        STATUS_ARE_ACTIVE, STATUS_FINISHED
    }

    public enum OBJECT_EXTEND_TYPE {
        TYPE_OBJECT(0), TYPE_LIST(1);

        private final int value;

        private OBJECT_EXTEND_TYPE(final int newValue) {
            value = newValue;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Each value is the constant's name in lower case, e.g. KG gives kg.
     */
    public enum UNITS {
        KG("kg"),
        G("g"),
        M("m"),
        MM("mm"),
        L("l"),
        ML("ml");

        private final String value;

        private UNITS(final String newValue) {
            value = newValue;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Constant names are lower case, so name() returns the same abbreviation as the matching UNITS
     * value, while getValue() returns a spelled-out word.
     */
    public enum UNIT_WEIGHT {
        kg("kilogam"),
        g("gam");

        private String value;

        private UNIT_WEIGHT(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    public enum UNIT_SIZE {
        m("meter"),
        mm("milimeter");
        private String value;

        private UNIT_SIZE(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    public enum UNIT_CAPACITY {
        l("liter"),
        ml("milliliter");

        private String value;

        private UNIT_CAPACITY(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    public enum UNIT_SEED {
        seed("hạt");

        private String value;

        private UNIT_SEED(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    public enum SEED_UNIT {
        kg("kilogram"),
        g("gam");
        private String value;

        private SEED_UNIT(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    // Import location
    public enum LOCATION {
        ENTITY("entity"),
        WAREHOUSE("warehouse");
        private String value;

        private LOCATION(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    /**
     * Each label ends with a space, so appending an activity name yields a separated phrase.
     */
    public enum METHODS_DYNAMIC {
        GET_DETAIL("Chi tiết hoạt động "),
        POST_CREATE("Thêm hoạt động "),
        POST_UPDATE("Cập nhật hoạt động "),
        DELETE_DELETE("Xóa hoạt động ");
        private String value;

        private METHODS_DYNAMIC(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    /**
     * Pairs an HTTP method name with an API path; every path ends in a slash, so an identifier
     * appended to it forms the last path segment.
     */
    public enum METHODS_PATH_ACTIVITY_TYPE {
        GET_DETAIL("GET", "/api/get-detail-common-activity/"),
        POST_CREATE("POST", "/api/create-common-activity/"),
        POST_UPDATE("POST", "/api/update-common-activity/"),
        DELETE_DELETE("DELETE", "/api/delete-common-activity/");
        private String name;
        private String value;
        // Lookup by HTTP method name
        private static final Map<String, METHODS_PATH_ACTIVITY_TYPE> BY_NAME = new HashMap<>();

        static {
            // The map is filled in a static block because an enum constructor may not read this
            // non-constant static field; values() runs in declaration order, so when two constants
            // share a method name the later one overwrites the earlier: POST_CREATE and
            // POST_UPDATE both use POST, leaving POST_UPDATE under that key.
            for (METHODS_PATH_ACTIVITY_TYPE e : values()) {
                BY_NAME.put(e.name, e);
            }
        }

        private METHODS_PATH_ACTIVITY_TYPE(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns null for any name not in the map; matching is case-sensitive, so get returns
         * null while GET returns GET_DETAIL, and POST returns POST_UPDATE.
         */
        public static METHODS_PATH_ACTIVITY_TYPE nameOf(String name) {
            return BY_NAME.get(name);
        }

        /**
         * Returns the HTTP method, not the enum's name(): POST_CREATE gives POST.
         */
        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }
    }
}
