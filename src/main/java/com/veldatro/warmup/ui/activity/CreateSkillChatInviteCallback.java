/*
 * Handles the result of the skill chat invite request. On success it updates the locally stored
 * wallet, closes the screen and confirms with a toast. A NO_MONEY error gets its own toast, and
 * every other error goes to the base class.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.skillchat.SCSkill;
import com.veldatro.warmup.model.entity.wallet.Trade;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;

import app.prefs.LoginSession;

import retrofit.client.Response;

class CreateSkillChatInviteCallback extends ProgressCallback<Trade> {
  final CreateSkillChatActivity activity;
  final SCSkill skill;

  CreateSkillChatInviteCallback(CreateSkillChatActivity activity, Context ctx, SCSkill skill) {
    super(ctx);
    this.activity = activity;
    this.skill = skill;
  }

  /**
   * Example: a stored wallet of 50 and a skill price of 20 leaves 30. The wallet change and
   * finish() both happen before the toast shows.
   */
  @Override public void deliverSuccess(Trade trade, Response response) {
    // Deduct the invite price from the locally stored balance.
    LoginSession.setWallet(activity, LoginSession.getWallet(activity) - skill.getPrice());
    activity.finish();
    ToastHelper.getInstance(activity).show("邀请已发出");
  }

  /**
   * NO_MONEY is handled here without calling super, so the base class does nothing for that code.
   * Every other code falls through to super.deliverError.
   */
  @Override public void deliverError(ErrorResult result) {
    switch (result.getErrorCode()) {
      case NO_MONEY:
        ToastHelper.getInstance(activity).show("暖贝金额不够");
        break;

      default:
        super.deliverError(result);
        break;
    }
  }
}
