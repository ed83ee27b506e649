/*
 * Shows a user's recent chat partners and up to three skill fields, with a summary for the
 * selected field. newInstance stores the UserDetail as JSON in the arguments, onCreate parses it
 * back into userDetail, and onViewCreated binds the views and fills them from it. The avatar,
 * field and selection views are held in parallel lists that share one slot index. Clicking a field
 * border calls selectField, which moves the highlight and the summary text to that slot.
 */
package com.veldatro.warmup.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.NonNull;
import net.ImageLoader;
import listener.UserProfileClickListener;
import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.user.UserDetail;

import java.util.List;

import json.GsonProvider;

public class UserDetailInfoFragment extends Fragment {

    /**
     * Replaced in onCreate by the copy parsed from the arguments. onViewCreated and selectField
     * read it afterwards.
     */
    private UserDetail userDetail;

    @Bind(R.id.user_detail_info_layout_chat_0)
    protected ViewGroup layoutChat0;
    @Bind(R.id.user_detail_info_layout_chat_1)
    protected ViewGroup layoutChat1;
    @Bind(R.id.user_detail_info_icon_no_chat)
    protected View iconNoChat;
    @Bind(R.id.user_detail_info_tv_chat_count)
    protected TextView tvChatCount;

    @Bind(R.id.user_detail_info_layout_field)
    protected ViewGroup layoutField;
    @Bind(R.id.user_detail_info_layout_no_field)
    protected ViewGroup layoutNoField;
    @Bind(R.id.user_detail_info_tv_field_summary)
    protected TextView tvFieldSummary;

    /**
     * This five-slot row is used for an odd count or any count above five. With more than five
     * recent users, only the first five are shown.
     */
    @Bind({
            R.id.user_detail_info_img_recent_user_avatar_00,
            R.id.user_detail_info_img_recent_user_avatar_01,
            R.id.user_detail_info_img_recent_user_avatar_02,
            R.id.user_detail_info_img_recent_user_avatar_03,
            R.id.user_detail_info_img_recent_user_avatar_04
    })
    protected List<ImageView> imgRecentUserAvatarList0;
    @Bind({
            R.id.user_detail_info_img_recent_user_avatar_10,
            R.id.user_detail_info_img_recent_user_avatar_11,
            R.id.user_detail_info_img_recent_user_avatar_12,
            R.id.user_detail_info_img_recent_user_avatar_13
    })
    protected List<ImageView> imgRecentUserAvatarList1;

    @Bind({
            R.id.user_detail_info_img_field_0,
            R.id.user_detail_info_img_field_1,
            R.id.user_detail_info_img_field_2,
    })
    protected List<ImageView> imgFieldList;
    @Bind({
            R.id.user_detail_info_img_field_boder_0,
            R.id.user_detail_info_img_field_boder_1,
            R.id.user_detail_info_img_field_boder_2
    })
    protected List<View> iconFieldBoderList;
    @Bind({
            R.id.user_detail_info_img_field_select_0,
            R.id.user_detail_info_img_field_select_1,
            R.id.user_detail_info_img_field_select_2
    })
    protected List<View> iconFieldSelectList;
    @Bind({
            R.id.user_detail_info_tv_field_0,
            R.id.user_detail_info_tv_field_1,
            R.id.user_detail_info_tv_field_2
    })
    protected List<TextView> tvFieldList;
    @Bind({
            R.id.user_detail_info_icon_field_0,
            R.id.user_detail_info_icon_field_1,
            R.id.user_detail_info_icon_field_2
    })
    protected List<View> iconFieldList;

