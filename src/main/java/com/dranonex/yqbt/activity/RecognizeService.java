/*
 * Wraps the OCR SDK singleton: each rec method builds request parameters from a local image path
 * and hands the SDK one adapter, built by answer(), that forwards the outcome to the caller's
 * ServiceListener. recIDCard alone uses IDCardParams, asking for the front side with direction
 * detection.
 */
package com.dranonex.yqbt.activity;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import java.io.File;

/**
 * The app's OCR calls. Each answers the service's JSON string; a refused recognition answers the
 * service's error body, which the callers tell apart by its "error" fields.
 */
public class RecognizeService {

    public interface ServiceListener {
        void onResult(String result);

        void onError(String error);
    }

    public static void recGeneralBasic(String filePath, ServiceListener listener) {
        OCR.getInstance().recognizeGeneralBasic(params(filePath), answer(listener));
    }

    public static void recAccurateBasic(String filePath, ServiceListener listener) {
        OCR.getInstance().recognizeAccurateBasic(params(filePath), answer(listener));
    }

    public static void recLicensePlate(String filePath, ServiceListener listener) {
        OCR.getInstance().recognizeLicensePlate(params(filePath), answer(listener));
    }

    public static void recVehicleLicense(String filePath, ServiceListener listener) {
        OCR.getInstance().recognizeVehicleLicense(params(filePath), answer(listener));
    }

    public static void recDrivingLicense(String filePath, ServiceListener listener) {
        OCR.getInstance().recognizeDrivingLicense(params(filePath), answer(listener));
    }

    public static void recIDCard(String filePath, ServiceListener listener) {
        IDCardParams params = new IDCardParams();
        params.setImageFile(new File(filePath));
        params.setIdCardSide(IDCardParams.ID_CARD_SIDE_FRONT);
        params.setDetectDirection(true);
        // The explicit type argument makes answer produce a listener for IDCardResult, the type
        // recognizeIDCard takes.
        OCR.getInstance().recognizeIDCard(params, RecognizeService.<IDCardResult>answer(listener));
    }

    /**
     * Only the image file is set; the general, accurate, plate and licence calls add no other
     * options.
     */
    private static OcrRequestParams params(String filePath) {
        OcrRequestParams params = new OcrRequestParams();
        params.setImageFile(new File(filePath));
        return params;
    }

    /**
     * Generic so the same adapter fits every result type that extends OcrResponseResult.
     */
    private static <T extends OcrResponseResult> OnResultListener<T> answer(final ServiceListener listener) {
        return new OnResultListener<T>() {
            @Override
            public void onResult(T result) {
                listener.onResult(result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                // The error's message goes through onResult, so one callback sees both outcomes.
                listener.onResult(error.getMessage());
            }
        };
    }
}
