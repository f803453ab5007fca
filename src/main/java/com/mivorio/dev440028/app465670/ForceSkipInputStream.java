package com.mivorio.dev440028.app465670;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class ForceSkipInputStream extends FilterInputStream {
   public ForceSkipInputStream(InputStream stream) {
      super(stream);
   }

   // Reads a byte when the wrapped stream skips nothing, so skipping only stops early at end of stream.
   @Override
   public final long skip(long count) throws IOException {
      long skipped = 0L;

      while(skipped < count) {
         long step = this.in.skip(count - skipped);
         // A zero skip is not taken as end of stream. Reading one byte proves progress and counts
         // as skipped.
         if(step == 0L) {
            if(this.read() < 0) {
               break;
            }

            ++step;
         }

         skipped += step;
      }

      return skipped;
   }
}
