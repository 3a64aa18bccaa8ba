/*
 * Handles the account-security screen: nickname, password, phone binding, real-name check and
 * avatar. isBinding fetches the bound phone and verification status and refreshes the labels and
 * the isAuth flag. It runs again after a phone-dialog callback and after an identity submission.
 * Tapping a row opens a dialog whose listener calls the matching network method. A password change
 * logs the user out. The avatar path runs from a chooser dialog to a permission check, then the
 * camera or album, then onActivityResult, which compresses the image and passes it to
 * uploadUserAvatar. On success that stores the new URL and deletes the temporary files.
 */
package com.melvirix.gamebox.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.ActivitySafeBinding;
import com.melvirix.gamebox.dialog.BaseDialog;
import com.melvirix.gamebox.dialog.IdentifyDialog;
import com.melvirix.gamebox.dialog.NicknameDialog;
import com.melvirix.gamebox.dialog.PasswordDialog;
import com.melvirix.gamebox.dialog.PhoneDialog;
import com.melvirix.gamebox.domain.ABCResult;
import com.melvirix.gamebox.domain.CheckBindResult;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.network.GetDataImpl;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.APPUtil;
import com.melvirix.gamebox.util.CompressHelper;
import com.melvirix.gamebox.util.MyApplication;
import com.melvirix.gamebox.util.Util;
import com.melvirix.gamebox.view.Navigation;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.IOException;

import okhttp3.Request;

public class SafeActivity extends BaseDataBindingActivity<ActivitySafeBinding> implements View.OnClickListener {

    /**
     * Request codes that onActivityResult uses to tell a camera result from an album pick.
     */
    public final int START_CAMERA_REQUEST_CODE = 0x20;
    public final int START_ALBUM_REQUEST_CODE = 0x21;
    /**
     * The file the camera app writes into. It is set only by startCamera, and onActivityResult
     * skips the camera branch while it is null.
     */
    private File temporaryCameraFile;
    private int state = 0;
    /**
     * Size of the freshly created empty camera file, recorded so that onActivityResult can tell
     * whether the camera actually wrote a photo.
     */
    private long fileLength = 0L;
    private boolean isAuth = false;// 是否实名认证

    @Override
    protected void init() {
        APPUtil.settoolbar(getWindow(),this);
        initView();
        isBinding();
    }


    private void initView() {
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        mBinding.tvNickname.setText(MyApplication.nickname);
        mBinding.tvUsername.setText(String.format(getString(R.string.safe_text1),MyApplication.username));
    }

