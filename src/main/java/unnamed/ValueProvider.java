package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import q.a.a.a.t0.b.h0;

/**
 * Both kinds return the captured source cast to h0. A source of any other type fails with
 * ClassCastException when invoked.
 */
public final class ValueProvider extends Lambda implements Function0 {
   public final int kind;
   public final Object source;

   @Override  // kotlin.jvm.functions.Function0
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            return (h0)this.source;
         case 1:
            return (h0)this.source;
         default:
            throw null;
      }
   }

   public ValueProvider(int kind, Object source) {
      // Arity 0 matches Function0.
      super(0);
      this.kind = kind;
      this.source = source;
   }
}
