/*
 * Distinct codes that SoapRequest puts in the reply Message's what field, one per request method.
 */
package com.dranonex.yqbt.http.soapHttp;

public class SoapRequestCmd {
    public static final int login = 1;
    public static final int update = 2;
    public static final int addCustomers = 3;
    public static final int getMyWordModel = 5;
    public static final int getSystemWordModel = 6;
    public static final int deleteMyWordModel = 7;
}
