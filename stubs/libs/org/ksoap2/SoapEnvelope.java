/*
 * Stand-in for ksoap2-android's org.ksoap2.SoapEnvelope (not served by Maven Central): the request
 * (bodyOut) and the reply (bodyIn) of one SOAP call. Only the members the app calls.
 */
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER10 = 100;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public Object bodyIn;
    public Object bodyOut;

    public SoapEnvelope(int version) {
    }
}
