/*
 * Stand-in for ksoap2-android's org.ksoap2.serialization.SoapObject: a named element of a SOAP body
 * with its properties in order (a text value, or a SoapObject for an element with children).
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
    public final String namespace;
    public final String name;
    public final List<String> names = new ArrayList<>();
    public final List<Object> values = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        names.add(name);
        values.add(value);
        return this;
    }

    public Object getProperty(int index) {
        return values.get(index);
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder(name).append("{");
        for (int i = 0; i < names.size(); i++) {
            s.append(names.get(i)).append("=").append(values.get(i)).append("; ");
        }
        return s.append("}").toString();
    }
}
