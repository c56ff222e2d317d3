/*
 * Scans a customer's QR code with the camera and, once the server accepts the code, opens the
 * payment-method screen with it. showLoading wires the views and builds the scanner, so it must
 * run before onResume, resumeScanning or onPause touch the scanner. A decoded code is passed to
 * ScanQrPresenter.verifyQrCode with the preview stopped. The presenter then calls back either
 * openPaymentVia, which replaces this screen, or resumeScanning, which restarts the preview for
 * another try. The static isFlash flag is shared by the flash button, the decode handler and the
 * layout choice, and onDestroy resets it.
 */
package sdei.merchant.xCash.features.home.scanQrCode;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.budiyev.android.codescanner.AutoFocusMode;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.base.PresenterActivity;
import sdei.merchant.xCash.features.home.scanQrCode.selectpaymentVia.PaymentViaActivity;
import sdei.merchant.xCash.utilsG.AppUtils;
import sdei.merchant.xCash.utilsG.PermissionHelper;

public class ScanQrCodeActivity extends PresenterActivity<ScanQrPresenter> implements ScanQrView {

    private CodeScanner scanner;

    /**
     * This is static, but it is cleared when this activity instance is destroyed, so the next one
     * starts with the flash off.
     */
    private static boolean isFlash = false;

    private ImageButton btnFlash;

    public static void start(Context context) {
        // Only opens the scanner when camera permission is already granted; otherwise nothing
        // happens here, so callers must obtain the permission first.
        boolean hasCameraPermission = PermissionHelper.getInstance().checkCameraPermission(context);
        if (hasCameraPermission)
            context.startActivity(new Intent(context, ScanQrCodeActivity.class));
    }

    @Override
    protected void initInjection() {
        setPresenter(new ScanQrPresenter());
        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        // The flash layout is chosen only when isFlash is already set at the time the layout is
        // inflated.
        return isFlash ? R.layout.activity_scan_qr_code_flash : R.layout.activity_scan_qr_code;
    }

    @Override
    public void showLoading() {
        ImageButton btnBack = findViewById(R.id.imgBtnBack);
        btnBack.setOnClickListener(v -> finish());

        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.scan_qr);

        // The cash summary in the shared toolbar layout is hidden on this screen.
        findViewById(R.id.cashViewLayout).setVisibility(View.GONE);
        CodeScannerView scannerView = findViewById(R.id.scanner_view);
        scanner = new CodeScanner(this, scannerView);
        // Safe autofocus retriggers every 1200 ms, so a code held steady is refocused about once a
        // second.
        scanner.setAutoFocusMode(AutoFocusMode.SAFE);
        scanner.setAutoFocusInterval(1200L);
        scanner.setDecodeCallback(result -> {
            AppUtils.vibrate(this);
            // Posting to the main looper keeps the flash button, scanner and presenter updates on
            // the UI thread, after a 151 ms delay that follows the vibration.
            new Handler(Looper.getMainLooper()).postDelayed(() ->
            {
                // The torch is switched off and the icon reset before the preview stops, so the
                // flash is not left on when verification succeeds.
                if (isFlash) {
                    isFlash = false;
                    scanner.setFlashEnabled(isFlash);
                    btnFlash.setImageResource(isFlash ? R.mipmap.ic_flash_off : R.mipmap.ic_flash);
                }
                // Stopping the preview prevents further decodes while the server check runs;
                // resumeScanning restarts it if the check fails.
                scanner.stopPreview();
                getPresenter().verifyQrCode(result.getText());
            }, 151);
        });

        btnFlash = findViewById(R.id.btnFlash);
        btnFlash.setOnClickListener(view -> {
            // Toggles the shared flag, the torch and the icon together; ic_flash_off is shown
            // while the torch is on.
            isFlash = !isFlash;
            scanner.setFlashEnabled(isFlash);
            btnFlash.setImageResource(isFlash ? R.mipmap.ic_flash_off : R.mipmap.ic_flash);
        });
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void openPaymentVia(String qrCode) {
        PaymentViaActivity.start(this,qrCode);
        // Finishing means backing out of the payment screen does not return to this scanner.
        finish();
    }

    @Override
    public void resumeScanning() {
        scanner.startPreview();
    }

    @Override
    protected void onPause() {
        // The camera is released on every pause and onResume starts the preview again, so leaving
        // and returning to the screen resumes scanning.
        scanner.releaseResources();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanner.startPreview();
    }

    @Override
    public void onDestroy() {
        isFlash = false;
        super.onDestroy();
    }
}
