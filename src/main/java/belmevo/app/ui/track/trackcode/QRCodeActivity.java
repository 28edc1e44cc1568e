/*
 * Shows the trackNo extra as a QR code with the number as text below it, in a layout built in code
 * rather than inflated. encode asks ZXing's QRCodeWriter for a module matrix of the requested size
 * and paints each cell black or white into a square bitmap.
 */
package belmevo.app.ui.track.trackcode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import belmevo.app.R;

/**
 * Shows a tracking number as a QR code, with the number under it.
 */
public class QRCodeActivity extends AppCompatActivity {
    /**
     * The matrix is requested at size by size, so each matrix cell maps to one pixel; a request
     * for 480 yields a 480 by 480 ARGB bitmap painted pixel by pixel.
     */
    static Bitmap encode(String text, int size) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.result_qr_title);
        String trackNo = getIntent().getStringExtra("trackNo");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        ImageView code = new ImageView(this);
        TextView number = new TextView(this);
        number.setGravity(Gravity.CENTER);
        number.setText(trackNo);
        try {
            // A null extra is encoded as an empty string; if encoding throws, the image stays
            // empty and the exception message is shown as an error on the number's text view.
            code.setImageBitmap(encode(trackNo == null ? "" : trackNo, 480));
        } catch (WriterException e) {
            number.setError(e.getMessage());
        }
        layout.addView(code);
        layout.addView(number);
        setContentView(layout);
    }
}
