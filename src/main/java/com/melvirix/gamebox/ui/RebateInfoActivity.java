/*
 * Lets the player fill in and submit a rebate request for one recharge order. A caller starts it
 * through startSelf, which packs the order's details into Intent extras. initView shows those
 * details and keeps the time, user name and gid in fields. Pressing submit runs submitInfo, which
 * checks the form and sends it together with the "h5" extra through NetWork. The activity closes
 * once the server answers.
 */
package com.melvirix.gamebox.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.ABCResult;
import com.melvirix.gamebox.domain.RebateBean;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.MyApplication;
import com.melvirix.gamebox.view.Navigation;

import okhttp3.Request;

public class RebateInfoActivity extends BaseActivity implements View.OnClickListener {

    private EditText editZone;
    private EditText editRoleName;
    private EditText editRoleId;
    private EditText editNote;
    private Button recharge, applyRebate;

    private String userName;
    private String gid;
    private String time;

    private RebateBean mBean;
    private TextView tvGameName,tvChargeMoney,tvAccount,tvChargeTime,tvExt;


    /**
     * Packs every order detail into the Intent, including "expt", which initView uses as the
     * starting text of the note field.
     */
    public static void startSelf(Context context, String userName, String chargeTime, String gid, String mathOrderId, String orderMoney, String gameName,String tvExt,String h5) {
        Intent in = new Intent(context, RebateInfoActivity.class);
        in.putExtra("time", chargeTime);
        in.putExtra("userName", userName);
        in.putExtra("gid", gid);
        in.putExtra("addition", mathOrderId);
        in.putExtra("money", orderMoney);
        in.putExtra("gameName", gameName);
        in.putExtra("expt",tvExt);
        in.putExtra("h5",h5);
        context.startActivity(in);
    }
    /**
     * Does the same as the other overload but adds no "expt" extra, so the note field starts with
     * no preset text.
     */
    public static void startSelf(Context context, String userName, String chargeTime, String gid, String mathOrderId, String orderMoney, String gameName,String h5) {
        Intent in = new Intent(context, RebateInfoActivity.class);
        in.putExtra("time", chargeTime);
        in.putExtra("userName", userName);
        in.putExtra("gid", gid);
        in.putExtra("addition", mathOrderId);
        in.putExtra("money", orderMoney);
        in.putExtra("gameName", gameName);
        in.putExtra("h5",h5);
        context.startActivity(in);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rebate_submit;
    }

    /**
     * Binds the views and fills the read-only labels from the extras. It keeps time, userName and
     * gid in fields because submitInfo sends them later.
     */
    protected void initView() {
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        applyRebate = findViewById(R.id.submit_btn);
        applyRebate.setOnClickListener(this);
        editZone = findViewById(R.id.rebate_info_zone);
        editRoleName = findViewById(R.id.rebate_info_role_name);
        editRoleId = findViewById(R.id.rebate_info_role_id);
        editNote = findViewById(R.id.game_note_edit);
        tvGameName=findViewById(R.id.game_name_edit);
        tvChargeMoney=findViewById(R.id.charge_money_edit);
        tvAccount=findViewById(R.id.account_edit);
        tvChargeTime=findViewById(R.id.charge_time_text);
        // tvExt and editNote both bind game_note_edit, so the note that gets sent is whatever text
        // that single view holds, starting from the "expt" extra.
        tvExt=findViewById(R.id.game_note_edit);
        Intent intent = getIntent();
        time = intent.getStringExtra("time");
        userName = intent.getStringExtra("userName");
        gid = intent.getStringExtra("gid");
        tvChargeTime.setText(time);
        // The account label shows the logged-in name from MyApplication. The userName extra is the
        // value that gets submitted.
        tvAccount.setText(MyApplication.username);
        tvChargeMoney.setText(intent.getStringExtra("money"));
        tvGameName.setText(intent.getStringExtra("gameName"));
        try {
            tvExt.setText(intent.getStringExtra("expt"));
        }catch (Exception e){

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.submit_btn:
                // submitInfo runs only when checkClick() returns false.
                if(!checkClick())submitInfo();
                break;
        }
    }

    /**
     * Zone and role name are required and stop the submit with a toast if empty. Role id and note
     * may be blank.
     */
    private void submitInfo() {
        String zone = editZone.getText().toString();
        String roleName = editRoleName.getText().toString();
        String roleId = editRoleId.getText().toString();
        String note = tvExt.getText().toString();
        if (TextUtils.isEmpty(zone)){
            Toast.makeText(this, "区服信息为空", Toast.LENGTH_SHORT).show();
            return;
        }else if (TextUtils.isEmpty(roleName)){
            Toast.makeText(this, "角色名为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // Reads the "h5" extra from the Intent at send time instead of keeping it in a field. The
        // argument order follows submitRebateInfo's parameters: h5, user, gid, time, zone, role
        // id, role name, note.
        NetWork.getInstance().submitRebateInfo(getIntent().getStringExtra("h5"), userName, gid, time, zone, roleId, roleName, note, new ResultCallback<ABCResult>() {

            @Override
            public void onError(Request request, Exception e) {
                // On a network error it shows the exception text and leaves the form open, so the
                // player can submit again.
                Toast.makeText(RebateInfoActivity.this, e.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ABCResult response) {
                // Every server reply, accepted or refused, shows the server's message and closes
                // the screen.
                Toast.makeText(RebateInfoActivity.this, response.getB(),
                        Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
