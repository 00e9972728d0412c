// Stand-in for IDcardQualityProcess of the Baidu OCR UI module (a native ID-card quality model, not served).
// There is no native model here: releasing it does nothing.
package com.baidu.idcardquality;

public class IDcardQualityProcess {
    private static final IDcardQualityProcess INSTANCE = new IDcardQualityProcess();

    public static IDcardQualityProcess getInstance() {
        return INSTANCE;
    }

    public void releaseModel() {
    }
}
