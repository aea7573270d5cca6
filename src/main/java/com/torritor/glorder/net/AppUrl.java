/*
 * Builds every endpoint address the app calls by joining a base API address to a fixed path
 * suffix. getUserUrl and getAppUrl choose the base: the debug values, which setDebugUserUrl and
 * setDebugAppUrl can replace at run time, while StatusBarUtil.isDebug() is true, and otherwise the
 * final release constants. Each static getter rebuilds its address on every call, so a setter
 * changes later results but not strings already handed out. The version-check path is fixed once,
 * when the class loads, from the installed version name read through the application context.
 */
package com.torritor.glorder.net;

import com.torritor.glorder.application.UserApplication;
import com.torritor.glorder.util.StatusBarUtil;

/**
 * Holds only static members, and no method here creates an instance; the debug bases are the only
 * fields its own methods change, and RETRIEVE_COMMAND_URL is public so NetManager can look for it
 * inside full addresses.
 */
public class AppUrl {
    //user 服务器应用地址
    private static String DEBUG_USER_URL = "http://debug.shop.example/dev/erp/api.php";
    //app 服务器应用地址
    private static String DEBUG_APP_URL = "http://debug.shop.example/dev/erp/api.php";

    //user 服务器应用地址
    private static final String USER_URL = "https://api.shop.example/api.php";
    //app 服务器应用地址
    private static final String APP_URL = "https://api.shop.example/api.php";

    //登录接口
    private static String LOGIN_URL = "/Public/checkLogin";
    //登出接口
    private static String LOGOUT_URL = "/Public/logout";
    //手机验证接口
    private static String CODE_URL = "/Public/getMobileVerify";
    //注册接口
    private static String REGISTER_URL = "/Public/saveRegister";
    //重置密码接口
    private static String RESET_PASSWORD_URL = "/Public/resetPasswd";
    //检查版本更新接口
    private static String CHECK_VERSION = "/Public/getAppVersionInfo/app_version_number/" + StatusBarUtil.getVersionName(UserApplication.getAppContext()) + "/is_android/1";


    //公司名称接口
    private static String CLIENT_COMP_NAME_URL = "/App/getClientCompName";
    //商店列表
    private static String SHOP_LIST_URL = "/App/getStoreList";
    //申请接手商店
    private static String GET_SHOP_URL = "/App/commandVerify";
    //进入商店接口
    private static String INTO_SHOP_URL = "/App/enterStore";
    //取消商店接口
    private static String DELETE_SHOP_URL = "/App/cacelStore";
    //首页推荐产品
    private static String HOME_RECOMMEND_URL = "/Buyer/recommend";
    //产品分类列表
    private static String PRODUCT_CLASS_URL = "/App/productClass";
    //产品列表
    private static String PRODUCT_LIST_URL = "/App/productList";
    //产品详情
    private static String PRODUCT_INFO_URL = "/Product/view";
    //产品关注
    private static String PRODUCT_COLLECTION_URL = "/Buyer/collect";
    //订单列表
    private static String ORDER_LIST_URL = "/AppSaleOrder/index";
    //收货地址列表
    private static String ADDRESS_LIST_URL = "/Consignee/index";
    //编辑收货地址
    private static String ADDRESS_EDIT_URL = "/Consignee/edit";
    //新建收货地址
    private static String ADDRESS_NEW_URL = "/Consignee/insert";
    //修改收货地址
    private static String ADDRESS_UPDATE_URL = "/Consignee/update";
    //删除收货地址
    private static String ADDRESS_DELETE_URL = "/Consignee/delete";
    //国家列表
    private static String COUNTRY_LIST_URL = "/District/index";
    //下单
    private static String ORDER_ADD_URL = "/AppSaleOrder/insert";
    //订单详情
    private static String ORDER_INFO_URL = "/AppSaleOrder/view";
    //删除订单
    private static String ORDER_DELETE_URL = "/AppSaleOrder/delete";
    /**
     * Joined to the app base by getSyncMultiLanguageUrl, so while debugging it follows
     * setDebugAppUrl, not setDebugUserUrl.
     */
    private static String SYNC_MULTI_LANGUAGE_URL = "/AppSyncData/syncDataByModule";

    //新增待审核客户
    private static String WAITAUDITCLIENT_ADD_URL = "/WaitAuditClient/insert";

    //读取图片url
    private static String PIC_URL = "https://test.shop.example/erp/app/";

