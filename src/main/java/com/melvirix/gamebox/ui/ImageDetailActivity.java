/*
 * Full-screen horizontal image pager: a RecyclerView with a PagerSnapHelper stops on one picture
 * per page, and tapping a picture closes the activity. The picture list does not come through the
 * intent but from the "pics" channel of LiveEventBus. Each time a list is observed, the adapter's
 * data is replaced and the view scrolls to the intent's "position" extra, which defaults to 0.
 * Each page loads its URL as a bitmap with Glide, scales it down if either side exceeds 8192
 * pixels, then picks fit-center or a center-crop shifted through reflection on PhotoViewAttacher's
 * base matrix.
 */
package com.melvirix.gamebox.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.imageselector.utils.ImageUtil;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.ActivityImageDetailBinding;
import com.melvirix.gamebox.domain.ImageBean;
import com.melvirix.gamebox.util.LiveEventBus;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class ImageDetailActivity extends BaseDataBindingActivity<ActivityImageDetailBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_detail;
    }

    @Override
    protected void init() {
        // Starts with no data; the list arrives later through the event bus below.
        PicAdapter picAdapter = new PicAdapter(null);
        // R.id.iv is registered as a child-click view in PicAdapter, so a tap on the image itself
        // finishes the activity.
        picAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            finish();
        });
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.rv.setAdapter(picAdapter);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // Snapping makes each fling stop on exactly one full-width image, which gives pager
        // behaviour.
        snapHelper.attachToRecyclerView(mBinding.rv);
        // The activity is the lifecycle owner for this observer; the raw List class means the
        // elements are used as ImageBean without any check.
        LiveEventBus.get().with("pics", List.class).observe(this, pics -> {
            picAdapter.setNewInstance(pics);
            // Read again on every emission, so each new list scrolls back to the same starting
            // position.
            int position = getIntent().getIntExtra("position", 0);
            mBinding.rv.smoothScrollToPosition(position);
        });
    }

    class PicAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

        public PicAdapter(@Nullable List<ImageBean> data) {
            super(R.layout.item_image_detail, data);
            addChildClickViewIds(R.id.iv);
        }

        @Override
        protected void convert(BaseViewHolder helper, ImageBean item) {
            PhotoView imageView = helper.getView(R.id.iv);
            // SimpleTarget receives the decoded bitmap instead of Glide placing it in the view, so
            // the size check and scale type can be applied first.
            Glide.with(mContext).asBitmap().load(item.getUrl()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    int width = resource.getWidth();
                    int height = resource.getHeight();
                    // A bitmap wider or taller than 8192 pixels is passed through
                    // ImageUtil.zoomBitmap with an 8192 by 8192 bound before display.
                    if ( width > 8192 || height > 8192 ) {
                        Bitmap bitmap = ImageUtil.zoomBitmap(resource, 8192, 8192);
                        setBitmap(imageView, bitmap);

                    } else {
                        setBitmap(imageView, resource);
                    }
                }
            });


        }

        private void setBitmap(PhotoView imageView, Bitmap bitmap) {
            imageView.setImageBitmap(bitmap);
            if (bitmap != null) {
                int bw = bitmap.getWidth();
                int bh = bitmap.getHeight();
                int iw = imageView.getWidth();
                int ih = imageView.getHeight();
                // If the view has not been laid out yet or the bitmap is empty, the scale type is
                // left unchanged and no offset is applied.
                if (bw == 0 || bh == 0 || iw == 0 || ih == 0) {
                    return;
                }
                // 如果长图超过屏幕高度，则按centerCrop展示
                if (bh * 1f / bw > ih * 1f / iw) {
                    // Compares aspect ratios: for example, a 1000x4000 bitmap (ratio 4) in a
                    // 1080x1920 view (ratio about 1.78) takes this branch.
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Height of the bitmap once scaled to the view's width; with the example
                    // above, 4000 * 1080 / 1000 = 4320.
                    float scale = bh * 1f * iw / bw;
                    // Half of the overflow, (4320 - 1920) / 2 = 1200, which is how far center crop
                    // pushes the image's top above the view.
                    float offsetY = (scale - ih) / 2;
                    // Moving the image down by that amount lines up the top of the long image with
                    // the top of the view instead of centring it.
                    adjustOffset(imageView, offsetY);
                } else {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            }
        }

        /**
         * PhotoViewAttacher默认图片是居中显示，有些case下我们想偏移处理
         */
        private void adjustOffset(PhotoView photoView, float offsetY) {
            PhotoViewAttacher photoViewAttacher = photoView.getAttacher();
            //利用反射修改基础矩阵并重置
            try {
                //当前基础矩阵
                Field baseField = PhotoViewAttacher.class.getDeclaredField("mBaseMatrix");
                baseField.setAccessible(true);
                // This is the attacher's own Matrix object, so translating it changes the
                // attacher's state directly.
                Matrix baseMatrix = (Matrix) baseField.get(photoViewAttacher);
                //纵向平移基础矩阵
                baseMatrix.postTranslate(0, offsetY);
                // resetMatrix is private, and it is invoked so that the translated base matrix is
                // applied to the displayed image.
                Method resetMatrix = PhotoViewAttacher.class.getDeclaredMethod("resetMatrix");
                resetMatrix.setAccessible(true);
                resetMatrix.invoke(photoViewAttacher);
            } catch (Exception e) {
                // Any reflection failure is only printed; the image then stays center-cropped
                // without the offset.
                e.printStackTrace();
            }
        }
    }


}
