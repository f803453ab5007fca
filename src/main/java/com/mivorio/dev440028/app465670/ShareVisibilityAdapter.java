/*
 * Adapts the provider's optional availability callback to the ShareCheck interface.
 */
package com.mivorio.dev440028.app465670;

final class ShareVisibilityAdapter implements ShareCheck {
   final ShareActionProvider provider;

   ShareVisibilityAdapter(ShareActionProvider shareProvider) {
      this.provider = shareProvider;
   }

   @Override
   public final boolean check() {
      boolean available;
      // When the provider has no callback set, the check reports unavailable instead of failing on
      // null.
      if(this.provider.availabilityCheck != null) {
         available = this.provider.availabilityCheck.isAvailable();
      } else {
         available = false;
      }

      return available;
   }
}
