package com.mivorio.dev440028.app465670;

final class ShareVisibilityAdapter implements ShareCheck {
   final ShareActionProvider provider;

   private ShareVisibilityAdapter(ShareActionProvider shareProvider) {
      this.provider = shareProvider;
   }

   /**
    * The byte parameter only tells this constructor apart from the private one and is ignored.
    */
   ShareVisibilityAdapter(ShareActionProvider shareProvider, byte unused) {
      this(shareProvider);
   }

   @Override
   public final boolean check() {
      boolean available;
      // A provider with no availability check reports false.
      if(this.provider.availabilityCheck != null) {
         available = this.provider.availabilityCheck.isAvailable();
      } else {
         available = false;
      }

      return available;
   }
}
