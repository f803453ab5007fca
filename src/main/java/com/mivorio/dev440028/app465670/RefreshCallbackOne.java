/*
 * Forwards each refresh request to the owning feed screen, always passing true.
 */
package com.mivorio.dev440028.app465670;

final class RefreshCallbackOne implements OnRefreshListener {
   final Rss68085 owner;

   RefreshCallbackOne(Rss68085 rss) {
      this.owner = rss;
   }

   @Override
   public final void onRefresh() {
      this.owner.refresh(true);
   }
}
