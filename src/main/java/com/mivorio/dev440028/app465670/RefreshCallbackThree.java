/*
 * Forwards each refresh request to the owning feed screen, always passing true.
 */
package com.mivorio.dev440028.app465670;

final class RefreshCallbackThree implements OnRefreshListener {
   final Rss68088 owner;

   RefreshCallbackThree(Rss68088 rss) {
      this.owner = rss;
   }

   @Override
   public final void onRefresh() {
      this.owner.refresh(true);
   }
}
