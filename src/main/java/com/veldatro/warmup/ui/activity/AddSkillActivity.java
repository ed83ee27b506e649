/*
 * Lets the user describe a skill for a chosen field, set a price and submit it. The field arrives
 * as JSON in the "field" extra written by start; it fills the header views and supplies its name
 * to createSkill. The price exists only as the text of tvPrice: the price dialog reads it and
 * submit converts it to an integer. Leaving through the close button or back always shows a
 * confirmation first.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.field.Field;
import com.veldatro.warmup.ui.base.ActionBarActivity;
import com.veldatro.warmup.ui.dialog.AlertDialog;
import com.veldatro.warmup.ui.dialog.ModifySkillPriceDialog;
import com.veldatro.warmup.ui.widget.ToastHelper;

import app.prefs.LoginSession;
import app.util.FormatUtils;
import json.GsonProvider;
import net.ApiServices;
import net.ImageLoader;

/**
 * Class: AddSkillActivity <br>
 * Description: 添加技能页面 <br>
 * <p>
 * 1. 显示选择的领域内容<br>
 * 2. 可修改价格<br>
 * 3. 编辑技能内容<br>
 */
public class AddSkillActivity extends ActionBarActivity {

    /* 领域数据 */
    private Field fieldData;

    @Bind(R.id.add_skill_img_field_image)
    protected ImageView imgFieldImage;

    @Bind(R.id.add_skill_tv_field_name)
    protected TextView tvFieldName;

    @Bind(R.id.add_skill_tv_field_description)
    protected TextView tvFieldDescription;

    @Bind(R.id.add_skill_edt_summary)
    protected EditText edtSummary;

    @Bind(R.id.add_skill_tv_price)
    protected TextView tvPrice;

    // ////////////////////////////////////////////////////////////////////////////////////////////
    // LifeCycle
    // ////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // 设置界面
        setContentView(R.layout.activity_add_skill);
        ButterKnife.bind(this);

        // 获得领域数据
        Intent intent = getIntent();
        // Gson rebuilds the Field from the JSON that start stored under "field".
        fieldData = GsonProvider.gson.fromJson(intent.getStringExtra("field"), Field.class);

        // 显示页面信息
        ImageLoader.getInstance(this).display(fieldData.getImage(),
                R.drawable.icon_image_default_transparent, imgFieldImage);
        tvFieldName.setText(fieldData.getName());
        tvFieldDescription.setText(fieldData.getDescription());

        // 默认价格
        tvPrice.setText(FormatUtils.formatPrice(100));
    }

    @OnClick(R.id.add_skill_btn_price)
    protected void onBtnPriceClick() {
        // 显示对话框
        int oldPrice = Math.round(Float.parseFloat(tvPrice.getText().toString()));
        // oldPrice is the displayed price rounded to a whole number, so "99.50" gives 100, and the
        // dialog reports the new choice through AddSkillPriceSelectedListener.
        ModifySkillPriceDialog dialog = new ModifySkillPriceDialog(this,
                oldPrice, new AddSkillPriceSelectedListener(this));
        dialog.show();
    }

    @OnClick(R.id.add_skill_btn_close)
    protected void onBtnCloseClick() {
        // 显示退出确认对话框
        confirmExit();
    }

    /**
     * Back does not call super, so the activity is not finished here; leaving depends on the
     * confirm dialog.
     */
    @Override
    public void onBackPressed() {
        // 显示退出确认对话框
        confirmExit();
    }

    private void confirmExit() {
        // 退出确认对话框
        AlertDialog dialog = new AlertDialog(this);
        dialog.setMessage(R.string.exit_scskill_modify_tip);
        // Only a positive button is set, and its AddSkillCancelListener handles leaving the page.
        dialog.setPositiveButton(R.string.exit_modify, new AddSkillCancelListener(this));
        dialog.show();
    }

    @OnClick(R.id.add_skill_btn_submit)
    protected void onBtnSubmitClick() {
        // 提交数据
        if (edtSummary.length() <= 0) {
            // An empty summary blocks submission and moves focus to the input; length counts
            // characters, so whitespace alone passes this check.
            ToastHelper.getInstance(this).show("经验详情不能为空");
            edtSummary.requestFocus();
        } else {
            // 提交数据
            int price = Math.round(Float.parseFloat(tvPrice.getText().toString()) * 100);
            // The price is sent in hundredths of the displayed value, rounded to the nearest
            // integer: "99.50" becomes 9950 and "100" becomes 10000.
            submitSkill(edtSummary.getText().toString(), price);
        }
    }

    /**
     * Sends the field's name, not a separate id, along with the summary and the integer price.
     */
    private void submitSkill(String summary, int price) {
        // 提交技能数据
        ApiServices.skillChatApi.createSkill(LoginSession.getLoginToken(this),
                fieldData.getName(), summary, price,
                new AddSkillSaveCallback(this, this));
    }

    public static void start(Context context, Field field) {
        Intent intent = new Intent(context, AddSkillActivity.class);
        // The Field travels as a JSON string so onCreate can rebuild it with the same Gson
        // instance.
        intent.putExtra("field", GsonProvider.gson.toJson(field));
        context.startActivity(intent);
    }

}
