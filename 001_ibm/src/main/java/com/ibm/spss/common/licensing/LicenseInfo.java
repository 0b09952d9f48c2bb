package com.ibm.spss.common.licensing;

/**
 * The licence state of one feature, as the licence server answered for it.
 */
public class LicenseInfo {

    /**
     * UNKNOWN when no answer could be read, NOT_LICENSED when the server refused the feature.
     */
    public enum LicenseStatus {
        UNKNOWN,
        LICENSED,
        NOT_LICENSED
    }

    private final LicenseStatus status;

    public LicenseInfo(LicenseStatus status) {
        this.status = status;
    }

    /**
     * Only LICENSED counts. UNKNOWN, NOT_LICENSED and a null status all read as not licensed.
     */
    public boolean isLicensed() {
        return status == LicenseStatus.LICENSED;
    }

    public LicenseStatus getLicenseStatus() {
        return status;
    }
}
