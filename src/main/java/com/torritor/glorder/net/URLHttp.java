/*
 * Holds the server endpoint addresses as public static String fields: account calls on the user
 * host, and shop, product, address, region and order calls mostly on the app host. The fields are
 * not final, so any code can reassign them at runtime. Most addresses end in a bare session_id
 * path segment.
 */
package com.torritor.glorder.net;

public class URLHttp {

    /**
     * The four Public account addresses for login, register, password reset and verification code
     * carry no session_id segment, unlike the logout address below.
     */
    public static String LOGIN_URL = "https://user-api.example/hjp/ERP2.2/user/api.php/Public/checkLogin";

    public static String REGISTER_URL = "https://user-api.example/hjp/ERP2.2/user/api.php/Public/saveRegister";

    public static String RESET_PASSWORD_URL = "https://user-api.example/hjp/ERP2.2/user/api.php/Public/resetPasswd";

    public static String CODE_URL = "https://user-api.example/hjp/ERP2.2/user/api.php/Public/getMobileVerify";

    /**
     * From here on, every address except PIC_URL ends with the session_id/ segment.
     */
    public static String SHOP_LIST_URL = "https://user-api.example/hjp/ERP2.2/user/api.php/App/getStoreList/session_id/";

    public static String DELETE_SHOP_URL = "https://app-api.example/hjp/ERP2.2/user/api.php/App/cacelStore/session_id/";

    public static String INTO_SHOP_URL = "https://app-api.example/hjp/ERP2.2/app/api.php/App/enterStore/session_id/";//进入店铺

    public static String GET_SHOP_URL= "https://user-api.example/hjp/ERP2.2/user/api.php/App/commandVerify/session_id/";

    public static String LOGOUT_URL = "https://user-api.example/hjp/ERP2.2/user/api.php/Public/logout/session_id/";

    /**
     * PIC_URL stops at the app directory, without the api.php script or a session segment, unlike
     * the other app-host addresses.
     */
    public static String PIC_URL = "https://app-api.example/hjp/ERP2.2/app/";
    public static String PRODUCT_CLASS_URL = "https://app-api.example/hjp/ERP2.2/app/api.php/App/productClass/session_id/";

    public static String HOME_RECOMMEND_URL = "https://app-api.example/hjp/ERP2.2/app/api.php/Buyer/recommend/session_id/";

    public static String PRODUCT_INFO_URL = "https://app-api.example/hjp/ERP2.2/app/api.php/Product/view/session_id/";

    public static String PRODUCT_LIST_URL = "https://app-api.example/hjp/ERP2.2/app/api.php/App/productList/session_id/";

    public static String ADDRESS_LIST_URL = "https://app-api.example/hjp/ERP2.2/app/api.php/Consignee/index/session_id/";

    public static String ADDRESS_NEW_URL = "https://app-api.example/hjp/ERP2.2/app/api.php/Consignee/insert/session_id/";

    public static String ADDRESS_UPDATE_URL = "https://app-api.example/hjp/ERP2.2/app/api.php/Consignee/update/session_id/";

    public static String ADDRESS_EDIT_URL = "https://app-api.example/hjp/ERP2.2/app/api.php/Consignee/edit/session_id/";

    public static String ADDRESS_DELETE_URL = "https://app-api.example/hjp/ERP2.2/app/api.php/Consignee/delete/session_id/";

    public static String COUNTRY_LIST_URL = "https://app-api.example/hjp/ERP2.2/app/api.php/District/index/session_id/";

    public static String ORDER_LIST_URL = "https://app-api.example/hjp/ERP2.2/app/api.php/AppSaleOrder/index/session_id/";

    public static String ORDER_ADD_URL = "https://app-api.example/hjp/ERP2.2/app/api.php/AppSaleOrder/insert/session_id/";

    public static String ORDER_INFO_URL = "https://app-api.example/hjp/ERP2.2/app/api.php/AppSaleOrder/view/session_id/";

    public static String ORDER_DELETE_URL = "https://app-api.example/hjp/ERP2.2/app/api.php/AppSaleOrder/delete/session_id/";

    public static String PRODUCT_COLLECTION_URL = "https://app-api.example/hjp/ERP2.2/app/api.php/Buyer/collect/session_id/";
}
