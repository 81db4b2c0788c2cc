package draberio;

import erp.ErpContext;

import kotlin.Lazy;
import md.i_2;

import app.network.ApiHolder;
import app.network.UploadDeviceInfoCoroutine;

import ng.s0_2;

import kotlin.jvm.internal.Intrinsics;

public final class ErpEventReporter {
    public static final Lazy reporterLazy = a4.a_2.B0(1, ReporterFactory.instance);
    public final String countText = String.valueOf(1);

    /**
     * Every String argument must be non-null and is checked before the upload starts. erpContext
     * is not checked.
     */
    public static void report(String custId, String custTypeId, String erpVersion, String erpClientType, String erpProductType, String merchantId, String erpMerchantDesc, String erpShopId, String erpShopDesc, String erpShopType, String merchantCustId, String province, String city, String rectangle, String posId, String erpCashierName, String erpCashierId, String erpXqShopId, ErpContext erpContext) {
        Intrinsics.g(custId, "custId");
        Intrinsics.g(custTypeId, "custTypeId");
        Intrinsics.g(erpVersion, "erpVersion");
        Intrinsics.g(erpClientType, "erpClientType");
        Intrinsics.g(erpProductType, "erpProductType");
        Intrinsics.g(merchantId, "merchantId");
        Intrinsics.g(erpMerchantDesc, "erpMerchantDesc");
        Intrinsics.g(erpShopId, "erpShopId");
        Intrinsics.g(erpShopDesc, "erpShopDesc");
        Intrinsics.g(erpShopType, "erpShopType");
        Intrinsics.g(merchantCustId, "merchantCustId");
        Intrinsics.g(province, "province");
        Intrinsics.g(city, "city");
        Intrinsics.g(rectangle, "rectangle");
        Intrinsics.g(posId, "posId");
        Intrinsics.g(erpCashierName, "erpCashierName");
        Intrinsics.g(erpCashierId, "erpCashierId");
        Intrinsics.g(erpXqShopId, "erpXqShopId");
        i_2 api = ApiHolder.api;
        // UploadDeviceInfoCoroutine takes posId before province, city and rectangle, unlike this
        // method's order; keep this when adding fields. The two leading constants and the empty
        // string after rectangle are fixed.
        a9.d_2.I0(s0_2.a, null, new UploadDeviceInfoCoroutine("6", "2", custId, custTypeId, erpVersion, erpClientType, erpProductType, merchantId, erpMerchantDesc, erpShopId, erpShopDesc, erpShopType, merchantCustId, posId, province, city, rectangle, "", erpCashierName, erpCashierId, erpXqShopId, erpContext, null), 3);
    }
}
