/*
 * First registration step. After an exact 11-character length check, it asks the account API about
 * the number through getPhoneInfo. showCodeConfirm, sendCode and goToRegisterNext are
 * package-private so the callbacks and dialog listener in this package can call them. They show a
 * confirmation dialog, request a code, and open RegisterNextActivity with the phone as an extra.
 */
package com.veldatro.warmup.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.ApiServices;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.activity.EntryActivity;
import com.veldatro.warmup.ui.activity.RegisterNextActivity;
import com.veldatro.warmup.ui.activity.UserAgreementActivity;
import com.veldatro.warmup.ui.dialog.AlertDialog;
import com.veldatro.warmup.ui.widget.ToastHelper;

public class EntryRegisterFragment extends Fragment {

    @Bind(R.id.entry_register_edt_phone) protected EditText edtPhone;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_entry_register, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
    }


    /**
     * Empties the phone field; edtPhone must already be bound, so this is only valid after
     * onViewCreated.
     */
    public void clearPhone() {
        edtPhone.setText("");
    }

    @OnClick(R.id.entry_register_btn_login)
    protected void onBtnLoginClick() {
        ((EntryActivity) getContext()).showFragment(EntryActivity.FRAGMENT_LOGIN);
    }

    @OnClick(R.id.entry_register_btn_user_agreement)
    protected void onBtnUserAgreementClick() {
        startActivity(new Intent(getActivity(), UserAgreementActivity.class));
    }

    @OnClick(R.id.entry_register_btn_next_step)
    protected void onBtnNextStepClick() {
        // Length check only. Any length other than 11 shows a toast and sends nothing.
        if (edtPhone.getText().length() != 11) {
            ToastHelper.getInstance(getContext()).show("\u624b\u673a\u53f7\u5fc5\u987b\u4e3a11\u4f4d");
        } else {
            checkPhone(edtPhone.getText().toString());
        }
    }


    private void checkPhone(String phone) {
        // RegisterPhoneCheckCallback keeps the fragment, context and phone for handling the reply.
        ApiServices.accountApi.getPhoneInfo(phone, new RegisterPhoneCheckCallback(this, getContext(), phone));
    }


    void showCodeConfirm(String phone) {
        AlertDialog dialog = new AlertDialog(getContext());

        // The dialog text shows the number after a "+86 " prefix on a new line; the phone value
        // passed on has no prefix.
        dialog.setMessage("\u6211\u4eec\u5c06\u53d1\u9001\u9a8c\u8bc1\u7801\u77ed\u4fe1\u5230\u8fd9\u4e2a\u53f7\u7801\uff1a\n+86 " + phone);

        // Only the positive button gets a listener here, and it carries the same phone that the
        // message shows.
        dialog.setPositiveListener(new SendCodeDialogListener(this, phone));
        dialog.show();
    }

    /**
     * Asks the API to send a code (requestPhoneCheck), and SendCodeCallback handles the result.
     */
    void sendCode(String phone) {
        ApiServices.accountApi.requestPhoneCheck(phone, new SendCodeCallback(this, getContext(), phone));
    }

    void goToRegisterNext(String phone) {
        Intent intent = new Intent(getContext(), RegisterNextActivity.class);

        // Uses the same "phone" extra key as the login screen's forgot-password intent.
        intent.putExtra("phone", phone);
        startActivity(intent);
    }
}
