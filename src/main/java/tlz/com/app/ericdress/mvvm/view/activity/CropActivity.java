/*
 * Screen that UCrop is started into. onCreate reads the input URI from the starting intent and
 * shows it, and the two buttons close the screen with a result for the caller. The crop itself
 * runs only on Done, which passes that same starting intent back to UCrop.crop.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.kevin.crop.UCrop;

import java.io.IOException;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;

/**
 * 裁剪图片: shows the picture that UCrop was started with. Done crops it as the request asks and
 * returns the output URI; a failed crop returns UCrop.RESULT_ERROR with the error; Cancel returns
 * RESULT_CANCELED.
 */
public class CropActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        // The caller must put the input URI in the intent under UCrop.EXTRA_INPUT_URI.
        Uri inputUri = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        ((ImageView) findViewById(R.id.iv_crop_image)).setImageURI(inputUri);
        findViewById(R.id.tv_crop_cancel).setOnClickListener(this);
        findViewById(R.id.tv_crop_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_crop_done:
                Intent result = new Intent();
                try {
                    // UCrop.crop reads its request from the starting intent, so that intent must
                    // still carry the options it was started with.
                    result.putExtra(UCrop.EXTRA_OUTPUT_URI, UCrop.crop(this, getIntent()));
                    setResult(RESULT_OK, result);
                } catch (IOException | RuntimeException e) {
                    result.putExtra(UCrop.EXTRA_ERROR, e);
                    setResult(UCrop.RESULT_ERROR, result);
                }
                finish();
                break;
            case R.id.tv_crop_cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
            default:
                break;
        }
    }
}
