package com.mitator.saas.fresh.sdk;

import com.mitator.saas.fresh.domain.ProductVersion;
import com.mitator.saas.fresh.domain.commodity.CommodityReq;
import com.mitator.saas.fresh.domain.commodity.CommodityResp;
import com.mitator.saas.fresh.domain.modelupdate.LatestVersionDTO;
import com.mitator.saas.fresh.domain.modelupdate.UpgModelradeRecordVO;
import com.mitator.saas.fresh.response.GeneralResponse;
import com.mitator.saas.fresh.response.LicenseNoBean;
import com.mitator.saas.fresh.vm.AndroidDeviceVM;
import com.mitator.saas.fresh.vm.AppUpdatedRecordVM;

import java.util.List;

import qg.d0_2;

import qh.b_2;

import th.a_2;
import th.f_2;
import th.i_2;
import th.k_2;
import th.o_2;
import th.p_2;
import th.s_2;
import th.t_2;

public interface FreshSaasService {

    /**
     * 激活
     */
    @o_2("/license/v2/android/activate")
    b_2<GeneralResponse<String>> activate(@a_2 AndroidDeviceVM androidDeviceVM, @i_2("Authorization") String auth);

    /**
     * 试用
     */
    @o_2("/license/v2/android/trial")
    b_2<GeneralResponse<String>> trial(@a_2 AndroidDeviceVM androidDeviceVM, @i_2("Authorization") String auth);

    @f_2("/account/jwt/{storeNo}")
    b_2<com.mitator.saas.fresh.response.GeneralResponse<String>> getMQTTPassword(@s_2("storeNo") String storeNo, @i_2("Authorization") String auth);

    @o_2("/license/v1/android/check")
    b_2<GeneralResponse<Long>> check(@a_2 AndroidDeviceVM androidDeviceVM, @i_2("Authorization") String auth);

    @o_2("/account/v1/commodity")
    b_2<GeneralResponse<Void>> uploadProduct(@a_2 List<CommodityReq> commodities, @i_2("Authorization") String auth);

    @f_2("/account/v1/commodity/all/{storeNo}/{from}")
    b_2<GeneralResponse<List<CommodityResp>>> fetchProduct(@s_2("storeNo") String storeNo, @s_2("from") Long from, @i_2("Authorization") String auth);

    @p_2("/account/v1/commodity/stop/selling")
    b_2<GeneralResponse<Void>> setProductSelling(@t_2("storeNo") String storeNo,
                                                 @t_2("plu") String plu,
                                                 @t_2("endLastModifiedDate") String endLastModifiedDate,
                                                 @t_2("saleFlag") int saleFlag,
                                                 @i_2("Authorization") String auth);

    @f_2("license/license/item/{licenseNo}")
    b_2<GeneralResponse<LicenseNoBean>> getLicenseNo(@s_2("licenseNo") String licenseNo,
                                                     @i_2("Authorization") String auth);
    @o_2("/account/oauth/token")
    b_2<d0_2> token(@t_2("grant_type") String grantType, @i_2("Authorization") String auth);

    @o_2("/license/v1/android/deactivate")
    b_2<GeneralResponse<Void>> deactivate(@a_2 AndroidDeviceVM androidDeviceVM, @i_2("Authorization") String auth);

    @o_2("/software/v1/versions/history")
    b_2<GeneralResponse<Void>> createUpdateHistory(@a_2 AppUpdatedRecordVM updateHistoryRequest, @i_2("Authorization") String auth);

    @o_2("/model-share/v1/upgrade/record")
    b_2<GeneralResponse<Void>> addModelUpgradeRecord(@a_2 UpgModelradeRecordVO updateHistoryRequest, @i_2("Authorization") String auth);

    @f_2("/software/product/config")
    b_2<d0_2> getProductConfig(@t_2("storeNo") String storeNo,
                               @t_2("optionType") String type,
                               @i_2("Authorization") String auth);

    @f_2("/software/v1/versions/latest")
    b_2<GeneralResponse<ProductVersion>> getLatestVersion(@t_2("majorVersion") Integer majorVersion,
                                                          @t_2("minorVersion") Integer minorVersion,
                                                          @t_2("buildNumber") Integer buildNumber,
                                                          @t_2("deviceNo") String deviceNo,
                                                          @t_2("productNo") String productNo,
                                                          @i_2("Authorization") String auth);

    @f_2("/software/v1/versions/{id}/download-url")
    b_2<GeneralResponse<String>> getDownloadProgramUrl(@s_2("id") Long id, @i_2("Authorization") String auth);

    @f_2("/model-share/v1/version")
    b_2<GeneralResponse<LatestVersionDTO>> getLatestModelVersion(@t_2("deviceNo") String deviceNo, @t_2("version") String version,@t_2("platform") String platform,  @i_2("Authorization") String auth);

    @f_2("account/jwt/d/{licenseNo}")
    @k_2({"Content-Type: application/json", "charset:UTF-8", "Url:url"})
    b_2<com.mitator.saas.fresh.response.GeneralResponse<String>> getMqttToken(@s_2("licenseNo") String licenseNo, @i_2("Authorization") String auth);
}
