/*
 * Scans QR codes from the live camera preview. The camera is opened in onResume and released in
 * onPause. When the preview surface exists, surfaceCreated attaches the surface and starts the
 * preview, and each frame then arrives in onPreviewFrame to be decoded with zxing. A decoded http
 * or https link opens WebViewActivity and closes this screen; other text is shown in the result
 * view while scanning continues.
 */
package com.fennorio.poemandtravel.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * 扫二维码：相机预览的每一帧交给zxing识别，网址用WebViewActivity打开，其他内容直接显示
 */
public class DecoderActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    @Bind(R.id.tb_DecoderActivity)
    Toolbar tbDecoderActivity;
    @Bind(R.id.sv_decoder_preview)
    SurfaceView svDecoderPreview;
    @Bind(R.id.tv_decoder_result)
    TextView tvDecoderResult;
    /**
     * Set in onResume and set to null in onPause.
     */
    private Camera camera;
    /**
     * One reader is reused for every preview frame.
     */
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decoder);
        ButterKnife.bind(this);
        setSupportActionBar(tbDecoderActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tbDecoderActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The surface callbacks below decide when the preview can be attached and started.
        svDecoderPreview.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        camera = Camera.open();
        camera.setPreviewCallback(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The frame callback is removed before the preview stops and the camera is released. The
        // field is then cleared.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // This uses the camera opened in onResume. If attaching the surface throws an
            // IOException, no preview starts and a message is shown instead.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            tvDecoderResult.setText("无法打开相机");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The frame is read as a brightness plane covering the full preview, cropped from 0,0 at
        // width by height and not mirrored. For a 640x480 preview, zxing reads the first 307200
        // bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
        String text;
        try {
            // HybridBinarizer turns the brightness values into black and white before QRCodeReader
            // searches them.
            text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return; // 这一帧里没有二维码，等下一帧
        }
        if (text.startsWith("http://") || text.startsWith("https://")) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", text);
            startActivity(intent);
            finish();
        } else {
            // Frames keep arriving after this, so a later successful scan overwrites the displayed
            // text.
            tvDecoderResult.setText(text);
        }
    }
}
