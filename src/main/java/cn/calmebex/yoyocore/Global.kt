package cn.calmebex.yoyocore

import com.welterex.common.commonutils.SpUtils

/**
 * The YoYo cloud's address, live or test, that AppUpdateModel asks for the service's latest
 * version. The tree names neither address, so each is a setting: yoyo_base_url for the live
 * cloud, yoyo_test_base_url for the test one; unset, it is empty.
 */
class Global private constructor(val baseUrl: String) {

    companion object {
        @JvmStatic
        fun newInstance(isTest: Boolean): Global =
            Global(SpUtils.getString(if (isTest) "yoyo_test_base_url" else "yoyo_base_url"))
    }
}