    /**
     * Runs from init, from onStart, after the phone dialog's callback and after an identity
     * submission. Labels change only when getA() is 1; any other reply leaves the screen as it
     * was.
     */
    public void isBinding() {
        GetDataImpl.getInstance(this).getBindStatus(new ResultCallback<CheckBindResult>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(CheckBindResult response) {
                if (response.getA() == 1) {
                    state = response.getC().getState();
                    mBinding.tvPhone.setText(response.getC().getPhoneNumber());
                    // Verification counts as done only when getCheck() is exactly 1, and this flag
                    // tells IdentifyDialog which state to show.
                    isAuth = response.getC().getCheck() == 1;
                    if (isAuth) mBinding.tvIdentify.setText(R.string.safe_text7);
                    else mBinding.tvIdentify.setText(R.string.safe_text6);
                }
            }
        });
    }

    private void modifyNickname(final String nickname) {
        GetDataImpl.getInstance(this).modifyNickname(nickname, new ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(Result response) {
                toast(response.getB());
                // The new nickname is written to the label, MyApplication.nickname and saved storage
                // only on success, so all three stay in step.
                if (response.getA() == 1) {
                    mBinding.tvNickname.setText(nickname);
                    MyApplication.nickname = nickname;
                    Util.saveNickname(mContext, nickname);
                }
            }
        });
    }

    /**
     * A successful change clears the login state and returns to LoginActivity. Any other result
     * leaves the user here, with the server's message shown.
     */
    private void modifyPassword(String old, String now) {
        GetDataImpl.getInstance(this).modifyPassword(old, now, new ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(Result response) {
                toast(response.getB());
                if (response.getA() == 1) {
                    // 密码修改成功 跳转回登录界面
                    MyApplication.logout();
                    startActivity(LoginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Whatever the server answers, the status is fetched again, so the identity label reflects the
     * server and not the submitted values.
     */
    private void identify(final String name, String idcard) {
        GetDataImpl.getInstance(this).setAuthentication(name, idcard, new ResultCallback<Result>() {

            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(Result response) {
                toast(response.getB());
                isBinding();
            }
        });
    }

    /**
     * Shows a chooser. The camera needs camera and storage permissions, while the album needs only
     * read-storage. If permissions are missing they are requested, and the action runs only when
     * all of them are granted. The dialog closes either way, so a refused request simply does
     * nothing.
     */
    private void modifyAvatar() {
        final String[] permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        new BaseDialog.Builder<>(this)
                .setContentView(R.layout.dialog_head_choose)
                .setOnClickListener(R.id.shooting, (dialog, view) -> {
                    if (XXPermissions.isGranted(this, permission)) {
                        startCamera();
                    } else {
                        XXPermissions.with(this).permission(permission)
                                .request(((permissions, all) -> {
                                    if (all) {
                                        startCamera();
                                    }
                                }));
                    }
                    dialog.dismiss();
                })
                .setOnClickListener(R.id.album, (dialog, view) -> {
                    if (XXPermissions.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        startAlbum();
                    } else {
                        XXPermissions.with(this).permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request(((permissions, all) -> {
                                    if (all) {
                                        startAlbum();
                                    }
                                }));
                    }
                    dialog.dismiss();
                })
                .setOnClickListener(R.id.btn_cancel, (dialog, view) -> dialog.dismiss())
                .show();
    }

    private void startCamera() {
        PackageManager packageManager = getPackageManager();
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            // The file name is fixed, so each capture reuses the same path. An existing file is
            // deleted first so the length check later starts from an empty file.
            temporaryCameraFile = new File(Environment.getExternalStorageDirectory(), "temporary_camera.jpeg");
            // 创建文件
            try {
                if (temporaryCameraFile.exists()) temporaryCameraFile.delete();
                temporaryCameraFile.createNewFile();
                // Right after createNewFile this is normally 0. If creation fails, the IOException
                // is only printed and the camera is still launched.
                fileLength = temporaryCameraFile.length();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri photoUri;
            // 申请临时访问权限
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                photoUri = FileProvider.getUriForFile(mContext, APPUtil.getPackageName(mContext) + ".fileProvider", temporaryCameraFile);
            } else {
                photoUri = Uri.fromFile(temporaryCameraFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, START_CAMERA_REQUEST_CODE);
        } else Util.toast(this, "没找到摄像头");
    }

    private void startAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, START_ALBUM_REQUEST_CODE);
    }

    /**
     * A network error is only logged, with no message to the user.
     */
    private void uploadUserAvatar(final File file) {
        NetWork.getInstance().uploadAvatar(file, new ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(ABCResult response) {
                // A refused upload keeps the avatar and shows the server's message.
                if (!"1".equals(response.getA())) {
                    toast(response.getB());
                    return;
                }
                Glide.with(mContext).load(response.getC())
                        .apply(new RequestOptions().placeholder(R.drawable.ic_user).error(R.drawable.ic_user).circleCrop())
                        .into(mBinding.ivUser);
                // Saves the new URL both in memory and in stored prefs, so onStart loads the same
                // picture next time.
                MyApplication.headimgurl = response.getC();
                Util.saveAvatar(SafeActivity.this, MyApplication.headimgurl);
                try {
                    // Deletes the camera file if there is one, and the compressed file in every
                    // case. Any exception is printed, not rethrown, since the upload has already
                    // succeeded.
                    if (temporaryCameraFile != null) temporaryCameraFile.delete();
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Refreshes the binding status and reloads the avatar each time the screen becomes visible, so
     * changes made in other screens show up on return.
     */
    @Override
    protected void onStart() {
        super.onStart();
        isBinding();
        // 获取头像
        Glide.with(this).load(MyApplication.headimgurl)
                .apply(new RequestOptions().placeholder(R.drawable.ic_user).error(R.drawable.ic_user).circleCrop())
                .into(mBinding.ivUser);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_user:
                modifyAvatar();
                break;
            case R.id.tv_cancellation:
                Util.skip(this,CancellationActivity.class);
                break;
            case R.id.rl_nickname:
                // Changing the nickname needs a login; without one the user is sent to
                // LoginActivity instead.
                if (MyApplication.isLogined) new NicknameDialog(this).setListener(this::modifyNickname).show();
                else Util.skip(this,LoginActivity.class);
                break;
            case R.id.rl_password:
                new PasswordDialog(this).setListener(this::modifyPassword).show();
                break;
            case R.id.rl_bind:
                // Passes the current phone label into the dialog and calls isBinding when the
                // dialog reports back, so the label is refreshed.
                new PhoneDialog(this).setPhoneNumber(mBinding.tvPhone.getText().toString()).setOnListener(this::isBinding).show();
                break;
            case R.id.rl_identity:
                new IdentifyDialog(this).setIdentified(isAuth).setListener(this::identify).show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case START_ALBUM_REQUEST_CODE:
                // A cancelled pick gives a null Intent or Uri, so it returns without uploading.
                if (data == null || data.getData() == null) return;
                Uri albumUri = data.getData();
                File file = CompressHelper.getDefault(this).compressToFile(albumUri);
                uploadUserAvatar(file);
                break;
            case START_CAMERA_REQUEST_CODE:
                if (temporaryCameraFile == null) return;
                // If the camera was cancelled, the file keeps the length recorded in startCamera,
                // so nothing is uploaded. Example: 0 before and 0 after means it returns, while 0
                // before and 180000 after leads to compress and upload.
                if (temporaryCameraFile.length() == fileLength) return;
                File photo = CompressHelper.getDefault(this).compressToFile(temporaryCameraFile);
                uploadUserAvatar(photo);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe;
    }

}
