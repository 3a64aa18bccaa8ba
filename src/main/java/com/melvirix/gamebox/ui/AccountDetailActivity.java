/*
 * Sell form for a game sub-account: it loads the account's game, nickname and price, lets the user
 * set device, title, description, secondary code and up to nine screenshots, then submits them
 * through submitRecycle with the string the confirm dialog hands back. With an "id" extra it also
 * reloads an earlier listing and downloads its pictures to external storage, so they can be sent
 * again as local files. Screenshots live in mListPhoto as flag-2 entries followed by one flag-1
 * add tile, and the delete handler, picker result, download handler and requestDealSell all depend
 * on that order. The swipe layout serves only as a loading spinner that the request callbacks turn
 * off.
 */
package com.melvirix.gamebox.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.DealsellPhotoAdapter;
import com.melvirix.gamebox.dialog.InputTextDialog;
import com.melvirix.gamebox.dialog.WaitDialog;
import com.melvirix.gamebox.domain.AccountDetailResult;
import com.melvirix.gamebox.domain.DealDetail;
import com.melvirix.gamebox.domain.DealsellPhotoBean;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.fragment.DialogRecycleSure;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.APPUtil;
import com.melvirix.gamebox.util.LogUtils;
import com.melvirix.gamebox.util.MyApplication;
import com.melvirix.gamebox.util.Util;
import com.melvirix.gamebox.view.BasePopupWindow;
import com.melvirix.gamebox.view.Navigation;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class AccountDetailActivity extends BaseActivity implements View.OnClickListener {
    private ConstraintLayout selectDevice;
    private ConstraintLayout dealTitle;
    private FragmentManager fragmentManager;
    private RelativeLayout dealDes;
    private ConstraintLayout dealSecondPwd;
    private TextView showGame;
    private TextView showXiaohao;
    private TextView showDevice;
    private TextView showTitle;
    private TextView showDes;
    private EditText gameZone;
    private EditText sellPrice;
    private TextView showEarnings;
    private Button btnSell;

    private final int MAX_PHOTO = 9;    //最大图片数量
    /**
     * Flag-2 entries hold a local photo path; a flag-1 entry with an empty path is the add tile,
     * kept last and dropped once nine photos are held.
     */
    private List<DealsellPhotoBean> mListPhoto;
    private RecyclerView recyclerViewPhoto;
    private DealsellPhotoAdapter adapterPhoto;
    private final int REQUEST_CODE = 11;
    private final int REQUEST_CODE_SELECT_GAME = 111;
    private SwipeRefreshLayout root;
    private static final String ID = "id";
    /**
     * Gets gid only for the account detail request; gameId starts with the same value but is
     * overwritten by requestGameDetail or a game selection result.
     */
    private String id = "";
    private String username = "";
    private int earningPTB;
    private int inputPrice;
    private String gameId;
    private String xiaohaoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without gid, id stays "" and gameId stays null until another source sets it.
        if (getIntent().getStringExtra("gid") != null) {
            id = getIntent().getStringExtra("gid");
            gameId = getIntent().getStringExtra("gid");
        }
        xiaohaoId = getIntent().getStringExtra("xiaohaoId");
        username = getIntent().getStringExtra("username");
        // Both request callbacks use views bound in initViews below. They must not run before
        // onCreate returns.
        getData(id, username);
        APPUtil.settoolbar(getWindow(), this);
        fragmentManager = getSupportFragmentManager();
        initViews();
        // oldId names an earlier listing: when present it triggers the reload and is sent back on
        // submit; otherwise it is set to "" so submitRecycle gets an empty string, not null.
        oldId = getIntent().getStringExtra(ID);
        if (oldId != null && !oldId.equals("")) {
            requestGameDetail(oldId);
        } else {
            oldId = "";
        }
    }

    public void initViews() {
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        showGame = findViewById(R.id.show_game);
        showXiaohao = findViewById(R.id.show_xiaohao);
        selectDevice = findViewById(R.id.select_device_root);
        showDevice = findViewById(R.id.text_device);
        selectDevice.setOnClickListener(this);
        dealTitle = findViewById(R.id.title_root);
        dealTitle.setOnClickListener(this);
        dealDes = findViewById(R.id.description_root);
        dealDes.setOnClickListener(this);
        dealSecondPwd = findViewById(R.id.secondpwd_root);
        dealSecondPwd.setOnClickListener(this);
        showTitle = findViewById(R.id.title_show);
        showDes = findViewById(R.id.des_show);
        showEarnings = findViewById(R.id.show_earnings);
        gameZone = findViewById(R.id.input_zone);
        sellPrice = findViewById(R.id.input_price);
        btnSell = findViewById(R.id.btn_sell);
        btnSell.setOnClickListener(this);
        mListPhoto = new ArrayList<>();
        // The list starts with only the add tile, which commitListenerImpl treats as having no
        // screenshots.
        mListPhoto.add(new DealsellPhotoBean(1, ""));
        adapterPhoto = new DealsellPhotoAdapter(R.layout.item_deal_sell_photo, mListPhoto);
        adapterPhoto.addChildClickViewIds(R.id.image_photo, R.id.image_delete);
        adapterPhoto.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.image_delete:
                    // Only photo tiles can be deleted; the add tile is restored when the tail is a
                    // photo, as when nine photos had filled the list: deleting one of nine leaves
                    // eight photos plus the tile.
                    if (mListPhoto.get(position).getFlag() == 2) {
                        mListPhoto.remove(position);
                        if (mListPhoto.get(mListPhoto.size() - 1).getFlag() != 1) {
                            mListPhoto.add(new DealsellPhotoBean(1, ""));
                        }
                        adapterPhoto.notifyDataSetChanged();
                    }
                    break;
                case R.id.image_photo:
                    // Only the add tile opens the picker, which may return at most the free slots:
                    // with 4 photos held it asks for up to 5.
                    if (mListPhoto.get(position).getFlag() == 1) {
                        if (getMaxSelectCount() < 1) {
                            Toast.makeText(this, R.string.post_text8, Toast.LENGTH_SHORT).show();
                        } else {
                            ImageSelectorActivity.openActivity(this, REQUEST_CODE, false, false, false, getMaxSelectCount(), null);
                        }
                    }
                    break;
            }
        });

        recyclerViewPhoto = findViewById(R.id.recycler_photo);
        recyclerViewPhoto.setAdapter(adapterPhoto);
        recyclerViewPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        root = findViewById(R.id.root);
        // Pull-to-refresh is disabled and the spinner is shown until a request callback stops it.
        root.setEnabled(false);
        root.setRefreshing(true);
    }

    private String oldId = "";


    /**
     * Fills the form from an earlier listing (ids, names, device, zone, title, description,
     * secondary code), then downloads its pictures on a worker thread.
     */
    private void requestGameDetail(String id) {
        NetWork.getInstance().requestDealDetail(MyApplication.id, id, new ResultCallback<DealDetail>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e("onError");
                root.setRefreshing(false);
            }

            @Override
            public void onResponse(DealDetail response) {
                root.setRefreshing(false);
                // With no getC() payload the form keeps whatever getData already set.
                if (response.getC() == null) {
                    return;
                }
                gameId = response.getC().getGameinfo().getId();
                xiaohaoId = response.getC().getTransaction_info().getXiaohao_id();
                showGame.setText(response.getC().getGameinfo().getGamename());
                showXiaohao.setText(response.getC().getTransaction_info().getNickname());
                showDevice.setText(response.getC().getGameinfo().getDevice_type2());
                gameZone.setText(response.getC().getTransaction_info().getServer());
                title = response.getC().getTransaction_info().getTitle();
                showTitle.setText(title);
                des = response.getC().getTransaction_info().getDescribe();
                showDes.setText(des);
                secondPwd = response.getC().getTransaction_info().getSecondary_code();
                // Glide's get() blocks until the download finishes, so it runs off the main
                // thread; each finished file goes back through mHandler, because mListPhoto and
                // the adapter are changed only on the main thread.
                new Thread() {
                    @Override
                    public void run() {
                        //判断是否获得储存的权限
                        int permission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (permission == PackageManager.PERMISSION_GRANTED) {

                            for (String path : response.getC().getTransaction_info().getPic()) {
                                // The file name is the last path segment: a URL ending in
                                // /img/b.png is saved as dealimg/b.png, so two URLs with the same
                                // last segment share one file.
                                String name = path.substring(path.lastIndexOf("/") + 1);
                                try {
                                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                        File pngCacheFile = Glide.with(mContext)
                                                .load(path)
                                                .downloadOnly(100, 100)
                                                .get();
                                        String filePath = Environment.getExternalStorageDirectory().getCanonicalPath() + "/dealimg";
                                        File dirPath = new File(filePath);
                                        if (!dirPath.exists())
                                            dirPath.mkdirs();
                                        String downloadPngName = filePath + "/" + name;
                                        File downloadFile = new File(downloadPngName);//根据文件的绝对路径，创建输出流对象
                                        // Opening and closing the stream creates the target file,
                                        // or empties an existing one, before the cached download
                                        // is copied in.
                                        FileOutputStream os = new FileOutputStream(downloadFile);
                                        os.flush();
                                        os.close();
                                        Util.copy(pngCacheFile, downloadFile);
                                        Message message = new Message();
                                        // 100 is the only code mHandler acts on.
                                        message.what = 100;
                                        message.obj = downloadPngName;
                                        mHandler.sendMessage(message);
                                    } else
                                        runOnUiThread(() -> Toast.makeText(AccountDetailActivity.this, "SD卡不存在或者不可读写", Toast.LENGTH_SHORT).show());
                                } catch (Exception e) {
                                    // Failures are caught per picture, so one bad download skips
                                    // only that picture and the loop continues.
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // Without the permission it asks for it and tells the user; no
                            // pictures are loaded on this pass.
                            ActivityCompat.requestPermissions(AccountDetailActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                            runOnUiThread(() -> Toast.makeText(mContext, "请授予app读写的权限", Toast.LENGTH_SHORT).show());
                        }
                    }
                }.start();
            }
        });
    }

    /**
     * Created during activity construction on the main thread, so handleMessage runs there too.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    int photoCount = getPhotoCount();
                    // Downloads that arrive once nine photos are held are dropped.
                    if (photoCount < MAX_PHOTO) {
                        // Inserts before the add tile, which is last whenever fewer than nine
                        // photos are held: 8 photos plus tile is 9 items, becomes 10, and the tile
                        // is removed, leaving 9 photos.
                        mListPhoto.add(mListPhoto.size() - 1, new DealsellPhotoBean(2, msg.obj.toString()));
                        if (mListPhoto.size() > MAX_PHOTO) {
                            mListPhoto.remove(mListPhoto.size() - 1);
                        }
                        adapterPhoto.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };



    /**
     * Popup with three options; the chosen text becomes the device value that requestDealSell
     * submits.
     */
    private void selectDeviceListenerImpl() {
        BasePopupWindow.OnClickListener<TextView> listener = (window, v) -> {
            showDevice.setText(v.getText());
            window.dismiss();
        };
        new BasePopupWindow.Builder<TextView>(this)
                .setContentView(R.layout.layout_deal_pop_device)
                .setOnClickListener(R.id.text_pop_1, listener)
                .setOnClickListener(R.id.text_pop_2, listener)
                .setOnClickListener(R.id.text_pop_3, listener)
                .showAsDropDown(showDevice);
    }


    /**
     * Set from an earlier listing or the title dialog; an empty title blocks commitListenerImpl.
     */
    private String title = "";

    private void inputTitleListenerImpl() {
        // The 6 to 20 length bounds are passed to InputTextDialog, which applies them.
        new InputTextDialog(this)
                .setTitle(R.string.deal_text24)
                .setHint(R.string.deal_text25)
                .setText(title)
                .setMinLength(6)
                .setMaxLength(20)
                .setOnListener((text) -> {
                    showTitle.setText(text);
                    title = text;
                })
                .show();
    }

    private String des = "";

    private void inputDesListenerImpl() {
        // Description bounds are 10 to 100; commitListenerImpl does not check des, so it may be
        // submitted empty.
        new InputTextDialog(this)
                .setTitle(R.string.deal_text26)
                .setHint(R.string.deal_text27)
                .setText(des)
                .setMinLength(10)
                .setMaxLength(100)
                .setOnListener((text) -> {
                    showDes.setText(text);
                    des = text;
                })
                .show();
    }

    /**
     * Never shown on screen; it is kept only here and sent with the listing.
     */
    private String secondPwd = "";

    private void inputSecondPwdListenerImpl() {
        new InputTextDialog(this)
                .setTitle(R.string.deal_text28)
                .setHint(R.string.deal_text29)
                .setText(secondPwd)
                .setMinLength(4)
                .setMaxLength(200)
                .setOnListener((text) -> {
                    secondPwd = text;
                })
                .show();
    }

    /**
     * Snapshot of the zone field taken at commit time; requestDealSell sends this copy.
     */
    private String zone;

    private void commitListenerImpl() {
        zone = gameZone.getText().toString();
        if (title.isEmpty()) {
            Toast.makeText(this, "请设置标题", Toast.LENGTH_SHORT).show();
            return;
        }
        // A single entry with an empty path is the lone add tile, meaning no screenshots have been
        // added.
        if (mListPhoto.size() == 1 && "".equals(mListPhoto.get(0).getPath())) {
            Toast.makeText(this, "游戏截图不少于1张", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mListPhoto.size() > MAX_PHOTO) {
            Toast.makeText(this, "游戏截图不多于9张", Toast.LENGTH_SHORT).show();
            return;
        }
        showMessageDialog();
    }


    /**
     * The earnings reach the dialog under "EARNING", and the string it returns is forwarded to
     * requestDealSell as yzm.
     */
    private void showMessageDialog() {
        Bundle bundle = new Bundle();
        bundle.putInt("EARNING", earningPTB);
        DialogRecycleSure
                .showDialog(fragmentManager.beginTransaction(), bundle)
                .setListener(new DialogRecycleSure.OnSellListener() {

                    @Override
                    public void onSell(String msg) {
                        requestDealSell(msg);
                    }
                });
    }

    private WaitDialog dialog;

    private void requestDealSell(String yzm) {
        dialog = new WaitDialog(this);
        dialog.show();
        int photoCount = getPhotoCount();
        // Taking the first photoCount entries works because photos come before the add tile: 3
        // photos plus tile give files[0..2]. Each path is a local file from the picker or the
        // dealimg folder.
        File[] files = new File[photoCount];
        for (int i = 0; i < photoCount; i++) {
            files[i] = new File(mListPhoto.get(i).getPath());
        }
        // inputPrice and earningPTB come from getData; if that request never succeeded, both are
        // sent as "0".
        NetWork.getInstance().submitRecycle(gameId,
                xiaohaoId,
                showDevice.getText().toString(),
                String.valueOf(inputPrice),
                String.valueOf(earningPTB),
                title,
                des,
                secondPwd,
                zone,
                yzm,
                oldId,
                files,
                new ResultCallback<Result>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                        netFailed(e);
                    }

                    @Override
                    public void onResponse(Result response) {
                        dialog.dismiss();
                        toast(response.getB());
                        // getB() is toasted either way; a positive getA() opens the record screen
                        // and closes this form, otherwise the form stays open to try again.
                        if (response.getA() > 0) {
                            Intent intent = new Intent(mContext, AccountRecycleRecordActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }

    /**
     * Counts flag-2 entries only, so the add tile is never included.
     */
    private int getPhotoCount() {
        int count = 0;
        for (int i = 0; i < mListPhoto.size(); i++) {
            if (mListPhoto.get(i).getFlag() == 2) {
                count++;
            }
        }
        return count;
    }

    private int getMaxSelectCount() {
        // Free slots left: 0 when nine photos are held, 9 when there are none.
        return MAX_PHOTO - getPhotoCount();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_device_root:
                selectDeviceListenerImpl();
                break;
            case R.id.title_root:
                inputTitleListenerImpl();
                break;
            case R.id.description_root:
                inputDesListenerImpl();
                break;
            case R.id.secondpwd_root:
                inputSecondPwdListenerImpl();
                break;
            case R.id.btn_sell:
                commitListenerImpl();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                if (data != null) {
                    ArrayList<String> select = data.getStringArrayListExtra("select_result");
                    // The add tile is removed before appending so the photos stay together, then
                    // re-added if there are fewer than nine items: 3 photos plus tile and 2 picks
                    // give 5 photos plus tile.
                    if (mListPhoto.get(mListPhoto.size() - 1).getFlag() == 1) {
                        mListPhoto.remove(mListPhoto.size() - 1);
                    }
                    for (String path : select) {
                        mListPhoto.add(new DealsellPhotoBean(2, path));
                    }
                    if (mListPhoto.size() < MAX_PHOTO) {
                        mListPhoto.add(new DealsellPhotoBean(1, ""));
                    }
                    adapterPhoto.notifyDataSetChanged();
                }
                break;
            case REQUEST_CODE_SELECT_GAME:
                // Result code 612 carries the chosen game and xiaohao id and name.
                if (resultCode == 612) {
                    gameId = data.getStringExtra("gameid");
                    xiaohaoId = data.getStringExtra("xiaohaoid");
                    showGame.setText(data.getStringExtra("gamename"));
                    showXiaohao.setText(data.getStringExtra("xiaohaoname"));
                }
                break;
        }
    }

    /**
     * Loads the account by gid and username, fills the game name and nickname, and sets the price
     * and earnings that are later submitted.
     */
    private void getData(String id, String username) {
        NetWork.getInstance().getAccountDetail(id, username, new ResultCallback<AccountDetailResult>() {
            @Override
            public void onError(Request request, Exception e) {
                root.setRefreshing(false);
            }

            @Override
            public void onResponse(AccountDetailResult response) {
                root.setRefreshing(false);
                if (response.getC() == null) {
                    return;
                }
                showGame.setText(response.getC().getGameinfo().getGamename());
                showXiaohao.setText(response.getC().getNickname());
                // This field shows allsum with a ￥ prefix and is not read back; submission uses
                // inputPrice.
                sellPrice.setText("￥" + response.getC().getAllsum());
                // The price must be an integer string or Integer.valueOf throws. It is the price the
                // listing is submitted with; "25" gives 250 ptb.
                inputPrice = Integer.valueOf(response.getC().getPrice());
                // Earnings are ten times the price.
                earningPTB = inputPrice * 10;
                showEarnings.setText("" + earningPTB + getString(R.string.ptb));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_detail;
    }
}
