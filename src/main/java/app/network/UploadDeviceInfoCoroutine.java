package app.network;

import iot.ErpContext;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine that draberio.ErpEventReporter launches: it hands the shop's ERP details to
 * uploadDeviceInfoCoroutine (UploadDeviceInfoCoroutine.kt), which uploads them and tells
 * erpContext the outcome.
 */
public final class UploadDeviceInfoCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String appType;
    public final String posType;
    public final String custId;
    public final String custTypeId;
    public final String erpVersion;
    public final String erpClientType;
    public final String erpProductType;
    public final String merchantId;
    public final String erpMerchantDesc;
    public final String erpShopId;
    public final String erpShopDesc;
    public final String erpShopType;
    public final String merchantCustId;
    public final String posId;
    public final String province;
    public final String city;
    public final String rectangle;
    public final String xqBindingErpShopId;
    public final String erpCashierName;
    public final String erpCashierId;
    public final String erpXqShopId;
    public final ErpContext erpContext;
    public int label;

    public UploadDeviceInfoCoroutine(String appType, String posType, String custId, String custTypeId, String erpVersion, String erpClientType, String erpProductType, String merchantId, String erpMerchantDesc, String erpShopId, String erpShopDesc, String erpShopType, String merchantCustId, String posId, String province, String city, String rectangle, String xqBindingErpShopId, String erpCashierName, String erpCashierId, String erpXqShopId, ErpContext erpContext, Continuation<? super UploadDeviceInfoCoroutine> completion) {
        super(2, (Continuation) completion);
        this.appType = appType;
        this.posType = posType;
        this.custId = custId;
        this.custTypeId = custTypeId;
        this.erpVersion = erpVersion;
        this.erpClientType = erpClientType;
        this.erpProductType = erpProductType;
        this.merchantId = merchantId;
        this.erpMerchantDesc = erpMerchantDesc;
        this.erpShopId = erpShopId;
        this.erpShopDesc = erpShopDesc;
        this.erpShopType = erpShopType;
        this.merchantCustId = merchantCustId;
        this.posId = posId;
        this.province = province;
        this.city = city;
        this.rectangle = rectangle;
        this.xqBindingErpShopId = xqBindingErpShopId;
        this.erpCashierName = erpCashierName;
        this.erpCashierId = erpCashierId;
        this.erpXqShopId = erpXqShopId;
        this.erpContext = erpContext;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new UploadDeviceInfoCoroutine(appType, posType, custId, custTypeId, erpVersion, erpClientType, erpProductType, merchantId, erpMerchantDesc, erpShopId, erpShopDesc, erpShopType, merchantCustId, posId, province, city, rectangle, xqBindingErpShopId, erpCashierName, erpCashierId, erpXqShopId, erpContext, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((UploadDeviceInfoCoroutine) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (UploadDeviceInfoCoroutineKt.uploadDeviceInfoCoroutine(appType, posType, custId, custTypeId, erpVersion, erpClientType, erpProductType, merchantId, erpMerchantDesc, erpShopId, erpShopDesc, erpShopType, merchantCustId, posId, province, city, rectangle, xqBindingErpShopId, erpCashierName, erpCashierId, erpXqShopId, erpContext, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
