// Stand-in for AMap's GeocodeResult (com.amap.api.services.geocoder): a forward geocode's answer, never made here.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
