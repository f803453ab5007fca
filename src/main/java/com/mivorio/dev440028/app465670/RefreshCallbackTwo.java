/*
 * Forwards each refresh request to the owning feed screen, always passing true.
 */
package com.mivorio.dev440028.app465670;

final class RefreshCallbackTwo implements OnRefreshListener {
   final Rss68087 owner;

   RefreshCallbackTwo(Rss68087 rss) {
      this.owner = rss;
   }

   @Override
   public final void onRefresh() {
      this.owner.refresh(true);
   }
}
