/*
 * Routes a view click to one of six screen actions picked by the branch passed to the constructor,
 * casting target to the host that branch expects. Branches 0 to 4 act on a FightingActivity,
 * LoginActivity, QxglActivity, UserActivity or MineFragment in that order, and any other value
 * runs the socket case on a SocketActivity. Each case checks the host is non-null and then calls
 * into it. A mismatch between branch and target type fails with a ClassCastException at click
 * time.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import com.example.pklibrary.activity.FightingActivity;
import com.example.pklibrary.activity.LoginActivity;
import com.example.pklibrary.activity.OrderListActivity;
import com.example.pklibrary.activity.QxglActivity;
import com.example.pklibrary.activity.ResetPasswordActivity;
import com.example.pklibrary.activity.UserActivity;
import com.example.pklibrary.base.BaseActivity;
import com.example.pklibrary.base.BaseFragment;
import com.example.pklibrary.fragment.MineFragment;
import com.example.pklibrary.utils.DialogUtil;
import com.example.pklibrary.viewmodel.UserActivityViewModel;
import com.example.pktest.SocketActivity;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import socket.SocketTask;

public final class ClickDispatcher implements android.view.View.OnClickListener {

    /**
     * Fixed at construction; values above 4, and negative values, all reach the default socket
     * case.
     */
    public final int branch;
    public final Object target;

    public ClickDispatcher(Object target,int branch) {
        this.branch = branch;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (this.branch) {
            case 0:
                FightingActivity fightingActivity = (FightingActivity) this.target;
                int defaultArg = FightingActivity.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(fightingActivity, "this$0");
                fightingActivity.onQuitClick();
                break;
            case 1:
                Context loginActivity = (LoginActivity) this.target;
                int loginValue = LoginActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // Opens the password reset screen with a plain explicit Intent that carries no
                // extras.
                loginActivity.startActivity(new Intent(loginActivity, ResetPasswordActivity.class));
                break;
            case 2:
                BaseActivity qxglActivity = (QxglActivity) this.target;
                int defaultCode = QxglActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(qxglActivity, "this$0");
                // Loading is shown before the permission request so the indicator is up while the
                // view model works; this branch never hides it itself.
                qxglActivity.showLoading();
                ((UserActivityViewModel) qxglActivity.getViewModel()).loadPermissions();
                break;
            case 3:
                UserActivity userActivity = (UserActivity) this.target;
                ArrayList<String> items = UserActivity.yearOptions;
                Intrinsics.checkNotNullParameter(userActivity, "this$0");
                // Offers a two-option radio dialog with a fixed title and fixed option labels; the
                // choice goes to an AvatarSourceCallback bound to the same activity.
                DialogUtil.INSTANCE.showRadioDialog(userActivity, "请选择", CollectionsKt.listOf(new String[]{"拍照", "相册"}),
                        new AvatarSourceCallback(userActivity));
                break;
            case 4:
                MineFragment this$0 = (MineFragment) this.target;
                int resultCode = MineFragment.ZERO;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Opens the order list from the fragment with no arguments bundle.
                BaseFragment.launch(this$0, OrderListActivity.class, null, false, false, 12, null);
                break;
            default:
                SocketActivity socketActivity = (SocketActivity) this.target;
                int socketValue = SocketActivity.DEFAULT;
                Intrinsics.checkNotNullParameter(socketActivity, "this$0");
                // SocketTask runs on a new background thread so its work stays off the main thread
                // that delivers clicks; each click starts another thread.
                new Thread(new SocketTask(socketActivity)).start();
                break;
        }
    }
}
