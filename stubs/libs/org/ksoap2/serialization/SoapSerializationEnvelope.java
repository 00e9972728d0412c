/*
 * Stand-in for ksoap2-android's org.ksoap2.serialization.SoapSerializationEnvelope: writes the
 * request as a SOAP 1.1 envelope and reads the reply's body into bodyIn (kxml2 does the XML).
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /** .NET services want the parameters in the method's namespace. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    public void write(XmlSerializer out) throws IOException {
        SoapObject request = (SoapObject) bodyOut;
        out.startDocument("UTF-8", null);
        out.setPrefix("v", ENV);
        out.startTag(ENV, "Envelope");
        out.startTag(ENV, "Body");
        out.setPrefix(dotNet ? "" : "n0", request.namespace);
        out.startTag(request.namespace, request.name);
        for (int i = 0; i < request.names.size(); i++) {
            String ns = dotNet ? request.namespace : "";
            out.startTag(ns, request.names.get(i));
            Object value = request.values.get(i);
            out.text(value == null ? "" : value.toString());
            out.endTag(ns, request.names.get(i));
        }
        out.endTag(request.namespace, request.name);
        out.endTag(ENV, "Body");
        out.endTag(ENV, "Envelope");
        out.endDocument();
    }

    /** Reads the first element inside the envelope's Body into bodyIn. */
    public void parse(XmlPullParser in) throws IOException, XmlPullParserException {
        in.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        while (in.next() != XmlPullParser.END_DOCUMENT) {
            if (in.getEventType() == XmlPullParser.START_TAG && "Body".equals(in.getName()) && ENV.equals(in.getNamespace())) {
                if (in.nextTag() == XmlPullParser.START_TAG) {
                    bodyIn = element(in);
                }
                return;
            }
        }
    }

    /** An element with child elements becomes a SoapObject, one with only text its text. */
    private static Object element(XmlPullParser in) throws IOException, XmlPullParserException {
        SoapObject object = new SoapObject(in.getNamespace(), in.getName());
        StringBuilder text = new StringBuilder();
        boolean children = false;
        while (in.next() != XmlPullParser.END_TAG) {
            if (in.getEventType() == XmlPullParser.START_TAG) {
                children = true;
                String name = in.getName();
                object.addProperty(name, element(in));
            } else if (in.getEventType() == XmlPullParser.TEXT) {
                text.append(in.getText());
            }
        }
        return children ? object : text.toString();
    }
}
