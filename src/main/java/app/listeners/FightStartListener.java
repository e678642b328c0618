/*
 * Acts as the last step of the fight screen's intro animation, reached from VsAnimationStarter. It
 * swaps the ready layout for the fight layout, shakes both head images, and fills in both names
 * and avatars from the activity's pkMessage. Finally it sends a new message with pkState "100"
 * over the activity's socket client. Each stage reads the activity's fields directly, so
 * readyBinding, fightBinding, pkMessage and socketClient must all be set before this runs.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import app.binding.FightContentBinding;
import app.binding.TwoImageItemBinding;
import app.net.SocketClient;
import app.ui.AnimationHelper;
import app.ui.JsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.example.pklibrary.R;
import com.example.pklibrary.activity.FightingActivity;
import com.example.pklibrary.bean.PkMessageBean;
import com.google.android.material.imageview.ShapeableImageView;

public final class FightStartListener implements AnimationHelper.AnimationCallback {
    public final FightingActivity activity;

    public FightStartListener(FightingActivity fightingActivity) {
        this.activity = fightingActivity;
    }

    @Override
    public final void onDone() {
        FightingActivity activity = this.activity;
        TwoImageItemBinding readyBinding = activity.readyBinding;
        readyBinding.rootView.setVisibility(View.GONE);
        FightContentBinding fightBinding = activity.fightBinding;
        fightBinding.rootView.setVisibility(View.VISIBLE);
        // Shake failures are caught and logged, so the names, avatars and outgoing message still
        // go ahead.
        try {
            AnimationHelper helper = AnimationHelper.INSTANCE;
            FightContentBinding binding = activity.fightBinding;
            ShapeableImageView userHead = binding.userHead;
            helper.shake(userHead);
            FightContentBinding binding1 = activity.fightBinding;
            ShapeableImageView otherHead = binding1.otherHead;
            helper.shake(otherHead);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FightContentBinding binding = activity.fightBinding;
        TextView userName = binding.userName;
        PkMessageBean message = activity.pkMessage;
        String ncName = message.getNcName();
        // Unlike the image loading below, pkMessage is not null-checked here, so a null pkMessage
        // throws out of onDone at this point.
        userName.setText(ncName == null ? "" : ncName);
        FightContentBinding binding1 = activity.fightBinding;
        TextView otherName = binding1.otherName;
        PkMessageBean message1 = activity.pkMessage;
        String ncNameTo = message1.getNcNameTo();
        otherName.setText(ncNameTo != null ? ncNameTo : "");
        try {
            FightContentBinding binding2 = activity.fightBinding;
            if (binding2 != null) {
                ShapeableImageView userHead = binding2.userHead;
                if (userHead != null) {
                    RequestManager requestManager = Glide.with(activity);
                    PkMessageBean current = activity.pkMessage;
                    Object loadImage;
                    // Falls back to the mine_notice_icon resource when there is no message or no
                    // image, so Glide is never handed a null model; for example, a pkMessage whose
                    // loadImage is null still shows the default icon.
                    if (current == null || (loadImage = current.getLoadImage()) == null) {
                        loadImage = R.mipmap.mine_notice_icon;
                    }
                    requestManager.load(loadImage).into(userHead);
                }
            }
            FightContentBinding binding3 = activity.fightBinding;
            if (binding3 != null) {
                ShapeableImageView otherHead = binding3.otherHead;
                if (otherHead != null) {
                    RequestManager requestManager = Glide.with(activity);
                    PkMessageBean current = activity.pkMessage;
                    Object loadImageTo;
                    if (current == null || (loadImageTo = current.getLoadImageTo()) == null) {
                        loadImageTo = R.mipmap.mine_notice_icon;
                    }
                    requestManager.load(loadImageTo).into(otherHead);
                }
            }
        } catch (Exception e) {
            // A Glide failure is only logged, so the message below is sent even if the avatars do
            // not load.
            e.printStackTrace();
        }
        // A fresh bean carries only username, to and pkState, so no other field of pkMessage is
        // sent.
        PkMessageBean ready = new PkMessageBean();
        PkMessageBean message2 = activity.pkMessage;
        ready.setUsername(message2.getUsername());
        PkMessageBean message3 = activity.pkMessage;
        ready.setTo(message3.getTo());
        ready.setPkState("100");
        try {
            SocketClient client = activity.socketClient;
            // Serialized to JSON with the shared Moshi adapter for PkMessageBean before it is
            // sent.
            client.send(JsonUtils.toJson(JsonUtils.moshi.adapter(PkMessageBean.class), ready));
        } catch (Exception e) {
            e.printStackTrace();
            // After the stack trace is logged, any failure in serializing or sending is reported
            // to the activity through onSendFailed.
            activity.onSendFailed();
        }
    }
}
