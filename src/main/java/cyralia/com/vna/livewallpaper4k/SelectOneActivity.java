/*
 * Shows one wallpaper and acts on it. onCreate reads the MainModel from the intent and has Picasso
 * load its image into the view asynchronously. Both buttons then work from the bitmap the view
 * holds, so they depend on that load having finished. Setting passes the bitmap to
 * WallpaperManager. Saving first checks write-storage permission, then either saves at once or
 * requests the permission and saves from the permission callback. Any exception in either action
 * goes to onError, which logs it and shows a failure toast.
 */
package cyralia.com.vna.livewallpaper4k;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import cyralia.com.vna.model.MainModel;

import java.io.File;
import java.io.FileOutputStream;

import static cyralia.com.vna.common.VariableCommon.FOLDER_SAVE;
import static cyralia.com.vna.common.VariableCommon.LOG_TAG;
import static cyralia.com.vna.common.VariableCommon.REQUEST_PERMISSION;
import static cyralia.com.vna.common.VariableCommon.VNA_DATA;
import static cyralia.com.vna.common.VariableCommon.VNA_OBJ;

/**
 * The detail screen of the "Trend Wallpapers" tab: shows the selected wallpaper, sets it as the
 * device's wallpaper, or saves it into FOLDER_SAVE. The other tabs' Select activities extend it.
 */
public class SelectOneActivity extends Activity implements View.OnClickListener {

    private ImageView mImgSelect;
    private MainModel mWallpaper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);

        Bundle bundleSelect = getIntent().getBundleExtra(VNA_DATA);
        // Precondition: the intent holds a VNA_DATA bundle with a MainModel under VNA_OBJ; if
        // either is absent, this line or the Picasso call fails with a null reference.
        mWallpaper = (MainModel) bundleSelect.getSerializable(VNA_OBJ);

        mImgSelect = findViewById(R.id.img_select);
        Picasso.with(this).load(mWallpaper.getImgMain()).into(mImgSelect);

        findViewById(R.id.btn_set_wallpaper).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons get this listener, so any other id is the save button.
        if (v.getId() == R.id.btn_set_wallpaper) {
            onSetWallpaper();
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            onSaveWallpaper();
        } else {
            // The save waits for the user's answer in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION) {
            return;
        }
        // An empty result array, as when the request is cancelled, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onSaveWallpaper();
        } else {
            Toast.makeText(this, R.string.msg_permission_denied, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The shown image, once Picasso has put it in the view.
     */
    private Bitmap getShownBitmap() {
        // If the drawable is null or not yet a BitmapDrawable, this throws; both callers catch it
        // and report through onError.
        return ((BitmapDrawable) mImgSelect.getDrawable()).getBitmap();
    }

    private void onSetWallpaper() {
        try {
            WallpaperManager.getInstance(this).setBitmap(getShownBitmap());
            Toast.makeText(this, R.string.msg_wallpaper_set, Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            onError(ex);
        }
    }

    private void onSaveWallpaper() {
        try {
            File folderSave = new File(Environment.getExternalStorageDirectory(), FOLDER_SAVE);
            folderSave.mkdirs();
            File fileSave = new File(folderSave, Uri.parse(mWallpaper.getImgMain()).getLastPathSegment());
            Bitmap bitmap = getShownBitmap();
            FileOutputStream outputStream = new FileOutputStream(fileSave);
            try {
                // The quality 100 has no effect for lossless PNG.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            } finally {
                outputStream.close();
            }
            Toast.makeText(this, getString(R.string.msg_wallpaper_saved, fileSave.getPath()),
                    Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            onError(ex);
        }
    }

    private void onError(Exception ex) {
        Log.e(LOG_TAG, "Wallpaper action failed", ex);
        Toast.makeText(this, R.string.msg_failed, Toast.LENGTH_SHORT).show();
    }
}