    //获取款号编号
    private static String APPLY_CODE_STYLE_LIST_URL = "/PropertiesValue/index";
    //根据客户获取款号
    private static String STYLE_BY_CLIENT_URL = "/App/getStyleByClient";
    //获取公司logo
    private static String SHOP_LOGO_URL = "/Basic/view/id/";
    /**
     * Unlike SHOP_LOGO_URL, which ends in '/id/' so a caller can append an id straight onto the
     * returned address, this path ends without a trailing segment.
     */
    private static String STYLE_LOGO_URL = "/PropertiesValue/view";
    //首页推荐商品
    private static String HOME_PAGE_RECOMMEND_URL = "/App/homePageRecommend";

    //获取消息列表
    private static String PUSH_MESSAGE_LIST_URL = "/App/pushMessageList";
    //获取消息详情
    private static String PUSH_MESSAGE_DETAIL_URL = "/App/pushMessageDetail";
    //获取订单消息列表
    private static String ORDER_MESSAGES_LIST_URL = "/App/orderMessagesList";
    //获取订单未读消息
    private static String ORDER_UNREAD_COUNT_URL = "/App/getOrderUnreadCount";
    //修改订单未读状态
    private static String UPDATE_ORDER_READ_STATUS_URL = "/App/updateOrderReadStatus";
    //获取收货地址配置
    private static String ADDRESS_CONFIG = "/App/getShippingAddressConfig";
    //根据国家获取城市
    private static String CITY_BY_COUNTRY_URL = "/App/getCityByCountry";
    //根据城市获取国家
    private static String COUNTRY_BY_CITY_URL = "/App/getCountryByCity";
    //申请接手
    public static String RETRIEVE_COMMAND_URL = "/RetrieveCommand/insert";

    //获取customer的url
    public static String getUserUrl() {
        //返回当前是debug模式还是release模式
        if (StatusBarUtil.isDebug()) {
            // May no longer be the declared default once setDebugUserUrl has run.
            return DEBUG_USER_URL;
        } else {
            // Final, so release builds cannot be pointed elsewhere at run time.
            return USER_URL;
        }
    }

    //获取app的url
    public static String getAppUrl() {
        //返回当前是debug模式还是release模式
        if (StatusBarUtil.isDebug()) {
            // Changed only by setDebugAppUrl, independently of the user base.
            return DEBUG_APP_URL;
        } else {
            // Holds the same text as USER_URL, so in release the user and app getters share one
            // base; they can only differ in debug.
            return APP_URL;
        }
    }

    //设置user URL
    public static void setDebugUserUrl(String url){
        // Takes effect on the next getter call and only while isDebug() is true; nothing checks
        // the value, so a null would be joined as the text null by the getters and would make
        // getPicUrl throw.
        DEBUG_USER_URL = url;
    }

    //设置app URL
    public static void setDebugAppUrl(String url){
        // Same rules as setDebugUserUrl but for the app base only, so the two debug bases may
        // point at different servers.
        DEBUG_APP_URL = url;
    }

    //获取登录URL
    public static String getLoginUrl() {
        // Login and the account calls down to getResetPasswordUrl join the user base, so in debug
        // they follow setDebugUserUrl.
        return getUserUrl() + LOGIN_URL;
    }
    //获取登出URL
    public static String getLogoutUrl() {
        return getUserUrl() + LOGOUT_URL;
    }
    //获取验证码URL
    public static String getCodeUrl() {
        return getUserUrl() + CODE_URL;
    }
    //获取注册URL
    public static String getRegisterUrl() {
        return getUserUrl() + REGISTER_URL;
    }
    //公司名称
    public static String getClientCompNameUrl() {
        return getUserUrl() + CLIENT_COMP_NAME_URL;
    }
    //申请接手商店
    public static String getGetShopUrl() {
        return getUserUrl() + GET_SHOP_URL;
    }
    //商店列表
    public static String getShopListUrl() {
        return getUserUrl() + SHOP_LIST_URL;
    }
    //重置密码接口
    public static String getResetPasswordUrl() {
        return getUserUrl() + RESET_PASSWORD_URL;
    }

    //进入商店接口
    public static String getIntoShopUrl() {
        // Uses the app base although shop listing and shop deletion use the user base; the
        // difference only shows once a debug setter has changed one base.
        return getAppUrl() + INTO_SHOP_URL;
    }

    //取消商店接口
    public static String getDeleteShopUrl() {
        return getUserUrl() + DELETE_SHOP_URL;
    }

    //首页推荐产品
    public static String getHomeRecommendUrl() {
        // From here on, every getter except getPicUrl joins the app base.
        return getAppUrl() + HOME_RECOMMEND_URL;
    }

