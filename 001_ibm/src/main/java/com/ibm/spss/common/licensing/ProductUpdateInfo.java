package com.ibm.spss.common.licensing;

/**
 * The answer of the product update service, carried by LicenseManagerProductUpdateEvent.
 */
public class ProductUpdateInfo {
}
