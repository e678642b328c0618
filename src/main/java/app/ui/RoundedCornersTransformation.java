/*
 * Glide bitmap transformation that center-crops the source to the aspect ratio of the requested
 * output and draws it with rounded corners into a pooled bitmap. The crop keeps the source's full
 * extent along one axis and cuts the other. A BitmapShader shifted to the crop's center paints a
 * round rect, and each true corner flag paints a radius-sized square over that corner. The corner
 * radius is rescaled inside transform and written back to the field.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class RoundedCornersTransformation
    implements Transformation<Bitmap> {

  /**
   * Taken from Glide in the constructor; it supplies the output bitmap and also backs the returned
   * resource.
   */
  @Nullable
  public BitmapPool bitmapPool;
  /**
   * A null radius passed to the constructor becomes 0, which draws square corners.
   */
  public float radius;
  /**
   * The corner flags default to false and are set only from outside this class.
   */
  public boolean roundTopLeft;
  public boolean roundTopRight;
  public boolean roundBottomLeft;
  public boolean roundBottomRight;

  public RoundedCornersTransformation(@Nullable Context context, @Nullable Float radius) {
    // context must be non-null; a null context throws here, before the pool lookup.
    Intrinsics.checkNotNull(context);
    BitmapPool _bitmapPool = Glide.get(context).getBitmapPool();
    this.bitmapPool = _bitmapPool;
    this.radius = radius != null ? radius.floatValue() : 0.0F;
  }

  @Override
  @NotNull
  public final Resource<Bitmap> transform(
      @NotNull Context context,
      @NotNull Resource<Bitmap> resource, int outWidth,
      int outHeight) {
    Intrinsics.checkNotNullParameter(context, "context");
    Object resourceValue = resource.get();
    Intrinsics.checkNotNullExpressionValue(resourceValue, "resource.get()");
    Bitmap source = (Bitmap) resourceValue;
    int targetWidth;
    int perfectHeight;
    int size;
    float rate;
    // Landscape output keeps the full source width and derives the height from the output ratio.
    // For example, output 200x100 with a 400x300 source gives rate 0.5 and a 400x200 crop. If that
    // height exceeds the source, the height is clamped to the source and the width is derived
    // instead.
    if (outWidth > outHeight) {
      rate = (float) outHeight / (float) outWidth;
      targetWidth = source.getWidth();
      perfectHeight = (int) (rate * (float) source.getWidth());
      if (perfectHeight > source.getHeight()) {
        perfectHeight = source.getHeight();
        targetWidth = (int) ((float) source.getHeight() * ((float) outWidth / (float) outHeight));
      }
    } else if (outWidth < outHeight) {
      rate = (float) outWidth / (float) outHeight;
      perfectHeight = source.getHeight();
      targetWidth = (int) (rate * (float) source.getHeight());
      if (targetWidth > source.getWidth()) {
        targetWidth = source.getWidth();
        perfectHeight = (int) ((float) source.getWidth() * ((float) outHeight / (float) outWidth));
      }
    } else {
      // Square output takes the source height for both sides of the crop.
      size = source.getHeight();
      perfectHeight = size;
      targetWidth = size;
    }
    // 按裁剪高度与输出高度的比例缩放圆角半径
    radius = ((float) perfectHeight / outHeight) * radius;
    BitmapPool pool = this.bitmapPool;
    Intrinsics.checkNotNull(pool);
    // Reuses a pooled bitmap of the crop size when one is available and otherwise allocates a new
    // one. ARGB_8888 keeps the area cut off at the corners transparent.
    Bitmap result = pool.get(targetWidth, perfectHeight, Bitmap.Config.ARGB_8888);
    if (result == null) {
      result = Bitmap.createBitmap(targetWidth, perfectHeight, Bitmap.Config.ARGB_8888);
    }

    Intrinsics.checkNotNull(result);
    Canvas canvas = new Canvas(result);
    Paint renderCanvas = new Paint();
    Shader.TileMode tileMode = Shader.TileMode.CLAMP;
    Shader shader = new BitmapShader(source, tileMode, tileMode);

    // These offsets center the crop. A 400x300 source cropped to 400x200 gives dx 0 and dy 50, so
    // the shader reads source rows 50 to 249.
    int dx = (source.getWidth() - targetWidth) / 2;
    int dy = (source.getHeight() - perfectHeight) / 2;
    if (dx != 0 || dy != 0) {
      // compose matrix
      Matrix matrix = new Matrix();
      matrix.setTranslate(-dx, -dy);
      shader.setLocalMatrix(matrix);
    }

    renderCanvas.setShader(shader);
    renderCanvas.setAntiAlias(true);

    //绘制圆角rect
    RectF rectF = new RectF(0.0F, 0.0F,
        (float) canvas.getWidth(), (float) canvas.getHeight());
    float cornerRadius = radius;
    canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, renderCanvas);

    cornerRadius = radius;
    canvas.drawRect(cornerRadius, cornerRadius, cornerRadius, cornerRadius, renderCanvas);

    // Each enabled flag paints a radius-sized square of the image over its corner, which fills the
    // rounded cut back in and leaves that corner square.
    if (roundTopLeft) {
      cornerRadius = radius;
      canvas.drawRect(
          0.0F,
          0.0F,
          cornerRadius,
          cornerRadius,
          renderCanvas
      );
    }

    if (roundTopRight) {
      float width = (float) canvas.getWidth();
      cornerRadius = radius;
      canvas.drawRect(
          width - cornerRadius,
          0.0F,
          width,
          cornerRadius,
          renderCanvas
      );
    }

    if (this.roundBottomLeft) {
      float height = (float) canvas.getHeight();
      float bottomRadius = radius;
      canvas.drawRect(0.0F, height - bottomRadius, bottomRadius, (float) canvas.getHeight(),
          renderCanvas);
    }

    if (roundBottomRight) {
      canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(),
          renderCanvas);
    }

    BitmapPool resultPool = this.bitmapPool;
    Intrinsics.checkNotNull(resultPool);
    // Wrapping the result with the pool lets Glide return the bitmap to the pool when the resource
    // is released.
    BitmapResource bitmapResource = BitmapResource.obtain(result, resultPool);
    Intrinsics.checkNotNull(bitmapResource);
    return bitmapResource;
  }

  @Override
  public final void updateDiskCacheKey(@NotNull MessageDigest messageDigest) {
    Intrinsics.checkNotNullParameter(messageDigest, "messageDigest");
  }
}
