/*
 * Starts a background upload of device and ERP store details. report checks every string argument
 * for null, throwing and naming the offending parameter; erpContext is not checked. It then
 * launches an UploadDeviceInfoCoroutine on GlobalScope and returns at once. The caller gets no
 * result and no failure from the upload. reporterLazy builds one shared ErpEventReporter on first
 * access, under synchronization, through ReporterFactory.
 */
package draberio;

import iot.ErpContext;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;

import app.network.ApiHolder;
import app.network.UploadDeviceInfoCoroutine;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import kotlin.jvm.internal.Intrinsics;

public final class ErpEventReporter {
    public static final Lazy reporterLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ReporterFactory.instance);
    public final String countText = String.valueOf(1);

    public static void report(String custId, String custTypeId, String erpVersion, String erpClientType, String erpProductType, String merchantId, String erpMerchantDesc, String erpShopId, String erpShopDesc, String erpShopType, String merchantCustId, String province, String city, String rectangle, String posId, String erpCashierName, String erpCashierId, String erpXqShopId, ErpContext erpContext) {
        Intrinsics.checkNotNullParameter(custId, "custId");
        Intrinsics.checkNotNullParameter(custTypeId, "custTypeId");
        Intrinsics.checkNotNullParameter(erpVersion, "erpVersion");
        Intrinsics.checkNotNullParameter(erpClientType, "erpClientType");
        Intrinsics.checkNotNullParameter(erpProductType, "erpProductType");
        Intrinsics.checkNotNullParameter(merchantId, "merchantId");
        Intrinsics.checkNotNullParameter(erpMerchantDesc, "erpMerchantDesc");
        Intrinsics.checkNotNullParameter(erpShopId, "erpShopId");
        Intrinsics.checkNotNullParameter(erpShopDesc, "erpShopDesc");
        Intrinsics.checkNotNullParameter(erpShopType, "erpShopType");
        Intrinsics.checkNotNullParameter(merchantCustId, "merchantCustId");
        Intrinsics.checkNotNullParameter(province, "province");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(rectangle, "rectangle");
        Intrinsics.checkNotNullParameter(posId, "posId");
        Intrinsics.checkNotNullParameter(erpCashierName, "erpCashierName");
        Intrinsics.checkNotNullParameter(erpCashierId, "erpCashierId");
        Intrinsics.checkNotNullParameter(erpXqShopId, "erpXqShopId");
        Lazy api = ApiHolder.api;
        // EmptyCoroutineContext on GlobalScope runs the coroutine on Dispatchers.Default. The
        // constructor is positional: it takes fixed "6" and "2" first, then posId before province,
        // city and rectangle, then an empty string. That order differs from report's own parameter
        // order, so any change must keep each value in its slot.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadDeviceInfoCoroutine("6", "2", custId, custTypeId, erpVersion, erpClientType, erpProductType, merchantId, erpMerchantDesc, erpShopId, erpShopDesc, erpShopType, merchantCustId, posId, province, city, rectangle, "", erpCashierName, erpCashierId, erpXqShopId, erpContext, null));
    }
}
