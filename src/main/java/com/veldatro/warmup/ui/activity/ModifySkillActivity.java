/*
 * Edits one skill's summary and price. start serializes the skill to JSON in an intent extra, and
 * onCreate parses it back, shows the skill's field image, name and description, and loads the
 * summary and formatted price into the views. The price button opens ModifySkillPriceDialog, close
 * and back both go through a confirmation dialog, and submit checks the summary and sends it with
 * the price to skillChatApi.updateSkill. Both the dialog's starting value and the submitted price
 * are parsed from tvPrice's text rather than taken from the skill object.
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
import com.veldatro.warmup.model.entity.skillchat.SCSkill;
import com.veldatro.warmup.ui.base.ActionBarActivity;
import com.veldatro.warmup.ui.dialog.AlertDialog;
import com.veldatro.warmup.ui.dialog.ModifySkillPriceDialog;
import com.veldatro.warmup.ui.widget.ToastHelper;

import json.GsonProvider;
import net.ApiServices;
import net.ImageLoader;
import app.prefs.LoginSession;
import app.util.FormatUtils;

public class ModifySkillActivity extends ActionBarActivity {
    /**
     * Intent extra key under which start stores the skill as JSON and onCreate reads it back.
     */
    private static final String KEY_SKILL = "skill";

    @Bind(R.id.modify_skill_img_field_image)
    protected ImageView imgFieldImage;
    @Bind(R.id.modify_skill_tv_field_name)
    protected TextView tvFieldName;
    @Bind(R.id.modify_skill_tv_field_description)
    protected TextView tvFieldDescription;
    @Bind(R.id.modify_skill_edt_summary)
    protected EditText edtSummary;
    @Bind(R.id.modify_skill_tv_price)
    protected TextView tvPrice;

    /**
     * Skill parsed in onCreate; its id is the one sent with the update.
     */
    private SCSkill skill;

    public static void start(Context context, SCSkill skill) {
        Intent intent = new Intent(context, ModifySkillActivity.class);
        intent.putExtra(KEY_SKILL, GsonProvider.gson.toJson(skill));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_skill);
        ButterKnife.bind(this);

        // Requires the extra written by start, so the activity is meant to be opened through that
        // method.
        skill = GsonProvider.gson.fromJson(getIntent().getStringExtra(KEY_SKILL), SCSkill.class);

        ImageLoader.getInstance(this).display(skill.getField().getImage(), R.drawable.icon_image_default_transparent, imgFieldImage);
        tvFieldName.setText(skill.getField().getName());
        tvFieldDescription.setText(skill.getField().getDescription());
        edtSummary.setText(skill.getSummary());
        edtSummary.setSelection(edtSummary.length());
        tvPrice.setText(FormatUtils.formatPrice(skill.getPrice()));
    }

    @OnClick(R.id.modify_skill_btn_price)
    protected void onBtnPriceClick() {
        // The dialog gets the shown price rounded to a whole number, so "12.5" becomes 13. tvPrice
        // must hold text that Float.parseFloat accepts.
        new ModifySkillPriceDialog(
                this, Math.round(Float.parseFloat(tvPrice.getText().toString())),
                new ModifySkillPriceSelectedListener(this)
        ).show();
    }

    @OnClick(R.id.modify_skill_btn_close)
    protected void onBtnCloseClick() {
        confirmExit();
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    // Shows a dialog asking whether to leave the editing screen.
    private void confirmExit() {
        AlertDialog dialog = new AlertDialog(this);
        dialog.setMessage(R.string.exit_scskill_modify_tip);
        dialog.setPositiveButton(R.string.exit_modify, new ModifySkillCloseDialogListener(this));
        dialog.show();
    }

    @OnClick(R.id.modify_skill_btn_submit)
    protected void onBtnSubmitClick() {
        if (edtSummary.length() <= 0) {
            ToastHelper.getInstance(this).show("经验详情不能为空");
            edtSummary.requestFocus();
        } else {
            // The shown price is submitted multiplied by 100.
            submitSkill(edtSummary.getText().toString(), Math.round(Float.parseFloat(tvPrice.getText().toString()) * 100));
        }
    }

    private void submitSkill(String summary, int price) {
        ApiServices.skillChatApi.updateSkill(LoginSession.getLoginToken(this), skill.getId(), summary, price, new ModifySkillSubmitCallback(this, this));
    }
}
