/*
 * Handles a click on a share menu item. It finds the share target model by the provider's context
 * and model name, and asks for the intent matching the item id.
 */
package com.mivorio.dev440028.app465670;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareMenuClickListener implements MenuItem.OnMenuItemClickListener {
   final ShareActionProvider provider;

   ShareMenuClickListener(ShareActionProvider shareProvider) {
      this.provider = shareProvider;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      Intent intent = ShareTargetModel.get(this.provider.context, this.provider.modelName).intentFor(item.getItemId());
      // When no intent matches the id, nothing is started.
      if(intent != null) {
         this.provider.context.startActivity(intent);
      }

      // The click always counts as handled, even when no activity was launched.
      return true;
   }
}
