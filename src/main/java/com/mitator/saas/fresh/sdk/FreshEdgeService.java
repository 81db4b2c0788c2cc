package com.mitator.saas.fresh.sdk;

import com.mitator.saas.fresh.domain.edge.EdgeAppUpdateRecordResponse;
import com.mitator.saas.fresh.domain.edge.EdgeAppUpdatedRecordRequest;
import com.mitator.saas.fresh.domain.edge.EdgeProductBean;
import com.mitator.saas.fresh.domain.edge.EdgeProductVersionResponse;
import com.mitator.saas.fresh.domain.edge.EdgeRecognizeResponseBean;
import com.mitator.saas.fresh.response.GeneralResponse;

import java.util.List;

import qg.b0_2;
import qg.d0_2;
import qg.u_2;

import qh.b_2;

import th.a_2;
import th.f_2;
import th.i_2;
import th.l_2;
import th.o_2;
import th.q_2;
import th.s_2;
import th.t_2;

public interface FreshEdgeService {
    @l_2
    @o_2("/fresh/api/v2/recognize")
    b_2<GeneralResponse<EdgeRecognizeResponseBean>> recognize(@q_2 u_2.c_2 file, @t_2("topK") int topK, @t_2("licenseNo") String licenseNo, @i_2("Authorization") String auth);

    @l_2
    @o_2("/fresh/api/v3/recognize")
    b_2<GeneralResponse<EdgeRecognizeResponseBean>> recognizeV3(@q_2 u_2.c_2 file, @t_2("topK") int topK, @t_2("licenseNo") String licenseNo, @t_2("taskStatus") int taskStatus, @i_2("Authorization") String auth);

    @f_2("/fresh/api/v2/finish/tasks")
    b_2<GeneralResponse<Void>> tasks(@t_2("licenseNo") String licenseNo, @i_2("Authorization") String auth);

    @o_2("/oauth/token")
    b_2<d0_2> token(@t_2("grant_type") String grantType, @i_2("Authorization") String auth);

    @o_2("/fresh/api/v2/feedback/{requestId}")
    b_2<GeneralResponse<Void>> feedback(@s_2("requestId") String requestId, @a_2 b0_2 feedbackBody, @i_2("Authorization") String auth);

    @o_2("/sfy-software/v1/versions/history")
    b_2<GeneralResponse<EdgeAppUpdateRecordResponse>> createUpdateHistory(@a_2 EdgeAppUpdatedRecordRequest request, @i_2("Authorization") String auth);

    @f_2("/sfy-software/v1/versions/{id}/download")
    b_2<GeneralResponse<String>> getDownloadProgramUrl(@s_2("id") Long id, @i_2("Authorization") String auth);

    @f_2("/fresh/api/v2/products")
    b_2<GeneralResponse<List<EdgeProductBean>>> getAllProducts(@t_2("from") Long from, @i_2("Authorization") String auth);

    @f_2("/sfy-software/v1/versions/latest")
    b_2<GeneralResponse<EdgeProductVersionResponse>> getLatestVersion(@t_2("majorVersion") Integer majorVersion,
                                                                      @t_2("minorVersion") Integer minorVersion,
                                                                      @t_2("buildNumber") Integer buildNumber,
                                                                      @t_2("deviceNo") String deviceNo,
                                                                      @t_2("productNo") String productNo,
                                                                      @t_2("clientIp") String clientIp,
                                                                      @t_2("licenseNo") String licenseNo,
                                                                      @i_2("Authorization") String auth);
}
