package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;

/**
 * Both kinds return the captured source cast to ReceiverParameterDescriptor. A source of any other type fails with
 * ClassCastException when invoked.
 */
public final class ValueProvider extends Lambda implements Function0 {
   public final int kind;
   public final Object source;

   @Override  // kotlin.jvm.functions.Function0
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            return (ReceiverParameterDescriptor)this.source;
         case 1:
            return (ReceiverParameterDescriptor)this.source;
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
