package app.common.util.text.check.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.lucky.dog.core.resources.drawable.GradientConfig;

public class StringChecks {

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * The text as a picture: a dark outline, a soft shadow and a top-to-bottom gradient fill. The
     * outline and shadow are given in hundredths of the text size.
     */
    public static Drawable createGradientDrawable(Context context, GradientConfig config) {
        float density = context.getResources().getDisplayMetrics().density;
        float size = config.textSize * density;
        float outline = size * config.outlineWidth / 100;
        float shadow = size * config.shadowRadius / 100;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(size);
        paint.setFakeBoldText(true);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float pad = outline + shadow;
        int width = (int) Math.ceil(paint.measureText(config.text) + 2 * pad);
        int height = (int) Math.ceil(metrics.descent - metrics.ascent + 2 * pad);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float baseline = pad - metrics.ascent;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(outline);
        paint.setColor(Color.rgb(90, 50, 0));
        paint.setShadowLayer(shadow, 0, shadow / 3, Color.argb(128, 0, 0, 0));
        canvas.drawText(config.text, pad, baseline, paint);
        paint.clearShadowLayer();
        paint.setStyle(Paint.Style.FILL);
        int[] colors = new int[config.colors.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.parseColor(config.colors[i]);
        }
        paint.setShader(new LinearGradient(0, pad, 0, height - pad, colors, null, Shader.TileMode.CLAMP));
        canvas.drawText(config.text, pad, baseline, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
