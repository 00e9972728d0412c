/*
 * Static helpers that point a Fresco SimpleDraweeView at an image and decide how it is drawn while
 * loading, on failure and once loaded. Most loaders build a GenericDraweeHierarchy, install it on
 * the view and then hand the view a URI. That hierarchy stretches the actual image with FIT_XY,
 * may add circle or corner rounding, and uses a drawable resource as both placeholder and failure
 * image. loadImageWidthSize instead builds a resized ImageRequest and a controller that takes over
 * from the view's old one. checkImage and getImageSize read only the header bounds of a local file
 * through BitmapFactory, without decoding pixels. No state is kept between calls.
 */
package com.dranonex.yqbt.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.application.MyApplication;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class FrescoUtils {

    public  static  void loadImageWithFile(SimpleDraweeView draweeView,String src){
        if (draweeView == null || TextUtils.isEmpty(src)){
            return;
        }
        final Uri uri = Uri.parse("file://" + src);
        int dpValue = UiUtil.dip2px(MyApplication.getInstance(), 80);
        loadImageWidthSize(draweeView,uri,dpValue,dpValue,false);
    }

    public  static  void loadImageWithUri(SimpleDraweeView draweeView,Uri uri,int imageSize){
        if (draweeView == null){
            return;
        }
        // Uses imageSize for both sides of the resize box. A null uri is caught by
        // loadImageWidthSize, which then returns without touching the view.
        loadImageWidthSize(draweeView,uri,imageSize ,imageSize,false);
    }


    /**
     * 检测是否是图片
     */
    public static boolean checkImage(String filePath) {
        // A null or empty path counts as not an image, and the file system is never touched.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        /** 先把options.inJustDecodeBounds设为true,不占内存，但能得到原始宽高 */
        option.inSampleSize = 1;
        // With inJustDecodeBounds only the header is read and no bitmap is returned, so the answer
        // comes from the out fields. BitmapFactory leaves these non-positive when the file is
        // missing or not decodable. For example, a 640x480 JPEG gives w=640 and h=480, so the
        // method returns true.
        BitmapFactory.decodeFile(filePath, option);
        int w = option.outWidth;
        int h = option.outHeight;
        if ((w > 0 && h > 0)) {
            return true;
        }
        return false;
    }

    /**
     * Returns {width, height} from the header alone, e.g. {1080, 1920} for a 1080x1920 portrait
     * photo. Unlike checkImage there is no empty-path guard. An unreadable file yields
     * non-positive entries, so check both values before dividing by or scaling with them.
     */
    public static int[] getImageSize(String filePath) {
        int[] size = new int[2];
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        /** 先把options.inJustDecodeBounds设为true,不占内存，但能得到原始宽高 */
        option.inSampleSize = 1;
        BitmapFactory.decodeFile(filePath, option);
        size[0] = option.outWidth;
        size[1] = option.outHeight;
        return size;
    }
    /**
     * @param autoPlay             autoPlay 是否自动播放Gif
     */
    public static void loadImageWidthSize(SimpleDraweeView draweeView, Uri uri, int imageWidth, int imageHeight, boolean autoPlay) {
        // A null view or uri returns early and leaves the current image unchanged.
        if (draweeView == null || uri == null) {
            return;
        }
        // ResizeOptions lets the pipeline downsample the decoded bitmap toward imageWidth x
        // imageHeight pixels. This keeps memory near the display size rather than the source size.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(imageWidth, imageHeight)).build();
        // Passing the view's current controller through setOldController lets the builder reuse it
        // instead of allocating a new one on every call, e.g. when a list row is rebound. autoPlay
        // decides whether animated images such as GIFs start by themselves.
        DraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(draweeView.getController()).setImageRequest(request).setAutoPlayAnimations(autoPlay).build();
        draweeView.setController(controller);
    }



    /**
     * 加载圆形头像
     */

    public static void loadCircleImageBySex(Context context, SimpleDraweeView draweeView, String uri, Integer sex) {
        if (context == null || draweeView == null) {
            return;
        }
        // A null code becomes 3 before the switch, because switching on a null Integer would throw
        // a NullPointerException while unboxing.
        if(null == sex){
            sex = 3;
        }
        // The loaded image is stretched to the view bounds and clipped to a circle. The
        // placeholder and failure images set below are centre-cropped instead.
        GenericDraweeHierarchyBuilder builder = GenericDraweeHierarchyBuilder.newInstance(context.getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setRoundingParams(RoundingParams.asCircle());
        GenericDraweeHierarchy hierarchy = builder.build();
        // Each branch installs ic_per_cub as both placeholder and failure image, and default
        // covers codes other than 1 to 3.
        switch (sex) {
            case 1:
                hierarchy.setPlaceholderImage(R.drawable.ic_per_cub, ScalingUtils.ScaleType.CENTER_CROP);
                hierarchy.setFailureImage(R.drawable.ic_per_cub, ScalingUtils.ScaleType.CENTER_CROP);
                break;
            case 2:
                hierarchy.setPlaceholderImage(R.drawable.ic_per_cub, ScalingUtils.ScaleType.CENTER_CROP);
                hierarchy.setFailureImage(R.drawable.ic_per_cub, ScalingUtils.ScaleType.CENTER_CROP);
                break;
            case 3:
                hierarchy.setPlaceholderImage(R.drawable.ic_per_cub, ScalingUtils.ScaleType.CENTER_CROP);
                hierarchy.setFailureImage(R.drawable.ic_per_cub, ScalingUtils.ScaleType.CENTER_CROP);
                break;
            default:
                hierarchy.setPlaceholderImage(R.drawable.ic_per_cub, ScalingUtils.ScaleType.CENTER_CROP);
                hierarchy.setFailureImage(R.drawable.ic_per_cub, ScalingUtils.ScaleType.CENTER_CROP);
                break;
        }
        // The hierarchy is installed before setImageURI, so the new placeholder and rounding are
        // in place for this load. The string uri is passed on without a null or empty check.
        draweeView.setHierarchy(hierarchy);
        draweeView.setImageURI(uri);
    }




    /**
     * 圆形绘制带占位图
     */
    public static void loadCircleImageNew(Context context, SimpleDraweeView draweeView, String uri, int resId) {
        // A negative resId returns early, while 0 is not rejected here. With a null or empty uri
        // only the hierarchy is replaced and no request is made. That branch's hierarchy has no
        // rounding params, so its placeholder is not clipped to a circle. Otherwise the circular
        // hierarchy is installed and the uri is loaded.
        if (context == null || draweeView == null || resId < 0) {
            return;
        }
        if (TextUtils.isEmpty(uri)){//不设置头像
            final GenericDraweeHierarchyBuilder builder = GenericDraweeHierarchyBuilder.newInstance(context.getResources()).setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            GenericDraweeHierarchy hierarchy = builder.build();
            hierarchy.setPlaceholderImage(resId, ScalingUtils.ScaleType.CENTER_CROP);
            hierarchy.setFailureImage(resId, ScalingUtils.ScaleType.CENTER_CROP);
            draweeView.setHierarchy(hierarchy);
        }else {//设置头像
            final GenericDraweeHierarchyBuilder builder = GenericDraweeHierarchyBuilder.newInstance(context.getResources()).setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY).setRoundingParams(RoundingParams.asCircle());
            GenericDraweeHierarchy hierarchy = builder.build();
            hierarchy.setPlaceholderImage(resId, ScalingUtils.ScaleType.CENTER_CROP);
            hierarchy.setFailureImage(resId, ScalingUtils.ScaleType.CENTER_CROP);
            draweeView.setHierarchy(hierarchy);
            draweeView.setImageURI(uri);
        }

    }

    /**
     * 普通绘制带占位图
     */
    public static void loadNormalImageNew(Context context, SimpleDraweeView draweeView, String uri, int resId) {
        // Sets up the placeholder and failure image the same way as loadCircleImageNew, but never
        // rounds them. A null uri skips the request, while an empty string is still passed to
        // setImageURI.
        if (context == null || draweeView == null || resId < 0) {
            return;
        }
        final GenericDraweeHierarchyBuilder builder = GenericDraweeHierarchyBuilder.newInstance(context.getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        GenericDraweeHierarchy hierarchy = builder.build();
        hierarchy.setPlaceholderImage(resId, ScalingUtils.ScaleType.CENTER_CROP);
        hierarchy.setFailureImage(resId, ScalingUtils.ScaleType.CENTER_CROP);
        draweeView.setHierarchy(hierarchy);
        if(uri != null)draweeView.setImageURI(uri);
    }


    /**
     * 加载圆形头像
     */

    public static void loadCircleImage(Context context, SimpleDraweeView draweeView, Uri uri, int resId) {
        // Uri overload of the circular loader. A negative resId or a null context or view returns
        // early, and the uri goes to setImageURI without a null check.
        if (context == null || draweeView == null || resId < 0) {
            return;
        }
        final GenericDraweeHierarchyBuilder builder = GenericDraweeHierarchyBuilder.newInstance(context.getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setRoundingParams(RoundingParams.asCircle());
        GenericDraweeHierarchy hierarchy = builder.build();
        hierarchy.setPlaceholderImage(resId, ScalingUtils.ScaleType.CENTER_CROP);
        hierarchy.setFailureImage(resId, ScalingUtils.ScaleType.CENTER_CROP);
        draweeView.setHierarchy(hierarchy);
        draweeView.setImageURI(uri);
    }

    /**
     * Square-edged counterpart of loadCircleImageBySex for a string uri. A null sex becomes 3 so
     * the switch can unbox it, and each branch installs ic_per_cub centre-cropped as placeholder
     * and failure image.
     */
    public static void loadNormalImageBySex(Context context, SimpleDraweeView draweeView, String uri, Integer sex) {
        if (context == null || draweeView == null) {
            return;
        }
        if(null == sex){
            sex = 3;
        }
        GenericDraweeHierarchyBuilder builder = GenericDraweeHierarchyBuilder.newInstance(context.getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        GenericDraweeHierarchy hierarchy = builder.build();
        switch (sex) {
            case 1:
                hierarchy.setPlaceholderImage(R.drawable.ic_per_cub, ScalingUtils.ScaleType.CENTER_CROP);
                hierarchy.setFailureImage(R.drawable.ic_per_cub, ScalingUtils.ScaleType.CENTER_CROP);
                break;
            case 2:
                hierarchy.setPlaceholderImage(R.drawable.ic_per_cub, ScalingUtils.ScaleType.CENTER_CROP);
                hierarchy.setFailureImage(R.drawable.ic_per_cub, ScalingUtils.ScaleType.CENTER_CROP);
                break;
            case 3:
                hierarchy.setPlaceholderImage(R.drawable.ic_per_cub, ScalingUtils.ScaleType.CENTER_CROP);
                hierarchy.setFailureImage(R.drawable.ic_per_cub, ScalingUtils.ScaleType.CENTER_CROP);
                break;
            default:
                hierarchy.setPlaceholderImage(R.drawable.ic_per_cub, ScalingUtils.ScaleType.CENTER_CROP);
                hierarchy.setFailureImage(R.drawable.ic_per_cub, ScalingUtils.ScaleType.CENTER_CROP);
                break;
        }
        draweeView.setHierarchy(hierarchy);
        draweeView.setImageURI(uri);
    }

    /**
     * Uri overload of the same loader. It has no case 3, so a null sex (replaced by 3) reaches the
     * default branch, which sets the same drawable.
     */
    public static void loadNormalImageBySex(Context context, SimpleDraweeView draweeView, Uri uri, Integer sex) {
        if (context == null || draweeView == null) {
            return;
        }
        if(null == sex){
            sex = 3;
        }
        GenericDraweeHierarchyBuilder builder = GenericDraweeHierarchyBuilder.newInstance(context.getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        GenericDraweeHierarchy hierarchy = builder.build();
        switch (sex) {
            case 1:
                hierarchy.setPlaceholderImage(R.drawable.ic_per_cub, ScalingUtils.ScaleType.CENTER_CROP);
                hierarchy.setFailureImage(R.drawable.ic_per_cub, ScalingUtils.ScaleType.CENTER_CROP);
                break;
            case 2:
                hierarchy.setPlaceholderImage(R.drawable.ic_per_cub, ScalingUtils.ScaleType.CENTER_CROP);
                hierarchy.setFailureImage(R.drawable.ic_per_cub, ScalingUtils.ScaleType.CENTER_CROP);
                break;
            default:
                hierarchy.setPlaceholderImage(R.drawable.ic_per_cub, ScalingUtils.ScaleType.CENTER_CROP);
                hierarchy.setFailureImage(R.drawable.ic_per_cub, ScalingUtils.ScaleType.CENTER_CROP);
                break;
        }
        draweeView.setHierarchy(hierarchy);
        draweeView.setImageURI(uri);
    }


    /**
     * Sets only the URI on whatever hierarchy the view already has. There are no null checks and
     * no placeholder or scaling changes here.
     */
    public static void loadNormalImage(SimpleDraweeView draweeView, String url) {
        draweeView.setImageURI(url);
    }


    /**
     * 加载圆角的
     */
    public static void loadCornerImage(Context context, SimpleDraweeView draweeView, String uri, int resId) {
        if (context == null || draweeView == null || resId < 0) {
            return;
        }
        RoundingParams params = new RoundingParams();
        params.setRoundAsCircle(false);//是否为圆形
        // Corners get a radius of 25 instead of a circle. RoundingParams takes pixels, so the
        // visible rounding varies with screen density.
        params.setCornersRadius(25);//圆角大小
        GenericDraweeHierarchyBuilder builder = GenericDraweeHierarchyBuilder.newInstance(context.getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setRoundingParams(params);
        GenericDraweeHierarchy hierarchy = builder.build();
        // Placeholder and failure images use FIT_XY here, so they are stretched to the view like
        // the loaded image rather than centre-cropped. A null uri leaves only the placeholder
        // hierarchy.
        hierarchy.setPlaceholderImage(resId, ScalingUtils.ScaleType.FIT_XY);
        hierarchy.setFailureImage(resId, ScalingUtils.ScaleType.FIT_XY);
        draweeView.setHierarchy(hierarchy);
        if (uri != null) {
            draweeView.setImageURI(uri);
        }
    }



    /**
     * 加载圆角的带边框
     */
    public static void loadBorderCornerImage(Context context, SimpleDraweeView draweeView, String uri, int resId) {
        if (context == null || draweeView == null || resId < 0) {
            return;
        }
        RoundingParams params = new RoundingParams();
        params.setRoundAsCircle(false);//是否为圆形
        // Same as loadCornerImage, plus a white border 8 pixels wide drawn along the rounded
        // outline.
        params.setBorder(Color.WHITE,8);//颜色 边框宽度
        params.setCornersRadius(25);//圆角大小
        GenericDraweeHierarchyBuilder builder = GenericDraweeHierarchyBuilder.newInstance(context.getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setRoundingParams(params);
        GenericDraweeHierarchy hierarchy = builder.build();
        hierarchy.setPlaceholderImage(resId, ScalingUtils.ScaleType.FIT_XY);
        hierarchy.setFailureImage(resId, ScalingUtils.ScaleType.FIT_XY);
        draweeView.setHierarchy(hierarchy);
        if (uri != null) {
            draweeView.setImageURI(uri);
        }
    }


    /**
     * String overload of loadCircleImage. Unlike the Uri overload, it skips setImageURI when uri
     * is null, leaving only the new hierarchy in place.
     */
    public static void loadCircleImage(Context context, SimpleDraweeView draweeView, String uri, int resId) {
        if (context == null || draweeView == null || resId < 0) {
            return;
        }
        final GenericDraweeHierarchyBuilder builder = GenericDraweeHierarchyBuilder.newInstance(context.getResources()).setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY).setRoundingParams(RoundingParams.asCircle());
        GenericDraweeHierarchy hierarchy = builder.build();
        hierarchy.setPlaceholderImage(resId, ScalingUtils.ScaleType.CENTER_CROP);
        hierarchy.setFailureImage(resId, ScalingUtils.ScaleType.CENTER_CROP);
        draweeView.setHierarchy(hierarchy);
        if (uri != null) {
            draweeView.setImageURI(uri);
        }
    }
}
