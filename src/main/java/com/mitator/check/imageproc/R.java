package com.mitator.check.imageproc;

public final class R {
    private R(){}

    public static final class string {
        public static final int core_error_msg_already_deactivated=2131755297;
        public static final int core_error_msg_busy=2131755298;
        public static final int core_error_msg_activate_failed=2131755296;
        public static final int core_error_msg_deactivate_failed=2131755299;
        public static final int core_error_msg_invalid_date=2131755300;
        public static final int core_error_msg_invalid_device=2131755301;
        public static final int core_error_msg_no_license=2131755302;
        public static final int core_error_msg_not_activate=2131755303;
        public static final int core_error_msg_param_error=2131755304;
        public static final int core_error_msg_success=2131755305;
        public static final int core_error_msg_success_trial=2131755306;
        public static final int core_error_msg_unknown=2131755307;

        public static final int sf_saas_error_info_deactivate=2131756745;
        public static final int sf_sdk_msg_invalid_serial = 2131756795;

        private string(){}
    }
}