    /**
     * userDetail is set here and kept in the arguments, which onCreate reads back, also when the
     * system recreates the fragment. onViewCreated and selectField read it without a check, so the
     * fragment has to be created through this factory.
     */
    public static UserDetailInfoFragment newInstance(@NonNull UserDetail userDetail) {
        UserDetailInfoFragment instance = new UserDetailInfoFragment();
        instance.userDetail = userDetail;
        Bundle args = new Bundle();
        // onCreate reads the JSON back under the same "userDetail" key, so both places must use
        // the same key.
        args.putString("userDetail", GsonProvider.gson.toJson(userDetail));
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userDetail = GsonProvider.gson.fromJson(getArguments().getString("userDetail"), UserDetail.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_user_detail_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every bound field is null until this call, so it has to come before the first access
        // below.
        ButterKnife.bind(this, view);
        // An even count of at most four recent users uses the four-slot row, otherwise the five-slot row
        if (userDetail.getChats().getRecent().size() == 0) {
            iconNoChat.setVisibility(View.VISIBLE);
            layoutChat0.setVisibility(View.GONE);
            layoutChat1.setVisibility(View.GONE);
        } else if (userDetail.getChats().getRecent().size() <= 5 && userDetail.getChats().getRecent().size() % 2 != 1) {
            iconNoChat.setVisibility(View.GONE);
            layoutChat0.setVisibility(View.GONE);
            layoutChat1.setVisibility(View.VISIBLE);
            loadAvatars(userDetail.getChats().getRecent(), imgRecentUserAvatarList1);
        } else {
            iconNoChat.setVisibility(View.GONE);
            layoutChat0.setVisibility(View.VISIBLE);
            layoutChat1.setVisibility(View.GONE);
            loadAvatars(userDetail.getChats().getRecent(), imgRecentUserAvatarList0);
        }
        // The label is built by wrapping getChats().getTotal() in fixed text.
        tvChatCount.setText("完成过" + userDetail.getChats().getTotal() + "次互助");

        if (userDetail.getSkills().size() > 0) {
            layoutField.setVisibility(View.VISIBLE);
            layoutNoField.setVisibility(View.GONE);
            // For example, with two skills, slots 0 and 1 are filled and slot 2 is made INVISIBLE,
            // so it keeps its layout space. With more than three skills, only the first three get
            // a slot.
            for (int i = 0; i < imgFieldList.size(); i++) {
                ImageView img = imgFieldList.get(i);
                View iconBoder = iconFieldBoderList.get(i);
                TextView tv = tvFieldList.get(i);
                if (i < userDetail.getSkills().size()) {
                    UserDetail.Skill skill = userDetail.getSkills().get(i);
                    // The default drawable is passed to the loader along with the skill's image
                    // and the target view.
                    ImageLoader.getInstance(getActivity()).display(skill.getField().getImage(), R.drawable.icon_image_default, img);
                    tv.setText(skill.getField().getName());
                    img.setVisibility(View.VISIBLE);
                    iconBoder.setVisibility(View.VISIBLE);
                    tv.setVisibility(View.VISIBLE);
                } else {
                    img.setVisibility(View.INVISIBLE);
                    iconBoder.setVisibility(View.INVISIBLE);
                    tv.setVisibility(View.INVISIBLE);
                }
            }
            // Index 0 is always within range here, because this branch requires at least one
            // skill.
            selectField(0);
        } else {
            layoutField.setVisibility(View.GONE);
            layoutNoField.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Walks the image slots rather than the users. Each user with a slot gets an avatar and a
     * UserProfileClickListener built from the activity and that user's id. Users beyond the slot
     * count are dropped, and slots beyond the user count are made INVISIBLE.
     */
    private void loadAvatars(List<UserDetail.Recent> users, List<ImageView> imgs) {
        for (int i = 0; i < imgs.size(); i++) {
            ImageView img = imgs.get(i);
            if (i < users.size()) {
                UserDetail.Recent user = users.get(i);
                ImageLoader.getInstance(getActivity()).display(user.getAvatar(), R.drawable.icon_image_default, img);
                img.setOnClickListener(new UserProfileClickListener(getActivity(), user.getId()));
            } else {
                img.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Does nothing when index has no matching skill. Otherwise the select and icon views at index
     * are shown and those at the other slots are hidden. The summary takes the chosen skill's
     * text, or fixed placeholder text when TextUtils.isEmpty finds it null or empty. For example,
     * selectField(1) with three skills shows slot 1's marks and hides those of slots 0 and 2.
     */
    private void selectField(int index) {
        if (index < userDetail.getSkills().size()) {
            for (int i = 0; i < iconFieldList.size(); i++) {
                View select = iconFieldSelectList.get(i);
                View icon = iconFieldList.get(i);
                if (i == index) {
                    UserDetail.Skill skill = userDetail.getSkills().get(i);
                    select.setVisibility(View.VISIBLE);
                    icon.setVisibility(View.VISIBLE);
                    tvFieldSummary.setText(TextUtils.isEmpty(skill.getSummary()) ? "没有填写擅长理由" : skill.getSummary());
                } else {
                    select.setVisibility(View.INVISIBLE);
                    icon.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @OnClick({R.id.user_detail_info_img_field_boder_0, R.id.user_detail_info_img_field_boder_1, R.id.user_detail_info_img_field_boder_2})
    protected void onBtnFieldClick(View v) {
        // Each border ID maps to its slot index. Any other ID falls through to default and changes
        // nothing.
        switch (v.getId()) {
            case R.id.user_detail_info_img_field_boder_0:
                selectField(0);
                break;
            case R.id.user_detail_info_img_field_boder_1:
                selectField(1);
                break;
            case R.id.user_detail_info_img_field_boder_2:
                selectField(2);
                break;
            default:
                break;
        }
    }
}
