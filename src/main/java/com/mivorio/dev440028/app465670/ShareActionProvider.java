/*
 * Builds a Share submenu fresh each time it is prepared. It clears old items and asks
 * ShareVisibilityAdapter whether to show targets. It then adds one item per entry in the named
 * ShareTargetModel, all sharing one ShareMenuClickListener. Item ids are indexes that
 * ShareTargetModel.intentFor turns back into an aimed intent.
 */
package com.mivorio.dev440028.app465670;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

import java.util.List;

/**
 * A Share submenu listing the targets of ShareTargetModel's model modelName, each item's id being
 * the target's index; empty while availabilityCheck says sharing is unavailable.
 */
public final class ShareActionProvider extends ActionProvider {
    final Context context;
    final String modelName;
    final ShareAvailabilityCheck availabilityCheck;

    public ShareActionProvider(Context context, String modelName, ShareAvailabilityCheck availabilityCheck) {
        super(context);
        this.context = context;
        this.modelName = modelName;
        this.availabilityCheck = availabilityCheck;
    }

    @Override
    public View onCreateActionView() {
        // No action view, so the host shows a plain item that opens the submenu.
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return true;
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        // Clearing first keeps repeated openings from stacking duplicate items, and leaves the
        // menu empty when the check fails.
        subMenu.clear();
        if (!new ShareVisibilityAdapter(this).check()) {
            return;
        }
        PackageManager packageManager = this.context.getPackageManager();
        ShareMenuClickListener listener = new ShareMenuClickListener(this);
        List<ResolveInfo> targets = ShareTargetModel.get(this.context, this.modelName).targets;
        // Example: three targets give items with ids and orders 0, 1 and 2, in the model's list
        // order.
        for (int i = 0; i < targets.size(); i++) {
            subMenu.add(0, i, i, targets.get(i).loadLabel(packageManager))
                    .setIcon(targets.get(i).loadIcon(packageManager))
                    .setOnMenuItemClickListener(listener);
        }
    }
}
