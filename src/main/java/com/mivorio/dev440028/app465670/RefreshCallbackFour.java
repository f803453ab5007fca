/*
 * Forwards each refresh request to the owning feed screen, always passing true.
 */
package com.mivorio.dev440028.app465670;

final class RefreshCallbackFour implements OnRefreshListener {
   final Rss68089 owner;

   RefreshCallbackFour(Rss68089 rss) {
      this.owner = rss;
   }

   @Override
   public final void onRefresh() {
      this.owner.refresh(true);
   }
}
