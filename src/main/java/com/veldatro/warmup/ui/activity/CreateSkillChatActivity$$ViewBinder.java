/*
 * Binds the create-skill-chat screen's views into a CreateSkillChatActivity through ButterKnife.
 * bind looks up each view by resource id in the source, casts it into the target's field or list,
 * and attaches click listeners built from this binder and the target. unbind clears the same
 * fields. The three field slots are bound as parallel lists of three, so index i in imgFieldList,
 * imgFieldBoderList, imgFieldSelectList and tvFieldList always refers to the same slot.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class CreateSkillChatActivity$$ViewBinder<T extends CreateSkillChatActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the layout lacks this id, so every
        // id bound here must exist in the activity's layout.
        target.tvPrice = finder.castView((View) finder.findRequiredView(source, R.id.create_skill_chat_tv_price, "field \'tvPrice\'"), R.id.create_skill_chat_tv_price, "field \'tvPrice\'");
        // The edit text is looked up once into view, so the same instance both fills edtText and
        // receives the click listener; its description names onEdtTextClick as the handler.
        view = (View) finder.findRequiredView(source, R.id.create_skill_chat_edt_text, "field \'edtText\' and method \'onEdtTextClick\'");
        target.edtText = finder.castView(view, R.id.create_skill_chat_edt_text, "field \'edtText\'");
        view.setOnClickListener(new CreateSkillChatEdtTextClickListener(this, target));
        target.scrollView = finder.castView((View) finder.findRequiredView(source, R.id.create_skill_chat_scroll_view, "field \'scrollView\'"), R.id.create_skill_chat_scroll_view, "field \'scrollView\'");
        ((View) finder.findRequiredView(source, R.id.create_skill_chat_img_field_boder_0, "method \'onBtnFieldClick\'")).setOnClickListener(new CreateSkillChatField0ClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.create_skill_chat_img_field_boder_1, "method \'onBtnFieldClick\'")).setOnClickListener(new CreateSkillChatField1ClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.create_skill_chat_img_field_boder_2, "method \'onBtnFieldClick\'")).setOnClickListener(new CreateSkillChatField2ClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.create_skill_chat_btn_close, "method \'onBtnCloseClick\'")).setOnClickListener(new CreateSkillChatCloseClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.create_skill_chat_btn_commit, "method \'onBtnCommitClick\'")).setOnClickListener(new CreateSkillChatCommitClickListener(this, target));
        // Array order fixes list order as slot 0, 1, 2, which matches the index that
        // onBtnFieldClick passes to selectField.
        target.imgFieldList = ButterKnife.Finder.listOf(new ImageView[]{(ImageView) finder.findRequiredView(source, R.id.create_skill_chat_img_field_0, "field \'imgFieldList\'"), (ImageView) finder.findRequiredView(source, R.id.create_skill_chat_img_field_1, "field \'imgFieldList\'"), (ImageView) finder.findRequiredView(source, R.id.create_skill_chat_img_field_2, "field \'imgFieldList\'")});
        target.imgFieldBoderList = ButterKnife.Finder.listOf(new ImageView[]{(ImageView) finder.findRequiredView(source, R.id.create_skill_chat_img_field_boder_0, "field \'imgFieldBoderList\'"), (ImageView) finder.findRequiredView(source, R.id.create_skill_chat_img_field_boder_1, "field \'imgFieldBoderList\'"), (ImageView) finder.findRequiredView(source, R.id.create_skill_chat_img_field_boder_2, "field \'imgFieldBoderList\'")});
        target.imgFieldSelectList = ButterKnife.Finder.listOf(new ImageView[]{(ImageView) finder.findRequiredView(source, R.id.create_skill_chat_img_field_select_0, "field \'imgFieldSelectList\'"), (ImageView) finder.findRequiredView(source, R.id.create_skill_chat_img_field_select_1, "field \'imgFieldSelectList\'"), (ImageView) finder.findRequiredView(source, R.id.create_skill_chat_img_field_select_2, "field \'imgFieldSelectList\'")});
        target.tvFieldList = ButterKnife.Finder.listOf(new TextView[]{(TextView) finder.findRequiredView(source, R.id.create_skill_chat_tv_field_0, "field \'tvFieldList\'"), (TextView) finder.findRequiredView(source, R.id.create_skill_chat_tv_field_1, "field \'tvFieldList\'"), (TextView) finder.findRequiredView(source, R.id.create_skill_chat_tv_field_2, "field \'tvFieldList\'")});
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the listeners attached in bind stay on their views.
        target.tvPrice = null;
        target.edtText = null;
        target.scrollView = null;
        target.imgFieldList = null;
        target.imgFieldBoderList = null;
        target.imgFieldSelectList = null;
        target.tvFieldList = null;
    }
}
