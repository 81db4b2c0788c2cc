package api;

import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.RegisterPosInfoBean;

/**
 * Process-wide settings kept in static fields and read directly by ApiClient, StartupTask and the
 * lifecycle observer.
 */
public final class AppConfig {
    public static RegisterPosInfoBean registerPosInfo;
    /**
     * Local service on port 9090. A stored developer URL overrides it, and without one
     * HeaderInterceptor swaps in KposServiceManager.port.
     */
    public static String baseUrl = "http://127.0.0.1:9090/api/";
    /**
     * A value of 2 makes a return to the foreground rebind the web socket service.
     */
    public static int posMode;
    /**
     * Sent as x-token on every request and included in x-sign on pay requests. Empty until set.
     */
    public static String token = "";
    /**
     * Filled from the cached LoginBean by SignInterceptor when null.
     */
    public static LoginBean.UserBean currentUser = null;
    public static String printMode = "0";
    public static String discountMode = "0";
    /**
     * "0" turns on encryption and signing of order/pay. Any other value sends pay requests
     * unchanged.
     */
    public static String payMode = "1";
    public static String roundingMode = "0";
    public static String orderMode = "0";
    public static boolean isOfflineMode = false;
    public static String currencySymbol = "\u00a5";
    public static String amountFlag = "0";
    public static String lastOrderNo = "";
    public static boolean isSelfService = false;
    public static String menuMode = "0";
    public static String pendingText = "";
    public static String zeroAmountText = "0 ";
    public static String takeoutOpen = "0";
    public static final String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public static String roundOffSelected = "1";
    public static String unitTransformSetting = "0";
    public static String kgDisplayUseJinWeight = "0";
    public static boolean isSerialPortReady = false;
    public static boolean isFirstLaunch = false;
    public static double discountRate = 0.1d;
    public static boolean isVipEnabled = false;
    public static boolean isKdsEnabled = false;
    public static boolean isTableMode = false;
    public static boolean isPrintLocal = false;
    public static String minPayAmount = "0.01";
    public static Boolean isDemoMode = Boolean.FALSE;
    public static boolean isNetworkOk = false;
    public static boolean isScanEnabled = false;
    public static boolean isCashDrawerOpen = false;
    public static boolean isMemberMode = false;
    public static boolean isAutoPrint = false;
    public static boolean isSoundEnabled = true;
    public static boolean alipayNfcOpen = false;
    public static String deviceId = "";
    public static boolean isOfflinePayAllowed = false;
    public static String shopName = "";
    public static String shopAddress = "";
    public static String sid = "";
    public static String shopLogo = "";
    public static String receiptHeader = "";
    public static String cameraScanCodePayment = "";
    public static String pointsBalance = "0";
    public static String couponBalance = "0";
    public static String cardNo = "";
    public static String cashierAmount = "0";
    public static InputBean lastInput = null;
    public static String changeAmount = "0";
    public static final Long sessionTimeoutSeconds = 90L;
    public static int retryCount = 0;
    public static String orderCount = "0";
    public static String refundCount = "0";
    public static String printerIndex = "1";
    public static String discountAmount = "0";
    public static String tableNo = "0";
    /**
     * POS settings saved by PosMachineFragment: cash percentiles shown, cart shown on the pay
     * screen ("1" yes, "0" no).
     */
    public static String cashPercentiles = "0";
    public static String cartInfoShow = "0";
    /**
     * Second display: show the item weight ("1" yes).
     */
    public static String isShowItemWeight = "0";
    /**
     * Set to "0" when the cart screen stops the data sync on logout.
     */
    public static String syncFlag = "0";
    /**
     * Face pay kind of pay code "33": 1 is the Alipay face icon, any other value the WeChat one.
     */
    public static int facePayType;
    /**
     * Prefixes of the text sent to the customer display and to the built-in printer service.
     */
    public static String displayPrefix = "";
    public static String remotePrefix = "";
    /**
     * Order of the payment the pay-waiting screen queries.
     */
    public static String payOrderNo = "";
    /**
     * The manual fix picture is reset when loading ends.
     */
    public static boolean fixPicEnabled = false;
    /**
     * "1" shows the practice-mode notice on the cart screen in POS mode.
     */
    public static String practiceFlag = "0";
}