    //图片路径
    public static String getPicUrl() {
        // Removes every '/api.php' occurrence from the user base, e.g. a base ending in
        // '/dev/erp/api.php' yields one ending in '/dev/erp'; a base without that text comes back
        // unchanged.
        String picUrl = getUserUrl().replace("/api.php","");
        return picUrl;
    }

    //产品分类
    public static String getProductClassUrl() {
        return getAppUrl() + PRODUCT_CLASS_URL;
    }
    //产品列表
    public static String getProductListUrl() {
        return getAppUrl() + PRODUCT_LIST_URL;
    }
    //产品详情
    public static String getProductInfoUrl() {
        return getAppUrl() + PRODUCT_INFO_URL;
    }
    //产品收藏接口
    public static String getProductCollectionUrl() {
        return getAppUrl() + PRODUCT_COLLECTION_URL;
    }
    //订单列表
    public static String getOrderListUrl() {
        return getAppUrl() + ORDER_LIST_URL;
    }
    //收货地址列表
    public static String getAddressListUrl() { return getAppUrl() + ADDRESS_LIST_URL; }
    //编辑收货地址
    public static String getAddressEditUrl() {
        // Edit, insert, update and delete are four separate paths under the same address
        // controller, all on the app base.
        return getAppUrl() + ADDRESS_EDIT_URL;
    }
    //新建收货地址
    public static String getAddressNewUrl() {
        return getAppUrl() + ADDRESS_NEW_URL;
    }
    //修改收货地址
    public static String getAddressUpdateUrl() {
        return getAppUrl() + ADDRESS_UPDATE_URL;
    }
    //收货地址删除
    public static String getAddressDeleteUrl() { return getAppUrl() + ADDRESS_DELETE_URL; }
    //收货地址配置
    public static String getAddressConfig() { return getAppUrl() + ADDRESS_CONFIG; }
    //国家列表
    public static String getCountryListUrl() {
        return getAppUrl() + COUNTRY_LIST_URL;
    }
    //下单
    public static String getOrderAddUrl() { return getAppUrl() + ORDER_ADD_URL; }
    //订单详情
    public static String getOrderInfoUrl() { return getAppUrl() + ORDER_INFO_URL; }

    //订单删除
    public static String getOrderDeleteUrl() { return getAppUrl() + ORDER_DELETE_URL; }


    //同步多语言
    public static String getSyncMultiLanguageUrl() {
        return getAppUrl() + SYNC_MULTI_LANGUAGE_URL;
    }

    //新增待审核客户
    public static String getWaitAuditClientAddUrl() {
        return getAppUrl() + WAITAUDITCLIENT_ADD_URL;
    }

    //获取款号列表
    public static String getApplyCodeStyleListUrl() { return getAppUrl() + APPLY_CODE_STYLE_LIST_URL; }

    //根据客户获取款号
    public static String getStyleByClientUrl() { return getAppUrl() + STYLE_BY_CLIENT_URL; }

    //获取logo
    public static String getShopLogoUrl() { return getAppUrl() + SHOP_LOGO_URL; }

    //获取款号LOGO
    public static String getStyleLogoUrl() { return getAppUrl() + STYLE_LOGO_URL; }

    //首页推荐商品
    public static String getHomePageRecommendUrl() { return getAppUrl() + HOME_PAGE_RECOMMEND_URL; }

    //获取消息列表
    public static String getPushMessageListUrl() { return getAppUrl() + PUSH_MESSAGE_LIST_URL; }

    //获取消息详情
    public static String getPushMessageDetailUrl() { return getAppUrl() + PUSH_MESSAGE_DETAIL_URL; }

    //获取订单消息列表
    public static String getOrderMessagesListUrl() { return getAppUrl() + ORDER_MESSAGES_LIST_URL; }

    //获取订单未读消息条数
    public static String getOrderUnreadCount() { return getAppUrl() + ORDER_UNREAD_COUNT_URL; }

    //修改订单未读状态
    public static String updateOrderReadStatus() { return getAppUrl() + UPDATE_ORDER_READ_STATUS_URL; }

    //根据城市选国家
    public static String getCountryByCityUrl() { return getAppUrl() + COUNTRY_BY_CITY_URL; }

    //申请接手
    public static String getRetrieveCommandUrl() { return getAppUrl() + RETRIEVE_COMMAND_URL; }

    //根据国家选城市
    public static String getCityByCountryUrl() { return getAppUrl() + CITY_BY_COUNTRY_URL; }

    //检查版本更新
    public static String getCheckVersionUrl() { return getAppUrl() + CHECK_VERSION; }
}
