/*
 * Connects the views of CameraCPHActivity's layout to the activity's fields and click handler. The
 * constructor looks up each required view under a root view and stores it in the activity. For six
 * of those views it also installs a debouncing click listener that forwards to
 * target.onViewClicked with the tapped view, so that one method tells the buttons apart by the
 * view it receives. The six clickable views are kept here as well, so that unbind can remove their
 * listeners and drop every reference, and unbind may be called only once.
 */
package com.dranonex.yqbt.activity;

import android.inputmethodservice.KeyboardView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.ocr.ui.camera.CameraView;
import com.baidu.ocr.ui.crop.CropView;
import com.dranonex.yqbt.R;

public class CameraCPHActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private CameraCPHActivity target;

    /**
     * Clickable views kept only so unbind can detach their listeners; after the cast, the activity
     * fields hold the same objects.
     */
    private View ivBackView, tvNextView, tvInputView, albumButtonView, lightButtonView, takePhotoButtonView;

    @UiThread
    public CameraCPHActivity_ViewBinding(CameraCPHActivity activity) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // window rather than only the content area.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CameraCPHActivity_ViewBinding(final CameraCPHActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // findRequiredView throws with this description in its message if the id is absent, so a
        // layout without iv_back fails here at bind time instead of later with a null field.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // All six listeners call the same onViewClicked, which must branch on the view it
        // receives, so adding a clickable view here needs a matching case in that method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field tvInput is filled from the view with id tv_cph, so renaming either side means
        // changing this lookup.
        view = Utils.findRequiredView(source, R.id.tv_cph, "field 'tvInput' and method 'onViewClicked'");
        target.tvInput = Utils.castView(view, R.id.tv_cph, "field 'tvInput'", TextView.class);
        tvInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound without a listener are only stored in the activity and get no click handling
        // from this class.
        target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", CameraView.class);
        view = Utils.findRequiredView(source, R.id.album_button, "field 'albumButton' and method 'onViewClicked'");
        target.albumButton = Utils.castView(view, R.id.album_button, "field 'albumButton'", ImageView.class);
        albumButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.light_button, "field 'lightButton' and method 'onViewClicked'");
        target.lightButton = Utils.castView(view, R.id.light_button, "field 'lightButton'", ImageView.class);
        lightButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.take_photo_button, "field 'takePhotoButton' and method 'onViewClicked'");
        target.takePhotoButton = Utils.castView(view, R.id.take_photo_button, "field 'takePhotoButton'", ImageView.class);
        takePhotoButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cropView = Utils.findRequiredViewAsType(source, R.id.crop_view, "field 'cropView'", CropView.class);
        // gvInput likewise comes from a differently named id, gv_cph.
        target.gvInput = Utils.findRequiredViewAsType(source, R.id.gv_cph, "field 'gvInput'", GridView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KeyboardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CameraCPHActivity target = this.target;
        // A second unbind finds target null and throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, any activity code that still runs sees null views and must
        // check for them.
        target.tvTitle = null;
        target.ivBack = null;
        target.tvNext = null;
        target.tvInput = null;
        target.cameraView = null;
        target.albumButton = null;
        target.lightButton = null;
        target.takePhotoButton = null;
        target.cropView = null;
        target.gvInput = null;
        target.tvContent = null;
        target.keyboardView = null;

        // Each listener reaches the activity through the captured target, so removing it breaks
        // that link from the view back to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        tvInputView.setOnClickListener(null);
        tvInputView = null;
        albumButtonView.setOnClickListener(null);
        albumButtonView = null;
        lightButtonView.setOnClickListener(null);
        lightButtonView = null;
        takePhotoButtonView.setOnClickListener(null);
        takePhotoButtonView = null;
    }
}
