/*
 * Lets the user replace their avatar: the current image URL from the "headimage" extra is loaded
 * with Glide, then a new picture comes from the camera or the gallery, is cropped square by UCrop
 * into the cache directory, compressed, and uploaded when Done is tapped. Control runs from the
 * camera or album button through a runtime permission check, startActivityForResult,
 * onActivityResult and startCropActivity, then back through onActivityResult to handleCropResult.
 * That method hands the crop to the listener set in initView and sets isCutPhoto, which decides
 * whether Done uploads or only closes. After an upload the returned URL is posted on RxBus as
 * EVENT_1001. The activity registers on RxBus in onCreate, unregisters in onDestroy, and finishes
 * on EVENT_1002.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.kevin.crop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.FileUtils;
import tlz.com.app.ericdress.common.utils.LogUtils;
import tlz.com.app.ericdress.common.utils.PictureUtil;
import tlz.com.app.ericdress.custom.Ex.CircleImageViewEx;
import tlz.com.app.ericdress.helper.Assistant;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.dialog.LoadingDialogFragment;
import tlz.com.app.ericdress.utils.AppUtil;
import tlz.com.app.ericdress.utils.LogUtil;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class HeadActivity extends BaseActivity implements View.OnClickListener {
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int GALLERY_REQUEST_CODE = 0;
    /**
     * FileProvider content URI for mTempPhotoPath, given to the camera app as EXTRA_OUTPUT.
     */
    private Uri imageUri;
    /**
     * Crop output, cropImage.jpeg in the cache directory; the same file is written by every crop.
     */
    private Uri mDestinationUri;
    /**
     * Camera output path; the timestamp is taken once in initView, so every shot in one session
     * writes the same file. It is deleted after each crop result or crop error.
     */
    private String mTempPhotoPath;
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    private CircleImageViewEx circleImageViewEx;
    private ImageView done;
    private TextView album;
    private TextView camera;
    private TextView cancel;
    private AlertDialog mAlertDialog;
    private OnPictureSelectedListener mOnPictureSelectedListener;
    public String imagepath;
    public String compressedImagePath;
    /**
     * Fixed compression target; every compressImage call writes this one file.
     */
    private String mTempCompressPath;
    private String headimage;
    /**
     * Becomes true only after a crop result reaches the listener; Done uploads only then and
     * otherwise just closes.
     */
    private boolean isCutPhoto = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        com.google.firebase.perf.metrics.AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.HeadActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head);
        initView();
        getIntentDataAndInit();
        // Lets onEvent receive RxInfo posts; paired with the unregister in onDestroy.
        RxBus.register(this);
        EventUtil.pushScreenEvent("setting_head");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.unregister(this);
    }

    @Subscribe
    public void onEvent(RxInfo type) {
        if (type.getType() == RxInfo.EVENT_1002) {
            finish();
        }
    }

    private void getIntentDataAndInit() {
        Intent intent = getIntent();
        if (intent != null) {
            // If there is no intent, headimage stays null and Glide is given a null model.
            headimage = getIntent().getStringExtra("headimage");
        }
        Glide.with(this)
                .load(headimage)
                .asBitmap()
                .placeholder(R.mipmap.default_headimg)
                .into(new SimpleTarget<Bitmap>(400,400) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                        circleImageViewEx.setImageBitmap(resource);
                    }
                });
    }

    private void initView() {
        //指定拍照照片保存路径，SD卡temp文件夹，文件名最好以时间做名称
        this.mDestinationUri = Uri.fromFile(new File(this.getCacheDir(), "cropImage.jpeg"));
        this.mTempPhotoPath = Environment.getExternalStorageDirectory() + "/" + "temp" + "/" + System.currentTimeMillis() + ".jpg";
        File phone = new File(mTempPhotoPath);
        // The temp directory is created up front so the camera app can write the photo into it.
        if (!phone.getParentFile().exists()){
            phone.getParentFile().mkdirs();
        }
        // The authority is the package name plus ".fileprovider"; FileProvider.getUriForFile
        // throws unless a provider with that authority is declared.
        imageUri = FileProvider.getUriForFile(this, AppUtil.getPackageName()+".fileprovider", phone);
        mTempCompressPath = Environment.getExternalStorageDirectory() + File.separator + "compressImage.jpeg";

        this.circleImageViewEx = (CircleImageViewEx) findViewById(R.id.civ_head);
        this.done = (ImageView) findViewById(R.id.iv_head_done);
        this.camera = (TextView) findViewById(R.id.tv_head_camera);
        this.album = (TextView) findViewById(R.id.tv_head_album);
        this.cancel = (TextView) findViewById(R.id.tv_head_cancel);
        this.done.setOnClickListener(this);
        this.camera.setOnClickListener(this);
        this.album.setOnClickListener(this);
        this.cancel.setOnClickListener(this);
        // After a crop, show the bitmap at once and keep a compressed copy path in compressedImagePath.
        setOnPictureSelectedListener(new OnPictureSelectedListener() {
            @Override
            public void onPictureSelected(Uri fileUri, Bitmap bitmap) {
                circleImageViewEx.setImageBitmap(bitmap);
                // getEncodedPath followed by Uri.decode turns the file URI into a plain path, so
                // an escape such as %20 becomes a space again.
                String path = fileUri.getEncodedPath();
                String imagePath = Uri.decode(path);
                compressedImagePath = compressImage(imagePath);
                LogUtils.e(imagePath);
                LogUtils.e("图片已经保存到:"+ imagePath);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head_done:
                if (isCutPhoto){
                    // Done compresses the crop output again and uploads that result, not compressedImagePath.
                    String temp_path = compressImage(mDestinationUri.getPath());
                    UpLoadFiles(temp_path);
                }else {
                    finish();
                }
                break;
            case R.id.tv_head_camera:
                takePhoto();
                break;
            case R.id.tv_head_album:
                pickFromGallery();
                break;
            case R.id.tv_head_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a loading dialog and sends one file through PassportModel. OkHttp calls back off the
     * main thread, so dismissal goes through runOnUiThread, and dismissAllowingStateLoss avoids an
     * exception if the activity state is already saved.
     */
    private void UpLoadFiles(final String imagePath) {
        List<File> files = new ArrayList<>();
        File newFile = new File(imagePath);
        files.add(newFile);
        final LoadingDialogFragment fragment = LoadingDialogFragment.newInstance();
        fragment.show(getSupportFragmentManager(), LoadingDialogFragment.class.getSimpleName());
        PassportModel.getSaveUserCenterUpLoadFiles(this, files, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.d("HeadActivity", "e:" + e.getLocalizedMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fragment.dismissAllowingStateLoss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fragment.dismissAllowingStateLoss();
                    }
                });
                try {
                    // The body is unwrapped by Assistant.UnBoxing and parsed as a JsonModel whose
                    // data is a list of URLs. Any exception, such as an empty list, is caught and
                    // printed, so no event is posted and nothing is cached.
                    String str = response.body().string();
                    str = Assistant.UnBoxing(str);
                    JsonModel jsonModel = JsonManager.fromJson(str, List.class);
                    List<String> stringList = (List<String>) jsonModel.getData();
                    String imageUrl = stringList.get(0);
                    RxInfo rxInfo = new RxInfo();
                    rxInfo.setType(RxInfo.EVENT_1001);
                    rxInfo.setData(imageUrl);
                    // Subscribers to EVENT_1001 get the new URL, and Application.instance.pics
                    // maps that URL to the local file just uploaded.
                    RxBus.post(rxInfo);
                    Application.instance.pics.put(imageUrl, imagePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns whatever PictureUtil.compressImage yields for the source path and the shared
     * mTempCompressPath, so the compression done on Done overwrites the copy made by the listener.
     */
    private String compressImage(String imagePath) {
        String fileName = "UserHeadImage.jpeg";
        String filePath = FileUtils.SDPATH + fileName;
        return PictureUtil.compressImage(imagePath, mTempCompressPath, 30);
    }

    /**
     * Without CAMERA permission on API 16 and up, a request is made under
     * REQUEST_STORAGE_WRITE_ACCESS_PERMISSION, whose grant handler calls takePhoto again.
     * Otherwise the camera starts and writes to imageUri.
     */
    private void takePhoto() {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                && (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
            requestPermission(
                    Manifest.permission.CAMERA,
                    getString(R.string.permission_write_storage_rationale),
                    REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
        } else {
            Intent intent = new Intent();
            // Grants the receiving camera app read access to the FileProvider URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            //指定照片保存路径
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }

    /**
     * Same pattern as takePhoto with READ_EXTERNAL_STORAGE; on a grant the handler calls this
     * method again.
     */
    private void pickFromGallery() {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                && (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            requestPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.permission_read_storage_rationale),
                    REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            // Pick an image from storage
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            // ACTION_PICK on the external images collection returns the chosen item's URI in the
            // result intent's data.
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, GALLERY_REQUEST_CODE);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        // When the system says a rationale is due, an OK/Cancel dialog comes first and only OK
        // issues the request; Cancel does nothing.
        if (shouldShowRequestPermissionRationale(permission)) {
            showAlertDialog(getString(R.string.permission_title_rationale), rationale,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(new String[]{permission}, requestCode);
                        }
                    }, getString(R.string.label_ok), null, getString(R.string.label_cancel));

        } else {
            requestPermissions(new String[]{permission}, requestCode);
        }
    }

    protected void showAlertDialog(@Nullable String title, @Nullable String message,
                                   @Nullable DialogInterface.OnClickListener onPositiveButtonClickListener,
                                   @NonNull String positiveText,
                                   @Nullable DialogInterface.OnClickListener onNegativeButtonClickListener,
                                   @NonNull String negativeText) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, onPositiveButtonClickListener);
        builder.setNegativeButton(negativeText, onNegativeButtonClickListener);
        // builder.show() creates and displays the dialog; the instance is kept in mAlertDialog.
        mAlertDialog = builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE_READ_ACCESS_PERMISSION:
                // An empty grantResults array means the request was interrupted and counts as a
                // denial; on denial nothing further happens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickFromGallery();
                }
                break;

            case REQUEST_STORAGE_WRITE_ACCESS_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // RESULT_OK and crop errors are handled here; every result still reaches super.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case GALLERY_REQUEST_CODE:
                    // The gallery result carries the picked URI in getData().
                    Uri sourceUri = intent.getData();
                    startCropActivity(sourceUri);
                    break;
                case CAMERA_REQUEST_CODE:
                    // The camera result intent is not read; the photo is at mTempPhotoPath because
                    // EXTRA_OUTPUT was set.
                    File temp = new File(this.mTempPhotoPath);
                    Uri sourceUrii = Uri.fromFile(temp);
                    startCropActivity(sourceUrii);
                    break;
                case UCrop.REQUEST_CROP: // crop finished
                    handleCropResult(intent);
                    break;
                case UCrop.RESULT_ERROR: // crop failed
                    handleCropError(intent);
                    break;
                default:
                    break;
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) { // crop failed
            handleCropError(intent);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Open the cropping activity.
     *
     * @param sourceUri
     */
    public void startCropActivity(Uri sourceUri) {
        // Crops 1:1, caps the result at 512x512, runs in CropActivity, and returns to
        // onActivityResult under UCrop.REQUEST_CROP with the file at mDestinationUri.
        UCrop.of(sourceUri, this.mDestinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(512, 512)
                .withTargetActivity(CropActivity.class)
                .start(this);
    }

    /**
     * Handle the crop result.
     *
     * @param result
     */
    private void handleCropResult(Intent result) {
        // Deletes the camera temp file on success as on error; a gallery source is never touched
        // because only mTempPhotoPath is removed.
        deleteTempPhotoFile();
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null && mOnPictureSelectedListener != null) {
            Bitmap bitmap = null;
            try {
                // If decoding fails, bitmap stays null and is still passed on, with isCutPhoto set
                // regardless.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            isCutPhoto = true;
            mOnPictureSelectedListener.onPictureSelected(resultUri, bitmap);
        } else {
            LogUtils.e("Unable to cut selected pictures");
        }
    }

    /**
     * Handle the crop error
     *
     * @param result
     */
    private void handleCropError(Intent result) {
        deleteTempPhotoFile();
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e("TAG", "handleCropError: ", cropError);
            LogUtils.e(cropError.getMessage());
        } else {
            LogUtils.e("Unable to cut selected pictures");
        }
    }

    /**
     * Deletes only an existing regular file; the result of delete() is ignored.
     */
    private void deleteTempPhotoFile() {
        File tempFile = new File(mTempPhotoPath);
        if (tempFile.exists() && tempFile.isFile()) {
            tempFile.delete();
        }
    }

    /**
     * Set once in initView; handleCropResult skips the callback while this is null.
     */
    public void setOnPictureSelectedListener(OnPictureSelectedListener l) {
        this.mOnPictureSelectedListener = l;
    }

    public interface OnPictureSelectedListener {
        void onPictureSelected(Uri fileUri, Bitmap bitmap);
    }

    @Override
    protected void onResume() {
        com.google.firebase.perf.metrics.AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.HeadActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        com.google.firebase.perf.metrics.AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.HeadActivity");
        super.onStart();
    }
}
